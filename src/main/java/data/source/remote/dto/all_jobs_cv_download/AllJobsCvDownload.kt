/*
 * Serializable CV download response; no field has a default, so JSON missing any key fails to
 * decode.
 */
package data.source.remote.dto.all_jobs_cv_download

import kotlinx.serialization.Serializable
import models.Message

@Serializable
data class AllJobsCvDownload(
    val cvData: String,
    val message: Message,
    val status: String,
    val statusCode: Int
)

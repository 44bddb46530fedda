package data.source.remote.dto.all_jobs_cv_download

import models.Message

/**
 * Every field is non-null with no default, so all must be supplied when constructing.
 */
data class AllJobsCvDownload(
    val cvData: String,
    val message: Message,
    val status: String,
    val statusCode: Int
)

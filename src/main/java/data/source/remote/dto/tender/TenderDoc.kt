/*
 * Decodes one tender document record from JSON using kotlinx.serialization.
 */
package data.source.remote.dto.tender

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TenderDoc(
    @SerialName("document_name")
    val documentName: String? = null,
    @SerialName("file_type")
    val fileType: Int? = null,
    val files: String? = null,
    val id: Int? = null
)

/*
 * Holds one tender as decoded from JSON by kotlinx.serialization, mapping snake_case keys such as
 * created_at to camelCase properties, with nested TenderDoc entries.
 */
package data.source.remote.dto.tender

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes; dates remain raw
 * strings for callers to parse.
 */
@Serializable
data class Tender(
    @SerialName("created_at")
    val createdAt: String? = null,
    val description: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
    val id: Int? = null,
    @SerialName("is_draft")
    val isDraft: Boolean? = null,
    @SerialName("publish_date")
    val publishDate: String? = null,
    @SerialName("tender_docs")
    val tenderDocs: List<TenderDoc>? = null,
    @SerialName("tender_logo")
    val tenderLogo: String? = null,
    val title: String? = null
)

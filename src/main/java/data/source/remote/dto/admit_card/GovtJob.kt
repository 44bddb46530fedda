/*
 * Describes one government job record as it arrives in JSON, mapping each snake_case key onto a
 * camelCase Kotlin property so kotlinx.serialization can decode it, along with a nested
 * organization object.
 */
package data.source.remote.dto.admit_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is missing or explicitly null
 * decodes to null instead of throwing; dates stay as raw strings and are never parsed here, and id
 * and status need no SerialName because their JSON keys already match.
 */
@Serializable
data class GovtJob(
    @SerialName("admit_card")
    val admitCard: Boolean? = null,
    @SerialName("admit_card_text")
    val admitCardText: String? = null,
    @SerialName("admit_card_upload")
    val admitCardUpload: String? = null,
    @SerialName("advertisement_no")
    val advertisementNo: String? = null,
    @SerialName("advertisement_published_date")
    val advertisementPublishedDate: String? = null,
    @SerialName("application_site")
    val applicationSite: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("deadline_date")
    val deadlineDate: String? = null,
    @SerialName("download_end_date")
    val downloadEndDate: String? = null,
    @SerialName("download_start_date")
    val downloadStartDate: String? = null,
    @SerialName("download_url")
    val downloadUrl: String? = null,
    val id: Int? = null,
    @SerialName("is_notice")
    val isNotice: Boolean? = null,
    @SerialName("is_result")
    val isResult: Boolean? = null,
    @SerialName("job_id")
    val jobId: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("job_title_bn")
    val jobTitleBn: String? = null,
    @SerialName("job_type")
    val jobType: Int? = null,
    @SerialName("job_utilities_govtorganization")
    val jobUtilitiesGovtorganization: JobUtilitiesGovtorganization? = null,
    @SerialName("organization_id")
    val organizationId: Int? = null,
    @SerialName("published_date")
    val publishedDate: String? = null,
    val status: Int? = null
)

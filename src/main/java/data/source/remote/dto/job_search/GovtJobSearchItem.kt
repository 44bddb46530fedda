/*
 * Holds one government job search result as decoded by kotlinx.serialization, with the job's own
 * fields and its organization's fields side by side in one flat object, and each snake_case JSON
 * key mapped to a camelCase property through @SerialName.
 */
package data.source.remote.dto.job_search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is absent from the payload
 * decodes to null instead of failing. For example, a response object holding only job_title yields
 * an item whose jobTitle is set and whose other properties are all null. The defaults only cover
 * keys that are missing, so callers must null-check each field before use.
 */
@Serializable
data class GovtJobSearchItem(
    @SerialName("job_primary_id")        val jobPrimaryId:         Int?    = null,
    @SerialName("job_title")             val jobTitle:             String? = null,
    @SerialName("job_title_bn")          val jobTitleBn:           String? = null,
    @SerialName("job_id")                val jobId:                String? = null,
    @SerialName("job_type")              val jobType:              Int?    = null,
    @SerialName("vacancy")               val vacancy:              String? = null,
    @SerialName("vacancy_not_specific")  val vacancyNotSpecific:   Boolean? = null,
    @SerialName("application_site_url")  val applicationSiteUrl:   String? = null,
    @SerialName("published_date")        val publishedDate:        String? = null,
    @SerialName("deadline_date")         val deadlineDate:         String? = null,
    @SerialName("status")                val status:               Int?    = null,
    @SerialName("organization_id")       val organizationId:       Int?    = null,
    @SerialName("category_id")           val categoryId:           Int?    = null,
    @SerialName("recruiter_id")          val recruiterId:          Int?    = null,
    @SerialName("job_location")          val jobLocation:          String? = null,
    @SerialName("salary")                val salary:               String? = null,
    @SerialName("view_count")            val viewCount:            Int?    = null,
    // Organization fields
    @SerialName("org_name")              val orgName:              String? = null,
    @SerialName("org_name_bn")           val orgNameBn:            String? = null,
    @SerialName("short_name")            val shortName:            String? = null,
    @SerialName("logo")                  val logo:                 String? = null,
    @SerialName("website")               val website:              String? = null,
    @SerialName("short_code")            val shortCode:            String? = null,
    @SerialName("org_details")           val orgDetails:           String? = null,
    @SerialName("industry_type_id")      val industryTypeId:       Int?    = null,
    @SerialName("industry_title")        val industryTitle:        String? = null,
)

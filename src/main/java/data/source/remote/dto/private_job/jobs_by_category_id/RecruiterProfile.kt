/*
 * Holds a recruiter's company details decoded with kotlinx.serialization from a jobs-by-category
 * response; every property is nullable and defaults to null, so both missing and null JSON keys
 * decode without error.
 */
package data.source.remote.dto.private_job.jobs_by_category_id

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties annotated with SerialName read the matching snake_case JSON key, while the others
 * read a key equal to the property name. The establishment year stays a String and is not
 * converted to a number.
 */
@Serializable
data class RecruiterProfile(
    @SerialName("company_name")
    val companyName: String? =null,
    @SerialName("company_name_bn")
    val companyNameBn: String? =null,
    val logo: String? =null,
    val slug: String? =null,
    val website: String? =null,
    val address: String? =null,
    @SerialName("address_bn")
    val addressBn: String? =null,
    @SerialName("business_description")
    val businessDescription: String? =null,
    @SerialName("company_size")
    val companySize: String? =null,
    @SerialName("establishment_year")
    val establishmentYear: String? =null,
    @SerialName("contact_person_email")
    val contactPersonEmail: String? =null,
    @SerialName("contact_person_phone")
    val contactPersonPhone: String? =null,
    @SerialName("facebook_url")
    val facebookUrl: String? =null,
    @SerialName("linkedin_url")
    val linkedinUrl: String? =null,
    @SerialName("twitter_url")
    val twitterUrl: String? =null,
    @SerialName("youtube_url")
    val youtubeUrl: String? =null
)

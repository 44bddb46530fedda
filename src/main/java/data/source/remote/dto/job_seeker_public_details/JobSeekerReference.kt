/*
 * Holds one reference's contact details, decoded with kotlinx.serialization from a job seeker's
 * public details.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields default to null, so missing JSON keys still decode; phone_number maps to phoneNumber.
 */
@Serializable
data class JobSeekerReference(
    val address: String? = null,
    val designation: String? = null,
    val email: String? = null,
    val name: String? = null,
    val organization: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null
)

/*
 * Serializable job seeker reference. Only phone_number needs a SerialName, other keys match the
 * property names, and missing keys default to null.
 */
package data.source.remote.dto.job_seeker_references

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reference(
    val address: String? = null,
    val designation: String? = null,
    val email: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val organization: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null
)

/*
 * Serializable user contact record; each field is null when absent, and phoneNumber is read from
 * the phone_number key.
 */
package data.source.remote.dto.applied_job

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val email: String? = null,
    val name: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null
)

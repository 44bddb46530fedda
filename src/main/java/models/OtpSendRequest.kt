/*
 * Holds a name and email pair that kotlinx.serialization can encode and decode.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class OtpSendRequest(
    val name: String,
    val email: String
)

package data.source.remote.dto.login

import kotlinx.serialization.Serializable
import models.InputErrorResponse
import models.Message

/**
 * DTO (Data Transfer Object) representing the response structure for SSO login.
 * Maps the API response to a structured Kotlin object.
 *
 * @property errors List of validation errors, if any
 * @property message Message returned with the response
 * @property status Status of the login result
 * @property statusCode Numeric status code returned with the response
 * @property details Detailed login-related data
 */
@Serializable
data class SSOLoginDto(
    val errors: List<InputErrorResponse>? = null,
    val message: Message? = null,
    val status: String? = null,
    val statusCode: Int? = null,
    val details: Details? = null
)

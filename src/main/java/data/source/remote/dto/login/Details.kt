/*
 * Serializable login response details; keys match the property names, and any absent key defaults
 * to null.
 */
package data.source.remote.dto.login

import kotlinx.serialization.Serializable

@Serializable
data class Details(
    val userNotFound: Boolean? = null,
    val token: String? = null,
    val name: String? = null,
    val email: String? = null,
    val socialAccountId: String? = null,
    val accessToken: String? = null
)

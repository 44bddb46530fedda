package data.source.remote.dto.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Details(
    @SerialName("user_not_found")
    val userNotFound: Boolean? = null,
    val token: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("social_account_id")
    val socialAccountId: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null
)

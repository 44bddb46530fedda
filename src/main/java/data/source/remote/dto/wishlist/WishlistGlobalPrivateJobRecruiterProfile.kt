/*
 * Company name, Bengali-suffixed name and logo decoded from JSON; SerialName maps the snake_case
 * keys to these properties.
 */
package data.source.remote.dto.wishlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null through the defaults.
 */
@Serializable
data class WishlistGlobalPrivateJobRecruiterProfile(
    @SerialName("company_name")
    val companyName: String? = null,
    @SerialName("company_name_bn")
    val companyNameBn: String? = null,
    @SerialName("logo")
    val logo: String? = null
)

/*
 * Holds immutable screen state for followed companies, kept as separate government and private
 * lists, each with its own count, items and loading flags.
 */
package presentation.my_wishlist.followed_company

import common.utils.UiText
import data.source.remote.dto.wishlist.OrgFollower

/**
 * Defaults describe an idle, empty screen: nothing loading, zero counts, empty lists and no error.
 */
data class FollowedCompanyState(
    val loadingAddOrRemove: Boolean = false,
    val loadingGovtFollowedCompany: Boolean = false,
    val loadingGovtMore: Boolean = false,
    val loadingPrivateFollowedCompany: Boolean = false,
    val loadingPrivateMore: Boolean = false,
    val govtFollowedCompanyCount : Int = 0,
    val govtFollowedCompanyItems : List<OrgFollower> = emptyList(),
    val privateFollowedCompanyCount : Int = 0,
    val privateFollowedCompanyItems : List<OrgFollower> = emptyList(),
    val responseError : UiText? = null,
    val isSelectedCompanyInFollowed : Boolean = false
)

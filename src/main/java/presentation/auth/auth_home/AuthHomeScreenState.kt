/*
 * Immutable snapshot of the social sign-in screen: loading flags, error messages and login
 * responses for each provider, plus one shared responseError. The defaults describe an idle screen
 * with nothing loaded or failed.
 */
package presentation.auth.auth_home

import common.utils.UiText

import data.source.remote.dto.login.SSOLoginDto

data class AuthHomeScreenState(
    val isLoadingGoogleAuth: Boolean = false,
    val isLoadingFbAuth: Boolean = false,
    val isLoadingLinkedInAuth: Boolean = false,
    var googleAuthError: String = "",
    var fbAuthError: String = "",
    var linkedInAuthError: String = "",
    val googleLoginResponse: SSOLoginDto? = null,
    val facebookLoginResponse: SSOLoginDto? = null,
    val linkedInLoginResponse: SSOLoginDto? = null,
    val responseError: UiText? = null,
)

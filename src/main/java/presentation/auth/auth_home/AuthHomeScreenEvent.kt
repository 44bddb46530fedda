/*
 * Events the auth home screen sends to its view model: a loading flag and an error message for
 * each of Facebook, Google and LinkedIn sign-in.
 */
package presentation.auth.auth_home

sealed class AuthHomeScreenEvent {
    data class FbLoading(val loading: Boolean) : AuthHomeScreenEvent()
    data class GoogleLoading(val loading: Boolean) : AuthHomeScreenEvent()
    data class FbLoginError(val msg: String) : AuthHomeScreenEvent()
    data class GoogleLoginError(val msg: String) : AuthHomeScreenEvent()
    data class LinkedInLoading(val loading: Boolean) : AuthHomeScreenEvent()
    data class LinkedInLoginError(val msg: String) : AuthHomeScreenEvent()
}

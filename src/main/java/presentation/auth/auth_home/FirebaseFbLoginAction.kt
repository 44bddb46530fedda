/*
 * Holds a Facebook access token and starts the Firebase Facebook login from a coroutine.
 */
package presentation.auth.auth_home

class FirebaseFbLoginAction(
    private val accessToken: String,
    private val viewModel: AuthHomeScreenViewModel
) {
    suspend operator fun invoke() {
        firebaseFbLogin(accessToken, viewModel)
    }
}

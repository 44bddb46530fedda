/*
 * Holds Google access and ID tokens and passes both, with the view model, to firebaseGoogleLogin
 * when invoked from a coroutine.
 */
package presentation.auth.auth_home

class FirebaseGoogleLoginAction(
    private val accessToken: String,
    private val idToken: String,
    private val viewModel: AuthHomeScreenViewModel
) {
    suspend operator fun invoke() {
        firebaseGoogleLogin(accessToken, idToken, viewModel)
    }
}

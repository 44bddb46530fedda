// Stands in for com.pellalix.kmpauth.google (GoogleAuthProvider, GoogleAuthCredentials, GoogleUser, GoogleButtonUiContainer) of the sign-in library (no registry serves com.pellalix): one local Google account, no Google services.
package com.pellalix.kmpauth.google

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pellalix.kmpauth.core.UiContainerScope

/** The account's ID token is its social id, "google:<id>", which the backend takes for that account. */
class GoogleUser(val idToken: String, val accessToken: String?)

class GoogleAuthCredentials(val serverId: String)

/**
 * Signs in the local account, whose id is the System property "signin.google.id" ("local-user" if
 * unset); signOut forgets it.
 */
class GoogleAuthProvider private constructor(val credentials: GoogleAuthCredentials) {
    private var signedIn: GoogleUser? = null

    internal fun signIn(): GoogleUser =
        GoogleUser("google:" + (System.getProperty("signin.google.id") ?: "local-user"), null).also { signedIn = it }

    suspend fun signOut() {
        signedIn = null
    }

    companion object {
        internal var instance: GoogleAuthProvider? = null

        fun create(credentials: GoogleAuthCredentials): GoogleAuthProvider =
            GoogleAuthProvider(credentials).also { instance = it }
    }
}

/** Gives [content] a scope whose onClick signs in and hands the user (null before create) on. */
@Composable
fun GoogleButtonUiContainer(
    onGoogleSignInResult: (GoogleUser?) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) {
    val scope = remember(onGoogleSignInResult) {
        object : UiContainerScope {
            override fun onClick() {
                onGoogleSignInResult(GoogleAuthProvider.instance?.signIn())
            }
        }
    }
    scope.content()
}

/*
 * Creates the Google sign-in provider at app start and later signs the user out through it.
 */
package common.initializer

import com.pellalix.kmpauth.google.GoogleAuthCredentials
import com.pellalix.kmpauth.google.GoogleAuthProvider

object AuthInitializer {

    /**
     * Set only by onApplicationStart, so signOut before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleAuthProvider: GoogleAuthProvider
    fun onApplicationStart() {
        googleAuthProvider = GoogleAuthProvider.create(
            credentials = GoogleAuthCredentials(
                serverId = "YOUR_GOOGLE_SERVER_CLIENT_ID"
            )
        )
    }

    suspend fun signOut(){
        googleAuthProvider.signOut()
    }

}

// Stands in for dev.gitlive.firebase.auth of the Firebase Kotlin SDK (its Android side needs com.google.firebase, which no registry serves): a local sign-in, no Firebase project.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth

/**
 * A credential of a provider account. Its token is the account's social id, "<provider>:<id>",
 * which the sign-in stand-ins (Google, Facebook) hand out.
 */
class AuthCredential internal constructor(val providerId: String, val token: String)

object GoogleAuthProvider {
    fun credential(idToken: String, accessToken: String?): AuthCredential = AuthCredential("google", idToken)
}

object FacebookAuthProvider {
    fun credential(accessToken: String): AuthCredential = AuthCredential("facebook", accessToken)
}

/** Profile data of the provider account, from the System properties signin.<provider>.name/.email/.phone. */
class UserInfo internal constructor(providerId: String) {
    val displayName: String? = System.getProperty("signin.$providerId.name")
    val email: String? = System.getProperty("signin.$providerId.email")
    val phoneNumber: String? = System.getProperty("signin.$providerId.phone")
}

/** The signed-in user: its uid and its ID token are the credential's token. */
class FirebaseUser internal constructor(credential: AuthCredential) {
    val uid: String = credential.token
    val providerData: List<UserInfo> = listOf(UserInfo(credential.providerId))

    suspend fun getIdToken(forceRefresh: Boolean): String? = uid
}

class AuthResult internal constructor(val user: FirebaseUser?)

object FirebaseAuth {
    var currentUser: FirebaseUser? = null
        private set

    suspend fun signInWithCredential(authCredential: AuthCredential): AuthResult {
        currentUser = FirebaseUser(authCredential)
        return AuthResult(currentUser)
    }

    suspend fun signOut() {
        currentUser = null
    }
}

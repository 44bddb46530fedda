// Stands in for com.facebook.login.LoginManager of the Facebook Login SDK (not served by the registry): one local Facebook account.
package com.facebook.login

import com.facebook.AccessToken

/**
 * logIn signs in the local account, whose id is the System property "signin.facebook.id"
 * ("local-user" if unset); logOut forgets it.
 */
object LoginManager {
    var accessToken: AccessToken? = null
        private set

    fun logIn(): AccessToken =
        AccessToken("facebook:" + (System.getProperty("signin.facebook.id") ?: "local-user")).also { accessToken = it }

    fun logOut() {
        accessToken = null
    }
}

/*
 * Converts a forgot-password request into a parameter map by reusing the login request's
 * conversion.
 */
package domain.model.forgot_password

import domain.model.login.VerifyLoginRequest
import domain.model.login.simplify

import java.util.HashMap

fun ForgotPasswordRequest.simplify(): HashMap<String, String> {
    return VerifyLoginRequest(emailOrPhone).simplify()
}

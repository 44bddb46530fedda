/*
 * Starts from the map that VerifyLoginRequest.simplify builds for the identifier, then adds the
 * entered code under "otp".
 */
@file:JvmName("RegisterOtpVerifyRequestKt")

package domain.model.register

import domain.model.login.VerifyLoginRequest
import domain.model.login.simplify

import java.util.HashMap

fun RegisterOtpVerifyRequest.simplify(): HashMap<String, String> {
    val map = VerifyLoginRequest(emailOrPhone).simplify()
    map["otp"] = otp

    return map
}

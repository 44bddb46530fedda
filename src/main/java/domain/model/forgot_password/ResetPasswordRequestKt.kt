/*
 * Turns a reset-password request into form parameters, shaped for a phone number or an email
 * depending on the entered identifier.
 */
package domain.model.forgot_password

import common.utils.MyUtils

import java.util.HashMap

import kotlin.text.takeLast

fun ResetPasswordRequest.simplify(): HashMap<String, String> {
    // Digit-only input, as judged by MyUtils, takes the phone route; anything else takes the email
    // route.
    return if (MyUtils().containsOnlyDigits(emailOrPhone)) phoneRequest(this)
    else emailRequest(this)
}

private fun phoneRequest(request: ResetPasswordRequest): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        // Country prefix plus the last nine digits of the entered number
        put("phone_number", "8801" + request.emailOrPhone.takeLast(9))
        put("password", request.password)
        put("confirm_password", request.confirmPassword)
        put("otp", request.otp)
    }
}

private fun emailRequest(request: ResetPasswordRequest): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        put("email", request.emailOrPhone.lowercase())
        put("password", request.password)
        put("password", request.password)
        put("confirm_password", request.confirmPassword)
        put("otp", request.otp)
    }
}

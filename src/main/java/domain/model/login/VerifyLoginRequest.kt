/*
 * Builds the identifier-only parameter map for login verification, using phone_number for
 * all-digit input and email otherwise, with no password.
 */
package domain.model.login

import common.utils.MyUtils

data class VerifyLoginRequest(
    val emailOrPhone: String
)

fun VerifyLoginRequest.simplify(): HashMap<String, String> {
    return if (MyUtils().containsOnlyDigits(emailOrPhone)) phoneLogin()
    else emailLogin()
}

private fun VerifyLoginRequest.phoneLogin(): HashMap<String, String>{
    val emailOrPhoneMap: HashMap<String, String> = HashMap()
    // Same phone handling as login: "01712345678" becomes "8801" plus "712345678".
    emailOrPhoneMap["phone_number"] = "8801" + emailOrPhone.takeLast(9)
    return emailOrPhoneMap
}

private fun VerifyLoginRequest.emailLogin(): HashMap<String, String>{
    val emailOrPhoneMap: HashMap<String, String> = HashMap()
    // Unlike login, the email is sent with its case unchanged.
    emailOrPhoneMap["email"] = emailOrPhone
    return emailOrPhoneMap
}

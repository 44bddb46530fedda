/*
 * Turns login credentials into a request parameter map. Input that MyUtils reports as all digits
 * goes under phone_number, anything else under email, and the password is added in both cases.
 */
package domain.model.login

import common.utils.MyUtils

data class LoginRequest(
    val emailOrPhone: String,
    val password: String
)

fun LoginRequest.simplify(): HashMap<String, String> {
    return if (MyUtils().containsOnlyDigits(emailOrPhone)) phoneLogin()
    else emailLogin()
}

private fun LoginRequest.phoneLogin(): HashMap<String, String>{
    val emailOrPhoneMap: HashMap<String, String> = HashMap()
    // Keeps only the last nine characters after "8801", so "01712345678" becomes "8801712345678".
    emailOrPhoneMap["phone_number"] = "8801" + emailOrPhone.takeLast(9)
    emailOrPhoneMap["password"] = password
    return emailOrPhoneMap
}

private fun LoginRequest.emailLogin(): HashMap<String, String>{
    val emailOrPhoneMap: HashMap<String, String> = HashMap()
    // The email is lowercased before it is sent.
    emailOrPhoneMap["email"] = emailOrPhone.lowercase()
    emailOrPhoneMap["password"] = password
    return emailOrPhoneMap
}

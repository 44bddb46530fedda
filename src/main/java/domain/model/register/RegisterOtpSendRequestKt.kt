/*
 * Builds the code-request map from email and phone, rewriting the phone as 8801 plus its last nine
 * characters.
 */
@file:JvmName("RegisterOtpSendRequestKt")

package domain.model.register

import java.util.HashMap

import kotlin.text.takeLast

fun RegisterOtpSendRequest.simplify(): HashMap<String, String> {
    val map: HashMap<String, String> = HashMap()
    map["email"] = email
    map["phone_number"] = "8801" + phone.takeLast(9)

    return map
}

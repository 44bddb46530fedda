/*
 * Flattens a social sign-up code request into a map of strings keyed by snake_case field names.
 */
@file:JvmName("RegisterBySocialOtpSendRequestKt")

package domain.model.register

import java.util.HashMap

import kotlin.text.takeLast

fun RegisterBySocialOtpSendRequest.simplify(): HashMap<String, String> {
    val map: HashMap<String, String> = HashMap()
    map["social_account_id"] = socialAccountId
    map["email"] = email
    // Keeps the last nine characters and prepends 8801, so 01712345678 becomes 8801712345678;
    // input shorter than nine characters is kept whole.
    map["phone_number"] = "8801" + phone.takeLast(9)
    map["social_account_type"] = socialAccountType.name

    return map
}

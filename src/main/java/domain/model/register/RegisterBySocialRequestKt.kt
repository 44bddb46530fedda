/*
 * Flattens a social sign-up into a map of strings, turning the enum into its name and the flag
 * into text.
 */
@file:JvmName("RegisterBySocialRequestKt")

package domain.model.register

import java.util.HashMap

import kotlin.text.takeLast

fun RegisterBySocialRequest.simplify(): HashMap<String, String> {
    val map: HashMap<String, String> = HashMap()
    map["name"] = name
    map["email"] = email
    // Same phone rule as the code request: 8801 followed by the last nine characters.
    map["phone_number"] = "8801" + phoneNumber.takeLast(9)
    map["password"] = password
    map["otp"] = otp
    // Stored as the text "true" or "false".
    map["subscribe"] = subscribe.toString()
    map["social_account_type"] = socialAccountType.name
    map["social_account_id"] = socialAccountId
    map["social_token"] = socialToken

    return map
}

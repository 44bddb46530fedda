/*
 * Flattens a plain sign-up into a map typed to hold any value, although each value put in here is
 * a string.
 */
@file:JvmName("RegisterRequestKt")

package domain.model.register

import java.util.HashMap

import kotlin.text.takeLast

fun RegisterRequest.simplify(): HashMap<String, Any> {
    val map: HashMap<String, Any> = HashMap()
    map["name"] = name
    map["email"] = email
    // Same phone rule as the other sign-up requests: 8801 plus the last nine characters.
    map["phone_number"] = "8801" + phoneNumber.takeLast(9)
    map["password"] = password
    map["otp"] = otp
    map["subscribe"] = subscribe.toString()

    return map
}

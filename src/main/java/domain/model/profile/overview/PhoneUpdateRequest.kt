/*
 * Builds the map that sends the OTP together with the new phone number.
 */
package domain.model.profile.overview

data class PhoneUpdateRequest (
    val otp:String,
    val phoneNumber:String
){

}
fun PhoneUpdateRequest.simplify() = HashMap<String, String>().apply {
    // Uses the same nine-character suffix rule, so any longer prefix in the input is dropped.
    put("phone_number", "8801${this@simplify.phoneNumber.takeLast(9)}")
    put("otp", "${this@simplify.otp}")
}

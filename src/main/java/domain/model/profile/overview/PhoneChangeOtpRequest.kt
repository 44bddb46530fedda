/*
 * Builds the map for requesting a phone-change OTP from one phone string.
 */
package domain.model.profile.overview

data class PhoneChangeOtpRequest(
    val phone: String
)

fun PhoneChangeOtpRequest.simplify() = HashMap<String, String>().apply {
    /**
     * Only the last nine characters are kept, so input ending in 123456789 becomes 8801123456789.
     */
    put("phone_number", "8801${this@simplify.phone.takeLast(9)}")
}

package domain.model.profile.overview

fun PhoneChangeOtpRequest.simplify() = HashMap<String, String>().apply {
    // Keeps the last nine digits after 8801: 01712345678 becomes 8801712345678.
    put("phone_number", "8801${this@simplify.phoneNumber.takeLast(9)}")
}

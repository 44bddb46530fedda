/*
 * Builds a HashMap from a VerifyResultRequest, keyed by snake_case names, holding only its
 * non-empty fields.
 */
@file:JvmName("VerifyResultRequestKt")

package domain.model.verify_result

import java.util.HashMap

fun VerifyResultRequest.simplify(): HashMap<String, Any>{
    val hashMap = hashMapOf<String, Any>()
    // Empty strings are skipped, so a request with only sscRoll "123" set gives the single entry
    // ssc_roll to "123", and an all-default request gives an empty map.
    if (sscBoard.isNotEmpty())
        hashMap.put("ssc_board", sscBoard)
    if (sscRoll.isNotEmpty())
        hashMap.put("ssc_roll", sscRoll)
    if (sscRegistration.isNotEmpty())
        hashMap.put("ssc_registration", sscRegistration)
    if (sscPassingYear.isNotEmpty())
        hashMap.put("ssc_passing_year", sscPassingYear)
    if (hscBoard.isNotEmpty())
        hashMap.put("hsc_board", hscBoard)
    if (hscRoll.isNotEmpty())
        hashMap.put("hsc_roll", hscRoll)
    if (hscRegistration.isNotEmpty())
        hashMap.put("hsc_registration", hscRegistration)
    if (hscPassingYear.isNotEmpty())
        hashMap.put("hsc_passing_year", hscPassingYear)
    return hashMap
}

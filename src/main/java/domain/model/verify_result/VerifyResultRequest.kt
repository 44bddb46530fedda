/*
 * Holds eight SSC and HSC fields as strings, each defaulting to empty, which simplify() leaves
 * out.
 */
package domain.model.verify_result

data class VerifyResultRequest(
    val sscBoard: String = "",
    val sscRoll: String = "",
    val sscRegistration: String = "",
    val sscPassingYear: String = "",
    val hscBoard: String = "",
    val hscRoll: String = "",
    val hscRegistration: String = "",
    val hscPassingYear: String = ""
)

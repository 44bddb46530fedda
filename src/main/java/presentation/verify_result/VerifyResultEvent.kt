/*
 * Models each user action on a form with SSC and HSC sections as a subtype of one sealed class, so
 * a when over VerifyResultEvent can be exhaustive.
 */
package presentation.verify_result

sealed class VerifyResultEvent {
    data class SscRegistrationChange(val registration: String): VerifyResultEvent()
    data class SscRollChange(val roll: String): VerifyResultEvent()
    data class SscPassingYearChange(val passingYear: String): VerifyResultEvent()
    data class SscBoardChange(val board: String): VerifyResultEvent()

    data class HscRegistrationChange(val registration: String): VerifyResultEvent()
    data class HscRollChange(val roll: String): VerifyResultEvent()
    data class HscPassingYearChange(val passingYear: String): VerifyResultEvent()
    data class HscBoardChange(val board: String): VerifyResultEvent()


    /**
     * Actions with no payload are objects, so each has one shared instance.
     */
    object ResetResponse: VerifyResultEvent()
    object VerifyResultPressed: VerifyResultEvent()
}

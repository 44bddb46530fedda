/*
 * Carries one SSC or HSC education record and flattens it into a string map whose snake_case keys
 * match the request fields.
 */
package domain.model.education.ssc_hsc

import java.util.HashMap

data class AddOrUpdateEducationSscOrHscRequest(
    val id: Int? = null,
    val examLevel: String = "",
    val registration: String = "",
    val roll: String = "",
    val passingYear: String = "",
    val schoolName: String = "",
    val resultType: Int = 1,
    val result: String = "",
    val boardId: Int = 1,
    val examId: Int = 1,
    val groupId: Int = 1,
    val password: String = ""
)

/**
 * Builds a new map on each call and converts the Int fields with toString, so a boardId of 3 is
 * sent as "3".
 */
fun AddOrUpdateEducationSscOrHscRequest.simplify(): HashMap<String, String> {
    val params = HashMap<String, String>()
    params["exam_level"] = examLevel
    params["registration"] = registration
    params["roll"] = roll
    params["passing_year"] = passingYear
    /**
     * The exact, case-sensitive exam level chooses the key for schoolName, and any other level
     * such as "ssc" leaves both keys out.
     */
    if (examLevel == "SSC") params["school_name"] = schoolName
    if (examLevel == "HSC") params["college_name"] = schoolName
    params["result_type"] = resultType.toString()
    params["result"] = result
    params["board_id"] = boardId.toString()
    params["exam_id"] = examId.toString()
    params["group_id"] = groupId.toString()
    /**
     * subject_id is filled with the groupId value.
     */
    params["subject_id"] = groupId.toString()
    params["password"] = password
    return params
}

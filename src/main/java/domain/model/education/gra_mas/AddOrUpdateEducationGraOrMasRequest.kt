/*
 * Describes an education record to add or update and turns it into string form fields, converting
 * the result type and the exam, subject and institute ids to text.
 */
package domain.model.education.gra_mas

import java.util.HashMap

data class AddOrUpdateEducationGraOrMasRequest(
    val id: Int? = null,
    val examLevel: String = "",
    val resultType: Int = 0,
    val result: String = "",
    val passingYear: String = "",
    val examId: Int = 0,
    val subjectId: Int = 0,
    val instituteId: Int = 0,
    val duration: String = "",
    val password: String = ""
)

/**
 * The id is never written to the map, so the keys are the same whether id is null or set; numbers
 * left at their default become "0".
 */
fun AddOrUpdateEducationGraOrMasRequest.simplify(): HashMap<String, String> {
    val data = HashMap<String, String>()
    data["exam_level"] = this.examLevel
    data["result_type"] = this.resultType.toString()
    data["result"] = this.result
    data["passing_year"] = this.passingYear
    data["exam_id"] = this.examId.toString()
    data["subject_id"] = this.subjectId.toString()
    data["institute_id"] = this.instituteId.toString()
    data["duration"] = this.duration
    data["password"] = this.password
    return data
}

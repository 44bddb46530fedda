/*
 * Holds one job seeker's public education record as decoded from a snake_case JSON object, grouped
 * by the gra, mas, hsc, ssc, jsc and psc key prefixes. The plugin-generated serializer maps each
 * key named in @SerialName to its property. The exam, institute, subject and board keys decode
 * into nested types, which must themselves be serializable for this class to compile.
 */
package data.source.remote.dto.job_seeker_public_details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an absent key or an explicit JSON null both
 * yield null, and an empty object decodes with every field null. Where a group has both a nested
 * object and its id, as with gra_exam and gra_exam_id, the two are decoded separately and never
 * checked against each other. The hsc id is read from the plural key hsc_subjects_id.
 */
@Serializable
data class JobSeekerEducation(
    @SerialName("gra_exam")
    val graExam: GraExam? = null,
    @SerialName("gra_exam_id")
    val graExamId: Int? = null,
    @SerialName("gra_institute")
    val graInstitute: GraInstitute? = null,
    @SerialName("gra_result")
    val graResult: String? = null,
    @SerialName("gra_result_type")
    val graResultType: Int? = null,
    @SerialName("gra_subject")
    val graSubject: GraSubject? = null,
    @SerialName("gra_subject_id")
    val graSubjectId: Int? = null,
    @SerialName("gra_year")
    val graYear: Int? = null,
    @SerialName("hsc_board")
    val hscBoard: HscBoard? = null,
    @SerialName("hsc_board_id")
    val hscBoardId: Int? = null,
    @SerialName("hsc_exam")
    val hscExam: HscExam? = null,
    @SerialName("hsc_exam_id")
    val hscExamId: Int? = null,
    @SerialName("hsc_result")
    val hscResult: String? = null,
    @SerialName("hsc_result_type")
    val hscResultType: Int? = null,
    @SerialName("hsc_subject")
    val hscSubject: HscSubject? = null,
    @SerialName("hsc_subjects_id")
    val hscSubjectsId: Int? = null,
    @SerialName("hsc_year")
    val hscYear: Int? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("jsc_roll")
    val jscRoll: String? = null,
    @SerialName("jsc_school")
    val jscSchool: String? = null,
    @SerialName("jsc_year")
    val jscYear: Int? = null,
    @SerialName("mas_exam")
    val masExam: MasExam? = null,
    @SerialName("mas_exam_id")
    val masExamId: Int? = null,
    @SerialName("mas_institute")
    val masInstitute: MasInstitute? = null,
    @SerialName("mas_result")
    val masResult: String? = null,
    @SerialName("mas_result_type")
    val masResultType: Int? = null,
    @SerialName("mas_year")
    val masYear: Int? = null,
    @SerialName("psc_roll")
    val pscRoll: String? = null,
    @SerialName("psc_school")
    val pscSchool: String? = null,
    @SerialName("psc_year")
    val pscYear: Int? = null,
    @SerialName("ssc_board")
    val sscBoard: SscBoard? = null,
    @SerialName("ssc_board_id")
    val sscBoardId: Int? = null,
    @SerialName("ssc_exam")
    val sscExam: SscExam? = null,
    @SerialName("ssc_result")
    val sscResult: String? = null,
    @SerialName("ssc_result_type")
    val sscResultType: Int? = null,
    @SerialName("ssc_school")
    val sscSchool: String? = null,
    @SerialName("ssc_year")
    val sscYear: Int? = null
)

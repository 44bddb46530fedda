/*
 * Holds one record decoded from JSON with kotlinx.serialization, grouping fields by key prefix
 * (psc, jsc, ssc, hsc, gra, mas) plus a top-level id. Each property is filled straight from its
 * snake_case key, and no logic runs during or after decoding, so callers get the raw values and
 * must handle nulls themselves.
 */
package data.source.remote.dto.education

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so kotlinx.serialization treats each key as
 * optional. A missing key leaves its property null instead of failing the decode, and so does an
 * explicit JSON null. For example, a payload with only ssc_* keys yields an object whose gra_,
 * hsc_, mas_, jsc_ and psc_ fields are all null. Only id has no SerialName, so its JSON key is the
 * property name itself. The ssc_group value is decoded as a nested EducationGroup object through
 * that type's own serializer.
 */
@Serializable
data class EducationInfoDetails(
    @SerialName("gra_duration")
    val graDuration: Int? = null,
    @SerialName("gra_exam_id")
    val graExamId: Int? = null,
    @SerialName("gra_institute_id")
    val graInstituteId: Int? = null,
    @SerialName("gra_result")
    val graResult: String? = null,
    @SerialName("gra_result_type")
    val graResultType: Int? = null,
    @SerialName("gra_subject_id")
    val graSubjectId: Int? = null,
    @SerialName("gra_year")
    val graYear: Int? = null,
    @SerialName("hsc_board_id")
    val hscBoardId: Int? = null,
    @SerialName("hsc_exam_id")
    val hscExamId: Int? = null,
    @SerialName("hsc_reg")
    val hscReg: String? = null,
    @SerialName("hsc_result")
    val hscResult: String? = null,
    @SerialName("hsc_result_type")
    val hscResultType: Int? = null,
    @SerialName("hsc_roll")
    val hscRoll: String? = null,
    @SerialName("hsc_college")
    val hscCollege: String? = null,
    @SerialName("hsc_subjects_id")
    val hscSubjectsId: Int? = null,
    @SerialName("hsc_year")
    val hscYear: Int? = null,
    val id: Int? = null,
    @SerialName("jsc_reg")
    val jscReg: String? = null,
    @SerialName("jsc_roll")
    val jscRoll: String? = null,
    @SerialName("jsc_school")
    val jscSchool: String? = null,
    @SerialName("jsc_year")
    val jscYear: Int? = null,
    @SerialName("mas_duration")
    val masDuration: String? = null,
    @SerialName("mas_exam_id")
    val masExamId: Int? = null,
    @SerialName("mas_institute_id")
    val masInstituteId: Int? = null,
    @SerialName("mas_result")
    val masResult: String? = null,
    @SerialName("mas_result_type")
    val masResultType: Int? = null,
    @SerialName("mas_subject_id")
    val masSubjectId: Int? = null,
    @SerialName("mas_year")
    val masYear: Int? = null,
    @SerialName("psc_reg")
    val pscReg: String? = null,
    @SerialName("psc_roll")
    val pscRoll: String? = null,
    @SerialName("psc_school")
    val pscSchool: String? = null,
    @SerialName("psc_year")
    val pscYear: Int? = null,
    @SerialName("ssc_board_id")
    val sscBoardId: Int? = null,
    @SerialName("ssc_exam_id")
    val sscExamId: Int? = null,
    @SerialName("ssc_reg")
    val sscReg: String? = null,
    @SerialName("ssc_result")
    val sscResult: String? = null,
    @SerialName("ssc_result_type")
    val sscResultType: Int? = null,
    @SerialName("ssc_roll")
    val sscRoll: String? = null,
    @SerialName("ssc_school")
    val sscSchool: String? = null,
    @SerialName("ssc_subject_id")
    val sscSubjectId: Int? = null,
    @SerialName("ssc_year")
    val sscYear: Int? = null,
    @SerialName("ssc_group")
    val sscGroup: EducationGroup? = null,
    @SerialName("ssc_result_verified")
    val sscResultVerified: Boolean? = null,
    @SerialName("hsc_result_verified")
    val hscResultVerified: Boolean? = null
)

/*
 * Carries several lists of education records as one serializable object, one list per kind, such
 * as exam groups, boards, subjects and universities.
 */
package data.source.remote.dto.education

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that leaves out a key still decodes; callers must tell a
 * null list apart from an empty one.
 */
@Serializable
data class JobSeekerEducations(
    val examGroups: List<ExamGroup>? = null,
    val graduationExams: List<GraduationExam>? = null,
    val graduationSubjects: List<GraduationSubject>? = null,
    val hscBoards: List<HscBoard>? = null,
    val hscExams: List<HscExam>? = null,
    val hscSubjects: List<HscSubject>? = null,
    val masterExams: List<MasterExam>? = null,
    val masterSubjects: List<MasterSubject>? = null,
    val sscBoards: List<SscBoard>? = null,
    val sscExams: List<SscExam>? = null,
    val universities: List<University>? = null
)

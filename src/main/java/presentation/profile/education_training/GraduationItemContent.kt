/*
 * Renders one graduation-level education entry by passing stored ids through lookup lists and maps
 * into GraOrMasItem, then calling Height(10). Because the class implements a composable function
 * type, an instance can be called, or passed wherever such a lambda is expected.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations

class GraduationItemContent (
    private val educationInfoDetails: EducationInfoDetails,
    private val educationUtils: JobSeekerEducations,
    private val graOrMasResultType: Map<Int, String>,
    private val graDurations: Map<Int, String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GraOrMasItem(
            levelOfEducation = "Graduation/Equivalent Level",
            passingYear = toModifiedString(educationInfoDetails.graYear),
            examTitle = educationUtils.graduationExams?.find {
                // The first exam whose examValue equals the stored id wins. A null exam list or no
                // match gives an empty title, and the subject and university lookups below fall
                // back the same way.
                it.examValue == educationInfoDetails.graExamId
            }?.examName ?: "",
            subjectGroupName = educationUtils.graduationSubjects?.find {
                it.eduSubCode == educationInfoDetails.graSubjectId
            }?.eduSubName ?: "",
            resultType = graOrMasResultType[educationInfoDetails.graResultType] ?: "",
            result = educationInfoDetails.graResult ?: "",
            duration = graDurations[educationInfoDetails.graDuration] ?: "",
            instituteName = educationUtils.universities?.find {
                it.uniCode == educationInfoDetails.graInstituteId
            }?.uniName ?: ""
        )
        Height(10)
    }
}

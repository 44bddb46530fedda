/*
 * Renders one HSC-level entry in two parts: PscOrJscItem shows registration, roll, college and
 * year, then SscOrHscItem shows board, exam, group and result, followed by Height(10). Board, exam
 * and group names are looked up by id in JobSeekerEducations lists, and the result type comes from
 * a map keyed by an Int code.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations

class HscItemContent (
    private val educationInfoDetails: EducationInfoDetails,
    private val educationUtils: JobSeekerEducations,
    private val sscOrHscResultType: Map<Int, String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PscOrJscItem(
            levelOfEducation = "HSC/Equivalent Level",
            registrationNo = educationInfoDetails.hscReg ?: "",
            rollNo = educationInfoDetails.hscRoll ?: "",
            instituteName = educationInfoDetails.hscCollege ?: "",
            year = toModifiedString(educationInfoDetails.hscYear)
        )

        SscOrHscItem(
            boardName = educationUtils.hscBoards?.find {
                // Each lookup keeps the first entry whose value equals the stored id. A null list
                // or no match yields an empty string rather than failing.
                it.boardValue == educationInfoDetails.hscBoardId
            }?.boardName ?: "",
            examTitle = educationUtils.hscExams?.find {
                it.examValue == educationInfoDetails.hscExamId
            }?.examName ?: "",
            groupName = educationUtils.hscSubjects?.find {
                it.eduSubCode == educationInfoDetails.hscSubjectsId
            }?.eduSubName ?: "",
            resultType = sscOrHscResultType[educationInfoDetails.hscResultType] ?: "",
            result = educationInfoDetails.hscResult ?: ""
        )
        Height(10)
    }
}

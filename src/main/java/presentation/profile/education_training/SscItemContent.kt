/*
 * Renders one SSC-level entry: PscOrJscItem for registration, roll, school and year, then
 * SscOrHscItem for board, exam, group and result, then Height(10). Unlike the HSC entry, the group
 * name is read from the nested sscGroup object rather than looked up in a subject list.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations

class SscItemContent (
    private val educationInfoDetails: EducationInfoDetails,
    private val educationUtils: JobSeekerEducations,
    private val sscOrHscResultType: Map<Int, String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PscOrJscItem(
            levelOfEducation = "SSC/Equivalent Level",
            registrationNo = educationInfoDetails.sscReg ?: "",
            rollNo = educationInfoDetails.sscRoll ?: "",
            instituteName = educationInfoDetails.sscSchool ?: "",
            year = toModifiedString(educationInfoDetails.sscYear)
        )

        SscOrHscItem(
            boardName = educationUtils.sscBoards?.find {
                // Board and exam names are the first entries whose value equals the stored id. A
                // null list, a missing match or a null sscGroup each fall back to empty text.
                it.boardValue == educationInfoDetails.sscBoardId
            }?.boardName ?: "",
            examTitle = educationUtils.sscExams?.find {
                it.examValue == educationInfoDetails.sscExamId
            }?.examName ?: "",
            groupName = educationInfoDetails.sscGroup?.groupName ?: "",
            resultType = sscOrHscResultType[educationInfoDetails.sscResultType] ?: "",
            result = educationInfoDetails.sscResult ?: ""
        )
        Height(10)
    }
}

/*
 * Renders one Masters-level entry through GraOrMasItem, then Height(10), like the graduation entry
 * except that the duration key is derived from text. Exam, subject and university names are found
 * by id in JobSeekerEducations lists, and the result type is found by Int key in
 * graOrMasResultType.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations

class MastersItemContent (
    private val educationInfoDetails: EducationInfoDetails,
    private val educationUtils: JobSeekerEducations,
    private val graOrMasResultType: Map<Int, String>,
    private val masDurations: Map<Int, String>
) : @Composable () -> Unit {
    /**
     * Duration key trace: "2" parses to 2 through toIntOrNull and "1.5" becomes 11, so
     * masDurations[2] or masDurations[11] supplies the shown label.
     */
    @Composable
    override fun invoke() {
        // masDuration is usually null, "1.5", "2.5" or a whole-number string. Null gives an empty
        // duration, and so does any other text, for example "3.5".
        GraOrMasItem(
            levelOfEducation = "Masters/Equivalent Level",
            passingYear = toModifiedString(educationInfoDetails.masYear),
            examTitle = educationUtils.masterExams?.find {
                // The first matching exam wins. A null list or an unknown id leaves the title
                // empty, as with the subject and university lookups.
                it.examValue == educationInfoDetails.masExamId
            }?.examName ?: "",
            subjectGroupName = educationUtils.masterSubjects?.find {
                it.eduSubCode == educationInfoDetails.masSubjectId
            }?.eduSubName ?: "",
            resultType = graOrMasResultType[educationInfoDetails.masResultType] ?: "",
            result = educationInfoDetails.masResult ?: "",
            // Fractional durations are keyed as 11 and 22 in the duration map
            duration = masDurations[
                if(educationInfoDetails.masDuration == "1.5") 11
                else if(educationInfoDetails.masDuration == "2.5") 22
                else educationInfoDetails.masDuration?.toIntOrNull()
            ] ?: "",
            instituteName = educationUtils.universities?.find {
                it.uniCode == educationInfoDetails.masInstituteId
            }?.uniName ?: ""
        )
        Height(10)
    }
}

/*
 * Renders one PSC-level entry as a callable composable, followed by Height(10). Every value comes
 * straight from EducationInfoDetails, and a null registration, roll or school is shown as empty
 * text.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails

class PscItemContent (
    private val educationInfoDetails: EducationInfoDetails
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PscOrJscItem(
            levelOfEducation = "PSC/Equivalent Level",
            registrationNo = educationInfoDetails.pscReg ?: "",
            rollNo = educationInfoDetails.pscRoll ?: "",
            instituteName = educationInfoDetails.pscSchool ?: "",
            year = toModifiedString(educationInfoDetails.pscYear)
        )
        Height(10)
    }
}

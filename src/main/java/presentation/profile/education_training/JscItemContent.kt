/*
 * Renders one JSC-level entry as a callable composable, followed by Height(10). Every value comes
 * straight from EducationInfoDetails, and a null registration, roll or school is shown as empty
 * text.
 */
package presentation.profile.education_training

import androidx.compose.runtime.Composable
import common.Height
import common.toModifiedString
import data.source.remote.dto.education.EducationInfoDetails

class JscItemContent (
    private val educationInfoDetails: EducationInfoDetails
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PscOrJscItem(
            levelOfEducation = "JSC/Equivalent Level",
            registrationNo = educationInfoDetails.jscReg ?: "",
            rollNo = educationInfoDetails.jscRoll ?: "",
            instituteName = educationInfoDetails.jscSchool ?: "",
            year = toModifiedString(educationInfoDetails.jscYear)
        )
        Height(10)
    }
}

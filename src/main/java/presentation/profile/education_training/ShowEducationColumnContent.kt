/*
 * Shows a fixed sequence of six education-level cards, in the order PSC, JSC, SSC, HSC, graduation
 * and masters, each wired to its own edit callback. One EducationInfoDetails instance feeds every
 * card's content. SSC and HSC also share one result-type map, while graduation and masters share
 * another but get separate duration maps.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import common.Height
import common.strings.Strings
import common.strings.getString

import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations

// Lazy list item listing every education level, each with its own edit action.
@Composable
fun LazyItemScope.ShowEducationColumnContent(
    onPscEditClick: () -> Unit,
    onJscEditClick: () -> Unit,
    onSscEditClick: () -> Unit,
    sscVerified: Boolean,
    onHscEditClick: () -> Unit,
    hscVerified: Boolean,
    onGraEditClick: () -> Unit,
    onMasEditClick: () -> Unit,
    educationInfoDetails: EducationInfoDetails,
    educationUtils: JobSeekerEducations,
    sscOrHscResultType: Map<Int, String>,
    graOrMasResultType: Map<Int, String>,
    graDuration: Map<Int, String>,
    masDuration: Map<Int, String>
) {
    // Stacks the cards top-down, left-aligned, so their order on screen is the order of the calls
    // below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Paired with the matching spacer at the end, so the list gets the same 10 gap above and
        // below.
        Height(10)
        // The content builder is called with the details and its result is then invoked, both
        // inside the lambda, so building happens only when EducationItem composes that slot.
        EducationItem(
            title = Strings.psc_equivalent_level.getString(),
            onClick = onPscEditClick,
            content = { PscItemContent(educationInfoDetails)() }
        )
        // JSC, like PSC, needs only the details object and none of the lookup maps.
        EducationItem(
            title = Strings.jsc_equivalent_level.getString(),
            onClick = onJscEditClick,
            content = { JscItemContent(educationInfoDetails)() }
        )
        // Only this item and the HSC one receive a verified flag (as isSelected); the other levels
        // leave that argument at whatever EducationItem defaults to.
        EducationItem(
            title = Strings.ssc_equivalent_level.getString(),
            onClick = onSscEditClick,
            isSelected = sscVerified,
            content = {
                SscItemContent(
                    educationInfoDetails = educationInfoDetails,
                    educationUtils = educationUtils,
                    sscOrHscResultType = sscOrHscResultType
                )()
            }
        )
        // Uses the same sscOrHscResultType map as SSC, so a change to that map affects both cards.
        EducationItem(
            title = Strings.hsc_equivalent_level.getString(),
            onClick = onHscEditClick,
            isSelected = hscVerified,
            content = {
                HscItemContent(
                    educationInfoDetails = educationInfoDetails,
                    educationUtils = educationUtils,
                    sscOrHscResultType = sscOrHscResultType
                )()
            }
        )
        // graDuration is passed under the parameter name graDurations, and the result-type map is
        // shared with masters.
        EducationItem(
            title = Strings.graduation_equivalent_level.getString(),
            onClick = onGraEditClick,
            content = {
                GraduationItemContent(
                    educationInfoDetails = educationInfoDetails,
                    educationUtils = educationUtils,
                    graOrMasResultType = graOrMasResultType,
                    graDurations = graDuration
                )()
            }
        )
        // Uses the shared graOrMasResultType but its own masDuration map, so graduation and
        // masters durations can differ.
        EducationItem(
            title = Strings.masters_equivalent_level.getString(),
            onClick = onMasEditClick,
            content = {
                MastersItemContent(
                    educationInfoDetails = educationInfoDetails,
                    educationUtils = educationUtils,
                    graOrMasResultType = graOrMasResultType,
                    masDurations = masDuration
                )()
            }
        )
        // Closing spacer after the last card.
        Height(10)
    }
}

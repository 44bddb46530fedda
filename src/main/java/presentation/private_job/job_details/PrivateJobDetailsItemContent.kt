/*
 * Shows the details block for one private job as a lazy list item: a job card, then five rows,
 * each holding two labelled fields side by side. Every field is read from the view model's current
 * state details. Numeric enum ids are turned into display names, and "-" is shown where a value is
 * missing or no entry matches. The column writes its measured height into the shared heights map
 * under key 0, so the code that passed the map can read it after layout.
 */
package presentation.private_job.job_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.CalendarViewDay
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.LockClock
import androidx.compose.material.icons.filled.Money
import androidx.compose.material.icons.filled.NetworkWifi2Bar
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

import common.Height
import common.Width
import common.formatOneDigit
import common.strings.Strings
import common.strings.getString
import common.ui.PrivateJobItem

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob

import models.enums.CareerLevelType
import models.enums.Gender
import models.enums.PreferredEmploymentType
import models.enums.WorkPlaceType

/**
 * The heights map is written to rather than copied, so the caller who owns it sees each update
 * made here.
 */
class PrivateJobDetailsItemContent(
    private val heights: MutableMap<Int, Int>,
    private val job: PrivateJob,
    private val viewModel: PrivateJobDetailsViewModel,
) {
    /**
     * Content is an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // onGloballyPositioned runs after each layout pass, so heights[0] always holds the latest
        // height in pixels and never an older one.
        Column(
            // Remember the measured height of this item under key 0
            modifier = Modifier.onGloballyPositioned { coordinates ->
                heights[0] = coordinates.size.height
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Height(20)
            // The card gets an empty click handler, so tapping it here does nothing.
            PrivateJobItem(
                privateJob = job,
                onItemClick = {}
            )
            Height(10)
//  Vacant
//  employment status

            Row(Modifier, Arrangement.Start, Alignment.Top) {
                // A null or empty vacancy, or missing details, becomes "0", so the next line
                // always has a string to test.
                val vacancy = if (viewModel.state.value.details?.vacancy.isNullOrEmpty()) (0).toString() else viewModel.state.value.details?.vacancy
                // Purely numeric vacancies are formatted, anything else is shown as is
                val vacancyString = if (vacancy.toString().all { it.isDigit() }) vacancy.toString().toInt().formatOneDigit() else vacancy.toString()
                val employmentStatus = viewModel.state.value.details?.employmentStatus ?: 0
                // When vacancyNotSpecific is true, "N/A" is shown whatever the vacancy value is.
                DetailsItem(
                    icon = Icons.Default.People,
                    title = Strings.vacancy.getString(),
                    subTitle = if (viewModel.state.value.details?.vacancyNotSpecific == true) "N/A" else vacancyString,
                    modifier = Modifier.weight(1f)
                )
                Width(8)
                // A missing status defaults to id 0 and is looked up among the enum entries; if no
                // entry has that id, "-" is shown. The career level, workplace and gender lookups
                // below follow the same rule.
                val employmentStatusString = PreferredEmploymentType.entries
                    .firstOrNull { it.id == employmentStatus }?.displayName ?: "-"
                DetailsItem(
                    icon = Icons.Default.LockClock,
                    title = Strings.employment_status.getString(),
                    subTitle = employmentStatusString,
                    modifier = Modifier.weight(1f)
                )
            }
            Height(8)
//  Career Level
//  Experience

            Row(Modifier, Arrangement.Start, Alignment.Top) {
                val careerLevel = viewModel.state.value.details?.jobLevel ?: 0
                val careerLevelString = CareerLevelType.entries
                    .firstOrNull { it.id == careerLevel }?.displayName ?: "-"
                DetailsItem(
                    icon = Icons.Default.NetworkWifi2Bar,
                    title = Strings.career_level.getString(),
                    subTitle = careerLevelString,
                    modifier = Modifier.weight(1f)
                )
                Width(8)
                // The range is built from whichever bounds exist: min 2 and max 5 give "2 - 5
                // years", only max 5 gives " - 5 years", and neither gives an empty string.
                val experienceStringBuilder = StringBuilder()
                viewModel.state.value.details?.minExperience?.let {
                    experienceStringBuilder.append(it)
                }
                viewModel.state.value.details?.maxExperience?.let {
                    experienceStringBuilder.append(" - $it")
                }
                if (experienceStringBuilder.isNotEmpty()) {
                    experienceStringBuilder.append(" years")
                }
                val experiencePlus = experienceStringBuilder.toString()
                val isFresher = viewModel.state.value.details?.isFresherEncouragedToApply == true
                // The fresher note starts on a new line and is bracketed only when a range
                // precedes it; with no range it reads "\nFresher Allowed".
                val fresherText =
                    if (isFresher) if (experiencePlus.isEmpty()) "\nFresher Allowed" else "\n(Fresher Allowed)" else ""
                // "-" is used only when there is neither a range nor a fresher note, so a lone
                // fresher note is never preceded by a dash.
                val experienceString =
                    if (experiencePlus.isEmpty() && fresherText.isEmpty()) "-" else experiencePlus
                // Unless isExperience is true, the range is ignored and the text is "No experience
                // needed " followed by any fresher note.
                DetailsItem(
                    icon = Icons.Default.CalendarViewDay,
                    title = Strings.experience.getString(),
                    subTitle = if (viewModel.state.value.details?.isExperience == true) experienceString + fresherText else "No experience needed $fresherText",
                    modifier = Modifier.weight(1f)
                )
            }
            Height(8)
//  qualification
//  workplace type

            Row(Modifier, Arrangement.Start, Alignment.Top) {
                val qualification = viewModel.state.value.details?.qualification ?: "-"
                DetailsItem(
                    icon = Icons.Default.Book,
                    title = Strings.qualification.getString(),
                    subTitle = qualification,
                    modifier = Modifier.weight(1f)
                )
                Width(8)
                val workPlace = viewModel.state.value.details?.workPlace ?: 0
                val workPlaceString = WorkPlaceType.entries.firstOrNull { it.id == workPlace }?.displayName ?: "-"
                DetailsItem(
                    icon = Icons.Default.LocationOn,
                    title = Strings.work_place.getString(),
                    subTitle = workPlaceString,
                    modifier = Modifier.weight(1f)
                )
            }
            Height(8)
//  job location
//  salary

            Row(Modifier, Arrangement.Start, Alignment.Top) {
                val jobLocation = viewModel.state.value.details?.jobLocation ?: "-"
                DetailsItem(
                    icon = Icons.Default.LocationOn,
                    title = Strings.job_location.getString(),
                    subTitle = jobLocation,
                    modifier = Modifier.weight(1f)
                )
                Width(8)
                // Checks run in order: the hide flag gives an empty subtitle, then negotiable
                // gives "Negotiable", then two missing bounds give "-". Otherwise each missing
                // side shows "-", so min 20000 with no max gives "20000 - -".
                val salaryString = if (viewModel.state.value.details?.isSalaryShowNothing == true) "" else if (viewModel.state.value.details?.isNegotiable == true) "Negotiable" else if (viewModel.state.value.details?.minSalary == null && viewModel.state.value.details?.maxSalary == null) "-" else "${viewModel.state.value.details?.minSalary ?: "-"} - ${viewModel.state.value.details?.maxSalary ?: "-"}"
                DetailsItem(
                    icon = Icons.Default.Money,
                    title = Strings.offered_salary.getString(),
                    subTitle = salaryString,
                    modifier = Modifier.weight(1f)
                )
            }
            Height(8)
//  gender
//  age

            Row(Modifier, Arrangement.Start, Alignment.Top) {
                val genderType = viewModel.state.value.details?.gender ?: 0
                val genderString = Gender.entries.firstOrNull { it.id == genderType }?.displayName ?: "-"
                DetailsItem(
                    icon = Icons.Default.Person,
                    title = Strings.gender.getString(),
                    subTitle = genderString,
                    modifier = Modifier.weight(1f)
                )
                Width(8)
                // Missing ages default to empty strings, so with no ages at all the subtitle is
                // just " - ".
                val minAge = viewModel.state.value.details?.minAge ?: ""
                val maxAge = viewModel.state.value.details?.maxAge ?: ""
                DetailsItem(
                    icon = Icons.Default.Numbers,
                    title = Strings.age.getString(),
                    subTitle = "$minAge - $maxAge",
                    modifier = Modifier.weight(1f)
                )
            }
            Height(10)
        }
    }
}

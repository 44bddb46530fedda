/*
 * Builds a job seeker's CV screen with Compose. AllJobCvScreen wraps a Scaffold whose top bar
 * takes its actions from AllJobCvActions and whose body follows the view model's state: a shimmer
 * loader while loading, an error dialog when a response error is set, and otherwise a LazyColumn
 * holding AllJobCvListItems. The other composables each draw one CV section from plain strings or
 * remote DTOs, and none of them reads the view model. SectionTitle gives each section the same
 * centred heading, and sections alternate between the c_F7F7F7 background and no background.
 */
package presentation.my_resume.all_job_cv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Height
import common.Width
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.c_F7F7F7
import common.ui.theme.white

import data.source.remote.dto.job_seeker_public_details.JobSeekerEducation
import data.source.remote.dto.job_seeker_public_details.JobSeekerExperience
import data.source.remote.dto.job_seeker_public_details.JobSeekerLanguage
import data.source.remote.dto.job_seeker_public_details.JobSeekerSkill

import models.enums.ShimmerEffectType

import shared.getContext

@Composable
internal fun AllJobCvScreen(
    viewModel: AllJobsCvViewModel,
    onBackPressed: () -> Unit
) {

    val context = getContext()

    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.all_job_cv),
                onBackPressed = onBackPressed,
                actions = { AllJobCvActions(viewModel) },
                elevation = 2.dp
            )
        },
        backgroundColor = white
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading is checked first, so the shimmer still shows while loading even if an error
            // is already set; the error dialog appears only once loading is false.
            when {
                viewModel.state.value.loading -> LoaderShimmerEffect(ShimmerEffectType.Tender)
                (viewModel.state.value.responseError != null) -> {
                    // The non-null assertion is backed by the null check in the condition just
                    // above, which reads the same state value.
                    MyDialog(viewModel.state.value.responseError!!)
                }
                else -> {
                    // The whole CV goes into a single lazy item, so every section is composed at
                    // once and the list scrolls as one block inside 15dp of padding.
                    LazyColumn(modifier = Modifier.padding(15.dp)) {
                        item {
                            AllJobCvListItems(viewModel)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a round profile picture beside the name and the phone, email and address lines.
 */
@Composable
internal fun BasicInfo(
    imageUrl: String,
    name: String,
    phone: String,
    email: String,
    address: String
) {
    Row {
        // A CircleShape card of 106dp clips the loaded image to a circle and raises it with a 6dp
        // shadow.
        Card(
            modifier = Modifier.size(106.dp),
            shape = CircleShape,
            elevation = 6.dp
        ) {
            imageUrl.loadImage()
        }

        Width(18)

        // The weight gives the text column all the width left after the 106dp picture and the
        // 18-unit gap, so long text wraps or ellipsizes instead of pushing past the row.
        Box(modifier = Modifier.weight(1f)) {
            Column {
                // The name may wrap to at most two lines.
                Text(
                    text = name,
                    maxLines = 2,
                    style = Mulish.Bold.s24()
                )

                Height(10)

                BasicInfoItem(
                    title = getString(Strings.phone),
                    value = phone
                )

                BasicInfoItem(
                    title = getString(Strings.email),
                    value = email
                )

                BasicInfoItem(
                    title = getString(Strings.address),
                    value = address
                )
            }
        }
    }
}

/**
 * Draws one labelled line: the label gets a trailing colon and a 5-unit gap before the value.
 */
@Composable
fun BasicInfoItem(
    title: String,
    value: String
) {
    Row {
        Text(
            text = "$title:",
            style = Mulish.Medium.s14()
        )

        Width(5)

        // The value is held to one line with an ellipsis, so a long email or address never grows
        // the header.
        Text(
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Mulish.Medium.s14()
        )
    }
}

/**
 * Draws a grey strip with the designation on the left and the years of experience on the right.
 */
@Composable
fun DesignationAndExperience(
    designation: String,
    duration: String
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(color = c_F7F7F7)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = designation,
                color = Color.Black.copy(alpha = 0.8f),
                style = Mulish.Bold.s16()
            )
            // The weighted spacer takes the free width and pushes the duration text to the right
            // edge.
            Spacer(Modifier.weight(1f))
            // The duration is shown as given, followed by a plus sign and the localized years
            // word; a duration of "5" gives "5+" and then that word.
            Text(
                text = "$duration+ ${getString(Strings.years)}",
                style = Mulish.Bold.s16()
            )
        }

    }
}

@Composable
fun SectionTitle(
    title: String
) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(top = 7.dp),
        textAlign = TextAlign.Center,
        style = Mulish.Black.s18()
    )
}

/**
 * Draws the career summary on the grey background under its heading; the text is shown unchanged
 * with a 24sp line height.
 */
@Composable
fun CareerSummary(summery: String) {
    Box(
        modifier = Modifier.background(color = c_F7F7F7)
    ) {
        Column {

            SectionTitle(
                title = getString(Strings.objective_career_summary)
            )

            Height(7)

            Text(
                text = summery,
                modifier = Modifier.padding(7.dp),
                lineHeight = 24.sp,
                style = Mulish.Medium.s16()
            )

        }
    }
}



@Composable
fun Skills(jobSeekerSkills: List<JobSeekerSkill>) {
    Column {
        SectionTitle(
            title = getString(Strings.skills)
        )

        Height(10)

        // An empty list shows the localized placeholder with extra space below it in place of the
        // skill text.
        if (jobSeekerSkills.isEmpty()) {
            Text(
                text = getString(Strings.no_skills_added),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Height(20)
        } else {
            // Skills with a null skill name are removed before joining, so no empty slots appear
            // between commas. If every entry lacks a name, the text is empty and the placeholder
            // does not show.
            Text(
                text = jobSeekerSkills
                    .filter { it.utilitiesSkill?.skillName != null }
                    .joinToString(", ") {
                    it.utilitiesSkill?.skillName ?: ""
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws each experience as a padded block on the grey background, or a placeholder when there are
 * none.
 */
@Composable
fun Experiences(jobSeekerExperiences: List<JobSeekerExperience>) {
    Box(
        modifier = Modifier.background(color = c_F7F7F7)
    ) {
        Column {
            SectionTitle(
                title = getString(Strings.experience)
            )

            Height(10)

            // No else branch is needed, because forEach over an empty list draws nothing.
            if (jobSeekerExperiences.isEmpty()) {
                Text(
                    text = getString(Strings.no_experiences_added),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                Height(20)
            }

            jobSeekerExperiences.forEach { experience ->
                Column(modifier = Modifier.padding(7.dp)) {
                    Height(10)

                    // A null ending date means the job is ongoing, so the localized "present" word
                    // takes its place; title "Dev" with start "2019" gives "Dev - 2019 to "
                    // followed by that word.
                    Text(
                        text = "${experience.expTitle} - ${experience.startingDate} to ${experience.endingDate ?: getString(Strings.present)}",
                        style = Mulish.Bold.s16()
                    )
                    // A missing location or description is shown as "-", so each block keeps the
                    // same shape.
                    Text(
                        text = experience.jobLocation ?: "-",
                        style = Mulish.Bold.s16()
                    )

                    Height(10)

                    Text(
                        text = experience.expDescription ?: "-",
                        style = Mulish.Regular.s14()
                    )

                    Height(20)
                }
            }
        }
    }
}

@Composable
fun Languages(jobSeekerLanguages: List<JobSeekerLanguage>) {
    Column {
        SectionTitle(
            title = getString(Strings.languages)
        )

        Height(10)

        if (jobSeekerLanguages.isEmpty()) {
            Text(
                text = getString(Strings.no_language_added),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Height(20)
        } else {
            Text(
                text = jobSeekerLanguages.joinToString(", ") {
                    it.name ?: "-"
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Height(20)
        }
    }
}

/**
 * Builds one text block per education level, from master's down to PSC, and shows only the levels
 * that have data.
 */
@Composable
fun Education(education: JobSeekerEducation?) {
    Box(
        modifier = Modifier.background(color = c_F7F7F7)
    ) {
        Column {
            SectionTitle(
                title = getString(Strings.education)
            )

            // Only a null education object shows the placeholder. A non-null object with every
            // field empty shows the heading with nothing under it.
            if (education == null) {
                Text(
                    text = getString(Strings.no_education_added),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            } else {
                val masterDetails = run {
                    var details = education.masExam?.examName ?: ""

                    if (details.isNotEmpty()) {
                        // Each higher level gives one line only when its exam name is
                        // present. A year or institute without an exam name is dropped. Example:
                        // exam "MSc", year 2020, uniName "Dhaka" gives "MSc : 2020\nDhaka"; with
                        // no year it gives "MSc\nDhaka".
                        details += "${(education.masYear?.let { " : $it" } ?: "")}${education.masInstitute?.let { "\n${it.uniName}" } ?: ""}"
                    }
                    details
                }

                // Graduation follows the same rule as master's: an exam name is required, and the
                // year and institute name are added to it.
                val graduationDetails = run {
                    var details = education.graExam?.examName ?: ""

                    if (details.isNotEmpty()) {
                        details += "${(education.graYear?.let { " : $it" } ?: "")}${education.graInstitute?.let { "\n${it.uniName}" } ?: ""}"
                    }
                    details
                }

                // HSC uses the subject name, not an institute, as its second line.
                val hscDetails = run {
                    var details = education.hscExam?.examName ?: ""

                    if (details.isNotEmpty()) {
                        details += "${(education.hscYear?.let { " : $it" } ?: "")}${education.hscSubject?.let { "\n${it.eduSubName}" } ?: ""}"
                    }
                    details
                }

                // The SSC school value is appended as it is, with no field taken from it.
                val sscDetails = run {
                    var details = education.sscExam?.examName ?: ""

                    if (details.isNotEmpty()) {
                        details += "${(education.sscYear?.let { " : $it" } ?: "")}${education.sscSchool?.let { "\n$it" } ?: ""}"
                    }
                    details
                }

                // JSC has no exam object, so the year decides whether the entry exists and the
                // label is fixed; year 2010 with school "X" gives "JSC : 2010\nX", and a school
                // without a year is dropped.
                val jscDetails = run {
                    var details = education.jscYear?.let { "JSC : $it" } ?: ""

                    if (details.isNotEmpty()) {
                        details += "${education.jscSchool?.let { "\n$it" } ?: ""}"
                    }
                    details
                }

                // PSC is built exactly like JSC, with its own fixed label.
                val pscDetails = run {
                    var details = education.pscYear?.let { "PSC : $it" } ?: ""

                    if (details.isNotEmpty()) {
                        details += "${education.pscSchool?.let { "\n$it" } ?: ""}"
                    }
                    details
                }

                // Levels are listed from highest to lowest, and each one is skipped when its
                // string is empty, so missing levels leave no gap.
                Column(
                    modifier = Modifier.padding(7.dp)
                ) {
                    if (masterDetails.isNotEmpty()) {
                        EducationItem(details = masterDetails)
                    }

                    if (graduationDetails.isNotEmpty()) {
                        EducationItem(details = graduationDetails)
                    }

                    if (hscDetails.isNotEmpty()) {
                        EducationItem(details = hscDetails)
                    }

                    if (sscDetails.isNotEmpty()) {
                        EducationItem(details = sscDetails)
                    }

                    if (jscDetails.isNotEmpty()) {
                        EducationItem(details = jscDetails)
                    }

                    if (pscDetails.isNotEmpty()) {
                        EducationItem(details = pscDetails)
                    }
                }

            }
        }
    }
}

@Composable
fun EducationItem(details: String) {
    Column {
        // The 15-unit space above each entry separates consecutive education levels.
        Height(15)

        Text(
            text = details,
            style = Mulish.Bold.s16()
        )
    }
}

/**
 * Draws the signature image at the right end of a row, above a short line and a label.
 */
@Composable
fun Signature(imageUrl: String) {
    Row {
        // The weighted spacer pushes the signature column to the right edge.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Height(30)

            imageUrl.loadImage()

            // A 100dp divider under the image serves as the signature line, with the localized
            // label below it.
            Divider(modifier = Modifier.width(100.dp).padding(vertical = 3.dp))

            Text(text = getString(Strings.signature))
        }
    }
}

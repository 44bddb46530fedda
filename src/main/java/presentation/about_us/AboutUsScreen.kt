/*
 * Builds the About Us page from string resources: an intro paragraph in the header, then four
 * titled sections, all laid out by InformationPage with the caller's back action.
 */
package presentation.about_us

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.InformationPage
import common.ui.theme.Mulish

@Composable
fun AboutUsScreen(onBack: () -> Unit) {
    // teletalk_about_us already ends with the purpose heading and its sentence, so the sections
    // start with the vision.
    val data = listOf(
        Strings.teletalk_jobs_vision to Strings.teletalk_jobs_vision_details,
        Strings.teletalk_jobs_mission to Strings.teletalk_jobs_mission_details,
        Strings.why_teletalk_jobs to Strings.why_teletalk_jobs_details,
        Strings.teletalk_job_portal to Strings.teletalk_job_portal_details
    )
    // Each resource pair becomes one section whose single entry has a null subheading. For
    // example, the vision pair becomes vision heading to [null to vision details].
    InformationPage(
        title = getString(Strings.about_us),
        onBack = onBack,
        sections = data.map { getString(it.first) to listOf(null to getString(it.second)) },
        header = {
            Height(15)
            Text(
                text = getString(Strings.teletalk_about_us),
                textAlign = TextAlign.Justify,
                style = Mulish.Regular.s14()
            )
            Height(20)
        }
    )
}

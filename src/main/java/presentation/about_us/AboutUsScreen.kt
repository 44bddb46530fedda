package presentation.about_us

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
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
    Scaffold(topBar = {
        MyTopBar(
            title = getString(Strings.about_us),
            onBackPressed = onBack,
            2.dp
        )
    }, content = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = 15.dp
                )
            ) {
                item {
                    Height(15)
                    Text(
                        text = getString(Strings.teletalk_about_us),
                        textAlign = TextAlign.Justify,
                        style = Mulish.Regular.s14()
                    )
                    Height(20)
                }
                items(data.size) { index ->
                    Text(
                        text = getString(data[index].first),
                        style = Mulish.Bold.s16()
                    )
                    Height(10)
                    Text(
                        text = getString(data[index].second),
                        textAlign = TextAlign.Justify,
                        style = Mulish.Regular.s14()
                    )
                    Height(20)
                }
            }
        }
    })
}

/*
 * Shows one recruiter's private jobs under a top bar that carries the given title. On every
 * recomposition it reads the state of JobsByRecruiterScreenViewModel and picks one view. While a
 * load is running it shows a shimmer placeholder. An empty list gets a centred empty message, and
 * a non-empty list becomes a lazy list of job items. Tapping an item passes that job's id, a
 * filtered title and the recruiter id to the navigation callback.
 */
package presentation.private_job.jobs_by_recruiter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Height
import common.filterNavArgument
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.PrivateJobItem
import common.ui.theme.c_F7F7F7
import common.utils.UiText
import models.Message
import models.enums.ShimmerEffectType

@Composable
fun JobsByRecruiterScreen(
    recruiterId: Int,
    title: String,
    viewModel: JobsByRecruiterScreenViewModel,
    onBackPressed: () -> Unit,
    navigateToPrivateJobDetails: (jobId: Int, title: String, recruiterId: Int) -> Unit
) {
    // This call runs only while the state's recruiterId is null, so later recompositions skip it
    // once the view model holds an id.
    if (viewModel.state.value.recruiterId == null) {
        viewModel.setRecruiterIds(recruiterId)
    }

    Scaffold(topBar = { MyTopBar(title = title, onBackPressed = onBackPressed, elevation = 1.dp) },
        backgroundColor = c_F7F7F7,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues = paddingValues)) {
                //TopBar is above it

                if (viewModel.state.value.isLoadingJobList) {
                    // The loading check comes first, so a list from an earlier load stays hidden
                    // until the loading flag clears.
                    LoaderShimmerEffect(type = ShimmerEffectType.Category)
                } else if (viewModel.state.value.privateJobList.isEmpty()) {
                    // The column fills the whole padded box, so the empty message sits in the
                    // middle of the screen.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyMsg(
                            title = getString(Strings.no_jobs_found),
                            message = getString(Strings.no_jobs_available_at_this_moment),
                            1
                        )
                    }
                } else if (viewModel.state.value.privateJobList.isNotEmpty()) {
                    // The 15dp padding goes around the list's content, not each item, and it
                    // scrolls with the content.
                    LazyColumn(contentPadding = PaddingValues(15.dp)) {
                        // Items are built by index, and each lookup reads the current state value
                        // again, so every row reflects the latest list.
                        items(viewModel.state.value.privateJobList.size) { index ->
                            UiText.DynamicString(
                                Message(
                                    viewModel.state.value.privateJobList[index].recruiterProfile?.companyNameBn
                                        ?: viewModel.state.value.privateJobList[index].recruiterProfile?.companyName
                                        ?: "",
                                    viewModel.state.value.privateJobList[index].recruiterProfile?.companyName ?: ""
                                )
                            ).asString()
                            // A missing job id or recruiter id is sent as 0, and the screen title
                            // passes through filterNavArgument with "Job Details" before
                            // navigation.
                            PrivateJobItem(privateJob = viewModel.state.value.privateJobList[index], onItemClick = {
                                navigateToPrivateJobDetails(
                                    viewModel.state.value.privateJobList[index].id ?: 0,
                                    title.filterNavArgument("Job Details"),
                                    viewModel.state.value.privateJobList[index].recruiterId ?: 0
                                )
                            })
                            // This adds 10 units of vertical space after every job item, including
                            // the last one.
                            Height(10)
                        }
                    }
                } else {
                    MyUnexpectedError()
                }
            }
        })
}

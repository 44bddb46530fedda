/*
 * Renders the hot-jobs screen from the view model's state: a top bar, then a shimmer placeholder
 * while loading, otherwise an empty-state message or a scrolling list of job rows. An error stored
 * in the state is shown as a dialog over whatever content follows it. Tapping a row passes the job
 * id, a filtered company name and the recruiter id to the navigation callback. Every branch reads
 * state.value directly, so recomposition follows each state replacement the view model makes.
 */
package presentation.home.tabs.hot_jobs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import common.ui.dialog.MyDialog
import common.utils.UiText
import models.Message
import models.enums.ShimmerEffectType

@Composable
fun HotJobsTab(
    onBackPressed: () -> Unit,
    navigateToPrivateJobDetails: (jobId: Int, title: String, recruiterId: Int) -> Unit,
    viewModel: HotJobsViewModel
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MyTopBar(
            title = getString(Strings.private_hot_jobs),
            onBackPressed = onBackPressed,
            2.dp
        )

        when {
            // The state starts with isLoading true, so the shimmer shows from the first frame
            // until the flow emits an Error or a Success.
            viewModel.state.value.isLoading -> {
                LoaderShimmerEffect(
                    type = ShimmerEffectType.Category
                )
            }
            else -> {
                // On an error the list keeps its previous contents, so a failed first load shows
                // this dialog together with the empty message below.
                viewModel.state.value.responseError?.let { MyDialog(it) }
                if (viewModel.state.value.privateJobList.isEmpty()) {
                    Height(20)
                    EmptyMsg(
                        title = getString(Strings.no_job_found),
                        message = getString(Strings.hot_job_not_available_at_this_moment),
                        1
                    )
                } else if (viewModel.state.value.privateJobList.isNotEmpty()) {

                    LazyColumn(
                        contentPadding = PaddingValues(15.dp),
                    ) {
                        // One row per job, each followed by a 10 dp gap. bn tries companyNameBn,
                        // then companyName, then "-". en falls back to "-".
                        items(viewModel.state.value.privateJobList.size) { index ->
                            val message = Message(
                                bn = viewModel.state.value.privateJobList[index].recruiterProfile?.companyNameBn ?: viewModel.state.value.privateJobList[index].recruiterProfile?.companyName ?: "-",
                                en = viewModel.state.value.privateJobList[index].recruiterProfile?.companyName ?: "-"
                            )
                            // The name is resolved here in composable scope, so the click lambda
                            // captures a plain string rather than resolving text later.
                            val companyName = UiText.DynamicString(
                                value = message
                            ).asString()
                            // A null job id or recruiter id is sent to navigation as 0, and the
                            // company name is passed through filterNavArgument with "Job Details"
                            // before it is used as the title.
                            PrivateJobItem(
                                privateJob = viewModel.state.value.privateJobList[index],
                                onItemClick = {
                                    navigateToPrivateJobDetails(
                                        viewModel.state.value.privateJobList[index].id ?: 0,
                                        companyName.filterNavArgument("Job Details"),
                                        viewModel.state.value.privateJobList[index].recruiterId ?: 0
                                    )
                                }
                            )
                            Height(10)
                        }
                        // One 70 dp spacer after all rows lets the last job scroll further up than
                        // the list end.
                        item {
                            Height(70)
                        }
                    }
                } else {
                    MyUnexpectedError()
                }
            }
        }
    }
}

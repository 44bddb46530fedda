/*
 * Shows the jobs of one private organisation in a two-column grid under a top bar. On first
 * composition it gives the view model the organisation id. It then renders from the view model's
 * state: a shimmer while loading, an error dialog, an empty message, or the job grid. Composing
 * the last grid cell asks the view model for another page. Tapping a cell passes the job id, a
 * filtered title and the recruiter id to the navigation callback.
 */
package presentation.private_job.org

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.filterNavArgument
import common.formatZeroDigit
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.OrgItem
import common.ui.dialog.MyDialog
import common.utils.UiText

import models.Message
import models.enums.ShimmerEffectType

@Composable
fun PrivateJobOrgScreen(
    orgId: Int,
    title: String,
    viewModel: PrivateJobOrgViewModel,
    onBackPressed: () -> Unit,
    navigateToPrivateJobDetails: (jobId: Int, orgName: String, recruiterId: Int) -> Unit
) {
    // Only sets the id while the view model has none, so a recomposition, or a different orgId
    // argument later, does not replace it.
    if (viewModel.orgId == null) viewModel.setOrgId(orgId)

    Scaffold(
        topBar = { MyTopBar(title = title, onBackPressed = onBackPressed) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            val state = viewModel.state.value

            // Loading is checked before the error, so an error stays hidden while a load runs; the
            // list is shown only when neither applies.
            if (state.isLoading) {
                LoaderShimmerEffect(type = ShimmerEffectType.JobDetails)
            } else if (state.responseError != null) {
                MyDialog(message = state.responseError)
            } else {
                when {
                    state.privateJobOrg.privateOrgJobs.isEmpty() -> {
                        EmptyMsg(
                            title = getString(Strings.no_govt_job_found),
                            message = getString(Strings.govt_job_not_available_at_this_moment),
                            1
                        )
                    }
                    state.privateJobOrg.privateOrgJobs.isNotEmpty() -> {

                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // The count and every lookup read the current state, so jobs added by
                            // a later page extend the grid on recomposition.
                            items((viewModel.state.value.privateJobOrg.privateOrgJobs.size)) { i ->

                                // Load the next page once the last item is shown
                                if (i == viewModel.state.value.privateJobOrg.privateOrgJobs.size - 1) {
                                    viewModel.getNextPage()
                                }

                                val job = viewModel.state.value.privateJobOrg.privateOrgJobs[i]

                                // The first Message value falls back from jobTitleBn to jobTitle
                                // to "-", the second from jobTitle to "-"; with jobTitleBn null
                                // and jobTitle "Driver", both are "Driver".
                                val orgName = UiText.DynamicString(
                                    Message(
                                        job.jobTitleBn ?: job.jobTitle ?: "-",
                                        job.jobTitle ?: "-"
                                    )
                                ).asString()

                                // Missing data is filled in before display: no category gives an
                                // empty logo, and a null viewCount shows as a count of 0; on
                                // click, a null id is sent as -1 and a null recruiterId as 0.
                                OrgItem(
                                    logo = job.jobUtilitiesCategory?.icon ?: "",
                                    title = orgName,
                                    subtitle = "",
                                    totalOpening = "View count: ${(job.viewCount ?: 0).formatZeroDigit()}",
                                    onItemClick = {
                                        navigateToPrivateJobDetails(
                                            job.id ?: -1,
                                            orgName.filterNavArgument("Jobs"),
                                            viewModel.state.value.privateJobOrg.privateOrgJobs[i].recruiterId ?: 0
                                        )
                                    }
                                )
                            }
                        }
                    }
                    else -> MyUnexpectedError()
                }
            }
        }
    }
}

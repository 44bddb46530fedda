/*
 * Shows the list of government jobs the user has applied to, reading everything from the view
 * model's state on each recomposition. A loading flag shows a shimmer placeholder. An error shows
 * a dialog. An empty list shows an empty message. Otherwise a lazy list of cards appears, followed
 * by footer rows. Reaching the last card of a list with more than 19 entries calls
 * getMoreAppliedJobs on the view model. A spinner footer appears while isLoadingMore is true. The
 * private item composable draws every label and value pair on a card.
 */
package presentation.applied_job.govt_job

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.dialog.MyDialog
import common.ui.theme.C_3FC391
import common.ui.theme.C_E9E9E9
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white

import models.enums.ShimmerEffectType

@Composable
fun AppliedGovtJobScreen(
    viewModel: AppliedGovtJobViewModel,
    onBackPressed: () -> Unit,
    navigateToGovtJobDetails: (postType: Int, jobId: String, moduleType: Int) -> Unit
) {
    Scaffold(topBar = {
        MyTopBar("Applied Govt Jobs", onBackPressed, 2.dp)
    }, backgroundColor = C_F7F7F7, content = { paddingValues ->

        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            // Order matters here: loading wins over an error, and an error wins over the list, so
            // only one of the three states is ever drawn.
            if (viewModel.state.value.isLoading) LoaderShimmerEffect(ShimmerEffectType.GovtJob)
            else if (viewModel.state.value.responseError != null) {
                // The !! relies on the enclosing condition, which only reaches this branch when
                // responseError is non-null.
                MyDialog(
                    message = viewModel.state.value.responseError!!,
                )
            } else {
                // orEmpty makes a null list behave like an empty one, so a missing govtJobApplies
                // also shows the empty message rather than crashing.
                if (viewModel.state.value.appliedJobDto.govtJobApplies.orEmpty().isEmpty())
                    EmptyMsg(
                        title = getString(Strings.no_applied_job_found),
                        getString(Strings.no_applied_job_found_yet),
                        1
                    )
                else
                    if (viewModel.state.value.appliedJobDto.govtJobApplies.orEmpty()
                            .isNotEmpty()
                    ) {
                        LazyColumn {
                            // Cards are addressed by index into govtJobApplies. The paging call
                            // fires only when the list holds more than 19 entries and the card
                            // being composed is the last one. With 20 entries it fires at index
                            // 19, but a list of 12 never asks for more. It runs again whenever
                            // that last card recomposes.
                            items(viewModel.state.value.appliedJobDto.govtJobApplies!!.size) { index ->
                                // Request more items once the last loaded one is shown
                                if (viewModel.state.value.appliedJobDto.govtJobApplies!!.size > 19 && index == viewModel.state.value.appliedJobDto.govtJobApplies!!.size - 1) viewModel.getMoreAppliedJobs()
                                Box(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(start = 15.dp, end = 15.dp, top = 12.dp)
                                        .background(white, RoundedCornerShape(10.dp))
                                        .border(1.dp, C_E9E9E9, RoundedCornerShape(10.dp))
                                ) {
                                    Column(modifier = Modifier.padding(18.dp, 18.dp, 18.dp, 12.dp)) {
                                        // A null postName is shown as a dash so the card keeps its
                                        // title line.
                                        Text(
                                            viewModel.state.value.appliedJobDto.govtJobApplies!![index].postName
                                                ?: "-",
                                            color = C_3FC391,
                                            style = Mulish.Bold.s20()
                                        )
                                        Height(8)
                                        item(
                                            "Organization",
                                            viewModel.state.value.appliedJobDto.govtJobApplies!![index].organizationName
                                                ?: "-"
                                        )
                                        Height(8)
                                        Row {
                                            // The applied date keeps only the text before the
                                            // first "T", so a timestamp like "yyyy-MM-ddTHH:mm:ss"
                                            // shows just its date part. A null date shows an empty
                                            // string.
                                            item(
                                                "Applied Date:",
                                                viewModel.state.value.appliedJobDto.govtJobApplies!![index].appliedDate?.split(
                                                    "T"
                                                )?.first()
                                                    ?: ""
                                            )
                                            // The weighted spacer takes all leftover width in the
                                            // Row, pushing the fee block to the right edge
                                            // opposite the date.
                                            Spacer(Modifier.weight(1f))
                                            // A null fee is rendered as 0 through the Elvis
                                            // operator inside the string template.
                                            item(
                                                "Fee (TK)",
                                                "${viewModel.state.value.appliedJobDto.govtJobApplies!![index].fee ?: 0}"
                                            )
                                        }
                                        Height(7)
                                    }
                                }
                            }
                            // This footer row is emitted after all cards, so the spinner sits
                            // below the last card while more jobs load.
                            item {
                                if (viewModel.state.value.isLoadingMore) {
                                    Height(10); MyLoading()
                                }
                            }
                            // Trailing space keeps the last card or spinner from touching the
                            // bottom edge.
                            item {
                                Height(30)
                            }
                        }
                    } else MyUnexpectedError()
            }
        }
    })
}

/**
 * Stacks a small gray label above a bold black value with a 2-unit gap, and is used for
 * organization, date and fee.
 */
@Composable
private fun item(title: String, value: String) {
    Column {
        Text(title, color = Color.Gray, style = Mulish.Regular.s12())
        Height(2)
        Text(value, color = black, style = Mulish.Bold.s14())
    }
}

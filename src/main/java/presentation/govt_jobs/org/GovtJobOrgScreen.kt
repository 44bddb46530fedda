/*
 * Shows government job organisations as a two-column grid under a top bar with a back action. It
 * reads `viewModel.state` on every composition and picks a shimmer loader, an error dialog, an
 * empty message or the grid, checked in that order. The grid drives paging itself: composing the
 * last cell asks the view model for the next page. Each cell shows the organisation's logo, a
 * title in two languages, its short name and its number of openings. A click passes the
 * organisation id and a filtered title to the vacancy navigation callback.
 */
package presentation.govt_jobs.org

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun GovtJobOrgScreen(
    viewModel: GovtJobOrgModel,
    onBackPressed: () -> Unit,
    navigateToGovtJobOrgVacancy: (Int, String) -> Unit
) {
    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.govt_jobs),
                onBackPressed = onBackPressed
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        ) {
            // Order matters: first-page loading wins over an error, and an error wins over any
            // list. While later pages load, `isLoadingMore` is not checked here, so the grid stays
            // on screen. A failed later page shows the dialog in place of the items already
            // loaded.
            when {
                viewModel.state.value.isLoading -> LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)

                viewModel.state.value.responseError != null -> {
                    MyDialog(message = viewModel.state.value.responseError!!)
                }

                // Reached after a successful first page that returned no organisations, or
                // returned null data.
                viewModel.state.value.govtJobOrg.govtOrgJobs.isEmpty() -> {
                    EmptyMsg(
                        title = getString(Strings.no_govt_job_found),
                        message = getString(Strings.govt_job_not_available_at_this_moment),
                        1
                    )
                }

                viewModel.state.value.govtJobOrg.govtOrgJobs.isNotEmpty() -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(
                            start = 10.dp,
                            top = 10.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Cells are addressed by index into the current list, so appended pages
                        // simply extend the grid.
                        items(viewModel.state.value.govtJobOrg.govtOrgJobs.size) { index ->
                            // Reaching the last item requests the next page
                            if (index == viewModel.state.value.govtJobOrg.govtOrgJobs.size - 1) {
                                viewModel.getGovtOrgNext()
                            }
                            // A missing id becomes -1 and a missing name becomes "-", so
                            // navigation and display always receive values.
                            val orgId = viewModel.state.value.govtJobOrg.govtOrgJobs[index].id ?: -1
                            val orgName =
                                viewModel.state.value.govtJobOrg.govtOrgJobs[index].name ?: "-"
                            // The Bengali value falls back to the English name and then to "-".
                            // The resolved string serves as both the cell title and the navigation
                            // argument.
                            val title = UiText.DynamicString(
                                value = Message(
                                    bn = viewModel.state.value.govtJobOrg.govtOrgJobs[index].nameBn ?: viewModel.state.value.govtJobOrg.govtOrgJobs[index].name ?: "-",
                                    en = orgName
                                )
                            ).asString()
                            OrgItem(
                                logo = viewModel.state.value.govtJobOrg.govtOrgJobs[index].logo ?: "",
                                title = title,
                                subtitle = getString(Strings.short_name) + ": " + viewModel.state.value.govtJobOrg.govtOrgJobs[index].shortName,
                                totalOpening = "${getString(Strings.total_opening)}: ${(viewModel.state.value.govtJobOrg.govtOrgJobs[index].govtJobs?.size ?: 0).formatZeroDigit()}",
                                onItemClick = remember(navigateToGovtJobOrgVacancy, orgId, title) {{
                                    navigateToGovtJobOrgVacancy(orgId, title.filterNavArgument("Jobs"))
                                }}
                            )
                        }
                    }
                }

                else -> {
                    MyUnexpectedError()
                }
            }
        }
    }
}

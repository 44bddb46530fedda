package presentation.home.tabs.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Height
import common.Width
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.JobCountingItem
import common.ui.theme.C_1A6344
import domain.model.home.TotalList
import presentation.home.tabs.advanced_search.AdvancedSearchEvent
import presentation.home.tabs.advanced_search.AdvancedSearchFilterState
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.advanced_search.Option

/**
 * Shows four job counts from totalList as a two-by-two grid of cards; tapping an enabled card
 * opens the advanced search tab filtered to that count.
 */
@Composable
fun JobCounting(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel,
    enabled: Boolean,
    totalList: TotalList
) {
    // Top and side padding only; no bottom padding is added here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 15.06.dp, end = 15.dp)
    ) {
        // Each card takes weight(1f), so the two cards in a row always get equal width.
        Row {
            // Live Jobs
            JobCountingItem(
                title = getString(Strings.live_jobs),
                count = totalList.totalLiveJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                enabled = enabled,
            ) {
                // Resets the shared filter state to a default AdvancedSearchFilterState before the
                // option event, so earlier selections don't combine with the tapped filter. The
                // other three cards follow the same reset, event, search order.
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                // Each card sends its own event type with its own Option id and label; keep the
                // pair matched to the card.
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.LiveJobChanged(
                        Option(1, "Live Job")
                    )
                )
                // Runs last, after the filter is set, so the search uses only the tapped option.
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
            // Same 6 gap as the second row, keeping the columns aligned.
            Width(6)
            // Today Posted Jobs
            JobCountingItem(
                title = getString(Strings.posted_today),
                count = totalList.todayPostedJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                enabled = enabled,
            ) {
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.PostedTodayChanged(
                        Option(2, "Posted Today")
                    )
                )
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
        }
        Height(7.5f)
        Row {
            // Deadline Today Jobs
            JobCountingItem(
                title = getString(Strings.deadline_today),
                count = totalList.todayDeadlineJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                enabled = enabled,
            ) {
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.DeadlineTodayChanged(
                        Option(3, "Deadline Today")
                    )
                )
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
            Width(6)
            // Deadline Tomorrow Jobs
            JobCountingItem(
                title = getString(Strings.deadline_tomorrow),
                count = totalList.tomorrowDeadlineJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                enabled = enabled,
            ) {
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.DeadlineTomorrowChanged(
                        Option(4, "Deadline Tomorrow")
                    )
                )
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
        }
    }
}

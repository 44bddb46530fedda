package presentation.home.tabs.home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.icon_govt_job
import dorronix.composeapp.generated.resources.job_type_bg
import dorronix.composeapp.generated.resources.person_with_laptop
import dorronix.composeapp.generated.resources.private_job_icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import common.Height
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.JobTypeItem
import common.ui.theme.Mulish
import common.ui.theme.textShadow
import common.ui.theme.white
import domain.model.home.TotalList

import org.jetbrains.compose.resources.painterResource

import presentation.home.tabs.advanced_search.AdvancedSearchEvent
import presentation.home.tabs.advanced_search.AdvancedSearchFilterState
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.advanced_search.Option

// Banner with the government and private job type cards and the find-your-job heading.
// Tapping a card resets the advanced search filters, selects the organisation type and
// opens the advanced search tab.
@Composable
fun JobType(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel,
    enabled: Boolean,
    totalList: TotalList
) {
    Box(
        modifier = Modifier
            .height(149.dp)
            .padding(start = 15.dp, top = 10.dp, end = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the card width, and its height follows the aspect ratio.
        Image(
            painter = painterResource(Res.drawable.job_type_bg),
            contentDescription = "job_type_bg",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.FillWidth
        )
        // Filling the card makes TopEnd refer to the card's top-right corner.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn after the background, so it sits on top. At 200dp it is taller than the 149dp
            // card, and the -65dp y offset lifts it above the card's top edge. The 20dp x offset
            // pushes it past the right edge. Box does not clip its children, so the overflow stays
            // visible.
            Image(
                painter = painterResource(Res.drawable.person_with_laptop),
                contentDescription = "image_find_job",
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 20.dp, y = -65.dp),
                contentScale = ContentScale.Fit
            )
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 17.dp, vertical = 13.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row width 6:5. For example, a 330dp row gives 180dp to the
            // cards and 150dp to the heading.
            Column(
                modifier = Modifier.weight(6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The filter state is reset before the org type event so that filters from an
                // earlier search do not carry into this one. The search is then started after the
                // type is set.
                JobTypeItem(
                    title = getString(Strings.government_jobs),
                    jobCount = totalList.totalGovtJobs,
                    icon = Res.drawable.icon_govt_job,
                    enable = enabled,
                    onClick = {
                        AppStateManager.advancedSearchFilterState = AdvancedSearchFilterState()
                        advancedSearchViewModel.onEvent(
                            AdvancedSearchEvent.OrgTypeChanged(
                                Option(typeId = 1, name = "Govt Jobs")
                            )
                        )
                        activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
                    }
                )
                Height(10)
                // This mirrors the government card, with typeId 2 in place of 1.
                JobTypeItem(
                    title = getString(Strings.private_jobs),
                    jobCount = totalList.totalPrivateJobs,
                    icon = Res.drawable.private_job_icon,
                    enable = enabled,
                    onClick = {
                        AppStateManager.advancedSearchFilterState = AdvancedSearchFilterState()
                        advancedSearchViewModel.onEvent(
                            AdvancedSearchEvent.OrgTypeChanged(
                                Option(typeId = 2, name = "Private Jobs")
                            )
                        )
                        activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
                    }
                )
            }
            // fillMaxSize takes the row's full available height, so Arrangement.Bottom places the
            // heading at the lower right instead of the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(5f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = getString(Strings.find_your_great_job),
                    style = Mulish.Bold.s14().copy(color = white, shadow = textShadow),
                )
                // This keeps the heading 7 units above the bottom edge.
                Height(7)
            }
        }
    }
}

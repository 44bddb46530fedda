package presentation.home.tabs.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.maxLimit
import common.strings.Strings
import common.strings.getString
import common.ui.CustomIndicator
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.SectionTitle

import domain.model.home.GovtJobOrg

import models.enums.ShimmerEffectType

// Government jobs section: its title, a shimmer while loading, an empty message or a
// horizontal grid of job items followed by an indicator of the visible items.
@Composable
fun GovtJobs(
    navigateToGovtJob: () -> Unit,
    navigateToGovtJobOrgVacancy: (Int, String) -> Unit,
    govtJobOrg: GovtJobOrg,
    isLoading: Boolean = false
) {
    val pagerState = rememberLazyGridState()

    // derivedStateOf recomputes on every scroll but recomposes readers only when the resulting
    // index list changes, not on every frame.
    val visibleIndices by remember {
        derivedStateOf {
            val layoutInfo = pagerState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) return@derivedStateOf emptyList()

            val visible = visibleItemsInfo.toMutableList()

            // ---- Right side partial check ----
            val lastItem = visible.last()
            // The last item is checked against this sum of end and start offsets. The start offset
            // is negative when there is leading content padding, so the sum moves the edge in by
            // that padding.
            val viewportEnd = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
            val lastItemEnd = lastItem.offset.x + lastItem.size.width *0.5f  // X for horizontal grid

            // The last item counts as cut off once more than half its width lies past that edge.
            // The two trailing entries are then dropped.
            if (lastItemEnd > viewportEnd) {
                visible.removeLast()
                visible.removeLast()
            }

            // ---- Left side partial check ----
            val firstItem = visible.firstOrNull()
            if (firstItem != null) {
                // The first item counts as cut off when more than 45% of its width lies before the
                // viewport start.
                val firstItemStart = firstItem.offset.x + firstItem.size.width *0.45f  // X for horizontal grid
                val viewportStart = layoutInfo.viewportStartOffset

                if (firstItemStart < viewportStart) {
                    visible.removeFirst()
                    visible.removeFirst()
                }
            }
            visible.map { it.index }
        }
    }

    // The grid and the indicator both use this count. Zero or less shows the empty message
    // instead.
    val gridSize = maxLimit(govtJobOrg.govtOrgJobs.size, 18)

    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(
            title = getString(Strings.govt_jobs),
            onActionClick = { navigateToGovtJob() }
        )
        Height(7)
        if (isLoading) {
            LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        } else {
            if (gridSize <= 0) {
                EmptyMsg("No Job found", "Govt Job not available at this moment")
            } else {
                Box(
                    modifier = Modifier
                        .height(400.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyHorizontalGrid(
                        modifier = Modifier.fillMaxSize(),
                        rows = GridCells.Fixed(3),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        contentPadding = PaddingValues(horizontal = 15.dp),
                        state = pagerState
                    ) {
                        items(gridSize) { i ->
                            govtJobItem(govtJobOrg,navigateToGovtJobOrgVacancy, i)
                        }
                    }
                }
                CustomIndicator(size = gridSize, gap = 6, list = visibleIndices)
            }
        }
    }
}

/*
 * Shows the private job category screen: a scaffold whose top bar calls onBackPressed, and a body
 * driven by the view model's state. While the loading flag is set, a category shimmer placeholder
 * is shown. After loading, an empty list shows an empty-state message, and a non-empty list is
 * laid out in a two-column grid. The navigation callback is handed to each grid cell's content.
 */
package presentation.private_job.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.MyUnexpectedError

import models.enums.ShimmerEffectType

import presentation.home.tabs.home.PrivateJobCategoryItemContent

@Composable
fun PrivateJobCategory(
    viewModel: PrivateJosCategoryViewModel,
    onBackPressed: () -> Unit,
    navigateToPrivateJobsByCategory: (Int, String) -> Unit
) {
    // The grid state is remembered outside the branches, so the scroll position is kept when state
    // changes cause recomposition.
    val gridState = rememberLazyGridState()
    Scaffold(
        topBar = {
            MyTopBar(getString(Strings.browse_category), onBackPressed, 1.dp)
        }
    ) {
        // The scaffold's inner padding keeps the body below the top bar.
        Box(modifier = Modifier.padding(it)) {
            // The loading flag is checked before the list, so the shimmer wins even while the list
            // is still empty.
            if (viewModel.state.value.isLoadingPrivateJobCategoryList) {
                LoaderShimmerEffect(ShimmerEffectType.Category)
            } else {
                when {
                    viewModel.state.value.privateJobCategory.isEmpty() -> {
                        EmptyMsg(
                            getString(Strings.no_category_found),
                            getString(Strings.private_job_category_not_available_at_this_moment)
                        )
                    }

                    viewModel.state.value.privateJobCategory.isNotEmpty() -> {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                            state = gridState,
                            contentPadding = PaddingValues(15.dp, 10.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)

                        ) {
                            // Items are generated by count, so each cell receives only its index;
                            // for example, 5 categories give indices 0 to 4, filling three rows
                            // with one cell in the last.
                            items(viewModel.state.value.privateJobCategory.size) {
                                // PrivateJobCategoryItemContent returns a function, which is
                                // called at once with the grid item scope and the index, along
                                // with the whole list.
                                PrivateJobCategoryItemContent(viewModel.state.value.privateJobCategory, navigateToPrivateJobsByCategory)(this, it)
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

}

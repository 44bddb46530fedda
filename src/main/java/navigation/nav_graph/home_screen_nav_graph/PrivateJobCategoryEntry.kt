/*
 * Shows the private job category list and, when a category is picked, pushes the jobs-by-category
 * route with the category id and name as trailing segments.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.private_job.category.PrivateJobCategory
import presentation.private_job.category.PrivateJosCategoryViewModel

internal class PrivateJobCategoryEntry(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(it: BackStackEntry) {
        val model = koinViewModel<PrivateJosCategoryViewModel>()
        PrivateJobCategory(
            viewModel = model,
            navigateToPrivateJobsByCategory = { categoryId, categoryName ->
                navigator.navigate(route ="${PrivateJovNavGraph.PrivateJobsByCategory.route}/$categoryId/$categoryName")
            },
            onBackPressed = { navigator.popBackStack() }
        )
    }
}

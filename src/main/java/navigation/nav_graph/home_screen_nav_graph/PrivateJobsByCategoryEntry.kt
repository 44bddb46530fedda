/*
 * Rebuilds a category's job list from the back-stack path. It parses the category id and name out
 * of the path, injects the id into the Koin view model, and shows the decoded name as the title.
 */
package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.decodeNavArgument
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import org.koin.core.parameter.parametersOf
import presentation.private_job.jobs_by_category.PrivateJobsByCategory
import presentation.private_job.jobs_by_category.PrivateJosByCategoryViewModel

internal class PrivateJobsByCategoryEntry(
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke(backStackEntry: BackStackEntry) {

        // path is "<route>/<categoryId>/<categoryName>"
        val id = backStackEntry.path.split("/")[1].toInt()
        // With a path such as jobs/12/Engineering, split gives jobs, 12 and Engineering, so id is
        // 12 and name is Engineering; a non-numeric id segment makes toInt throw.
        val name = backStackEntry.path.split("/")[2]
        // Keyed on id so the parameters lambda keeps its identity across recompositions and is
        // rebuilt only when the category changes.
        val parameters = remember(id) { { parametersOf(id) } }

        val model = koinViewModel<PrivateJosByCategoryViewModel>(parameters = parameters)

        PrivateJobsByCategory(
            title = decodeNavArgument(name),
            viewModel = model,
            onBackPressed = { navigator.popBackStack() },
            navigateToPrivateJobDetails = { jobId, jobTitle, recruiterId ->
                navigator.navigate(route =PrivateJovNavGraph.PrivateJobDetails.route + "/$jobId/$jobTitle/$recruiterId")
            }
        )
    }
}

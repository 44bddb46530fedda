package navigation.nav_graph.home_screen_nav_graph

import androidx.compose.runtime.Composable
import common.decodeNavArgument
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackStackEntry
import moe.tlaster.precompose.navigation.Navigator
import navigation.PrivateJovNavGraph
import presentation.private_job.jobs_by_recruiter.JobsByRecruiterScreen
import presentation.private_job.jobs_by_recruiter.JobsByRecruiterScreenViewModel

class JobsByRecruiterRoute(private val navigator: Navigator) {
    @Composable
    operator fun invoke(entry: BackStackEntry) {
        // Expects "<route>/<recruiterId>/<name>". The name is decoded after splitting, so a
        // literal "/" must not appear in it.
        val args = entry.path.split("/")
        val recruiterId = args[1].toInt()
        val title = args[2]
        // Vacancy routes carry only id, title and recruiter id, so the details route treats the job
        // as active. Inside that lambda, title shadows the recruiter name.
        JobsByRecruiterScreen(
            recruiterId = recruiterId,
            title = decodeNavArgument(title),
            viewModel = koinViewModel(JobsByRecruiterScreenViewModel::class),
            onBackPressed = {navigator.popBackStack()},
            navigateToPrivateJobDetails = {id, title, jobRecruiterId ->
                navigator.navigate("${PrivateJovNavGraph.PrivateJobDetails.route}/$id/$title/$jobRecruiterId")
            }
        )
    }
}

package presentation.my_resume.all_job_cv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import common.completeLink
import common.strings.Strings
import common.strings.getString

class AllJobCvScreenTopBar(private val viewModel: AllJobsCvViewModel): @Composable RowScope.() -> Unit  {

    @Composable
    override fun invoke(scope: RowScope) {
        // A missing resume falls back to an empty string, so completeLink never receives null.
        val resume = viewModel.state.value.details?.jobSeekerProfile?.resume ?: ""

        resume.completeLink()
        Strings.share_resume.getString()
    }
}

package presentation.applied_job.govt_job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

// Spacing item placed in the applied government job list
internal val `ComposableSingletons$AppliedGovtJobScreenKt$1`: @Composable LazyItemScope.() -> Unit = {
    Height(20)
}

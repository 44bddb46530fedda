/*
 * Exposes one stored composable lambda that adds a 20-unit Height spacer as a lazy list item.
 */
package presentation.applied_job.govt_job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$AppliedGovtJobScreenKt` {
    val lambda_1: @Composable LazyItemScope.() -> Unit = `ComposableSingletons$AppliedGovtJobScreenKt$1`
}

/*
 * Renders the job's application-process block as a column inside a lazy list item, using the
 * details currently held in the view model state. Each application channel that is not null
 * becomes one label-to-value entry. The entries are passed to ApplyProcess, followed by 20 units
 * of spacing. On each layout pass the column writes its pixel height into the caller's heights map
 * under key 5, next to the other-benefits section's key 4.
 */
package presentation.private_job.job_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

import common.Height

internal class PrivateJobApplicationProcessSection(
    private val heights: MutableMap<Int, Int>,
    private val viewModel: PrivateJobDetailsViewModel,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) = with(itemScope) {

        Column(
            // Records this section's rendered height under index 5
            modifier = Modifier
                .onGloballyPositioned { heights[5] = it.size.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // mutableMapOf keeps insertion order, so the channels appear in the order they are
            // added below.
            val applicationProcessItems = mutableMapOf<String, String>().apply {
                // A null field gets no entry at all. Because each check and each read goes back to
                // the state, the empty-string fallback is only used if the field becomes null
                // between the two.
                if (viewModel.state.value.details?.applicationSiteUrl != null) {
                    this["Apply via company website:"] =
                        viewModel.state.value.details?.applicationSiteUrl ?: ""
                }
                if (viewModel.state.value.details?.applicationWithEmail != null) {
                    this["Apply through Email at:"] =
                        viewModel.state.value.details?.applicationWithEmail ?: ""
                }
                if (viewModel.state.value.details?.applicationLinkedInUrl != null) {
                    this["Apply through LinkedIn:"] =
                        viewModel.state.value.details?.applicationLinkedInUrl ?: ""
                }
                if (viewModel.state.value.details?.sendHardCopy != null) {
                    this["Send Hard Copy Of application:"] =
                        viewModel.state.value.details?.sendHardCopy ?: ""
                }
            }

            // Receives only the channels that were present, so an empty map is possible when all
            // four fields are null.
            ApplyProcess(applyMedial = applicationProcessItems)
            Height(20)
        }
    }
}

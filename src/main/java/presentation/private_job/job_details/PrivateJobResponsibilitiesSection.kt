/*
 * Draws the responsibilities block as a title and the responsibilities text, rendered as HTML by
 * JobContext. It records the rendered height in the heights map shared with the sibling sections.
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
import common.strings.Strings
import common.strings.getString

/**
 * Responsibilities section; missing text shows "-".
 */
internal class PrivateJobResponsibilitiesSection(
    private val heights: MutableMap<Int, Int>,
    private val viewModel: PrivateJobDetailsViewModel,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) = with(itemScope) {

        Column(
            // Records this section's rendered height under index 2
            modifier = Modifier
                .onGloballyPositioned { heights[2] = it.size.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SectionTitle(Strings.responsibilities.getString())
            Height(10)
            // The field is used as it is, with no Bengali lookup. A null details object or a null
            // field both show "-".
            JobContext(html = viewModel.state.value.details?.jobResponsibilities ?: "-")
            Height(20)
        }
    }
}

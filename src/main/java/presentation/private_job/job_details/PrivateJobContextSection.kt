/*
 * Draws the job context block of the private job details list as a title, a spacer and the context
 * text rendered as HTML. It reads details from the view model state on each composition, so the
 * text follows the details once they load. Its measured height goes into the heights map, which
 * the sibling sections also fill under their own keys.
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
import common.utils.UiText

import models.Message

/**
 * Job context section. The Bengali text falls back to the English text, then to "-".
 */
internal class PrivateJobContextSection(
    private val heights: MutableMap<Int, Int>,
    private val viewModel: PrivateJobDetailsViewModel,
) {

    /**
     * Invoked as section(itemScope); with(itemScope) makes the LazyItemScope the receiver for the
     * body.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) = with(itemScope) {

        Column(
            // Records this section's rendered height under index 1
            modifier = Modifier
                .onGloballyPositioned { heights[1] = it.size.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SectionTitle(Strings.job_context.getString())
            Height(10)

            val details = viewModel.state.value.details
            // asString() turns the two-language Message into one string. For example, with
            // jobContextBn null and jobContext "Sales", both slots hold "Sales".
            JobContext(
                html = UiText.DynamicString(
                    Message(
                        bn = details?.jobContextBn ?: details?.jobContext ?: "-",
                        en = details?.jobContext ?: "-"
                    )
                ).asString()
            )
            Height(20)
        }
    }
}

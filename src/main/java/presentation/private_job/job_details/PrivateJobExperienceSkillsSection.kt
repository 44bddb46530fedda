/*
 * Draws the experience and skills block as a title and a bullet list built from the job details.
 * It stores its measured height in the heights map shared with the other sections. State is read
 * again on each composition, so the list fills in once the details load.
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
 * Experience and skills section: education, skills and additional requirements, one bullet each,
 * in that order. A null field adds nothing.
 */
internal class PrivateJobExperienceSkillsSection(
    private val heights: MutableMap<Int, Int>,
    private val viewModel: PrivateJobDetailsViewModel,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) = with(itemScope) {

        Column(
            // Records this section's rendered height under index 3
            modifier = Modifier
                .onGloballyPositioned { heights[3] = it.size.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SectionTitle(Strings.experience_skills.getString())
            Height(10)

            val details = viewModel.state.value.details
            // Of the three fields, only additional requirements is localized. Its Bengali text
            // falls back to the English one, and UiText resolves it before it joins the list.
            val additionalRequirements = details?.additionalRquirements?.let {
                UiText.DynamicString(Message(bn = details.additionalRquirementsBn ?: it, en = it)).asString()
            }
            // When details is null, all three values are null and the list is empty. For example,
            // education "BSc" with the other two null gives one bullet.
            BulletList(list = listOfNotNull(details?.education, details?.skills, additionalRequirements))
            Height(20)
        }
    }
}

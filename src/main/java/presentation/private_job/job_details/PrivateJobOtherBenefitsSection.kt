/*
 * Renders the job's other-benefits block as a titled bullet list inside a lazy list item, built
 * from the view model's current details. Compensation is split on commas. The lunch-facilities and
 * salary-review ids are turned into enum display names, and the festival bonus count is added as
 * text. Any null field adds nothing. On each layout pass the column writes its pixel height into
 * the shared heights map under key 4.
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

import models.enums.LunchFacilitiesType
import models.enums.SalaryReviewType

internal class PrivateJobOtherBenefitsSection(
    private val heights: MutableMap<Int, Int>,
    private val viewModel: PrivateJobDetailsViewModel,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) = with(itemScope) {

        Column(
            // Records this section's rendered height under index 4
            modifier = Modifier
                .onGloballyPositioned { heights[4] = it.size.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SectionTitle(Strings.other_benefits.getString())
            Height(10)

            // The bullets appear in the order they are added: compensation items, then lunch,
            // salary review and festival bonus.
            val otherBenefits = mutableListOf<String>().apply {
                // For example, "Medical, Transport" splits into "Medical" and "Transport", because
                // trim removes the space after each comma.
                if (viewModel.state.value.details?.compensation != null) {
                    addAll(
                        elements = viewModel.state.value.details?.compensation!!
                            .split(",").map { it.trim() }
                    )
                }
                if (viewModel.state.value.details?.lunchFacilities != null) {
                    // Finds the enum entry whose id equals the stored id. If no entry matches, the
                    // display name falls back to an empty string, so the bullet reads " Lunch
                    // facilities" with a leading space.
                    val lunchFacilitiesType = LunchFacilitiesType.entries
                        .find { lunchFacilitiesType ->
                            lunchFacilitiesType.id ==
                                    (viewModel.state.value.details?.lunchFacilities ?: 0)
                        }
                    add(
                        "${lunchFacilitiesType?.displayName ?: ""} Lunch facilities"
                    )
                }
                if (viewModel.state.value.details?.salaryReview != null) {
                    // Uses the same id lookup and empty-name fallback as lunch facilities.
                    val salaryReviewType = SalaryReviewType.entries
                        .find { salaryReviewType ->
                            salaryReviewType.id ==
                                    (viewModel.state.value.details?.salaryReview ?: 0)
                        }
                    add(
                        "${salaryReviewType?.displayName ?: ""} salary review"
                    )
                }
                if (viewModel.state.value.details?.festivalBonus != null) {
                    val festivalBonus = viewModel.state.value.details?.festivalBonus ?: 0
                    // A stored value of 2 produces the bullet "2 festival bonus".
                    add("$festivalBonus festival bonus")
                }
            }

            BulletList(list = otherBenefits)
            Height(20)
        }
    }
}

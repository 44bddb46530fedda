/*
 * Renders one private job category cell of a lazy grid from the list entry at index, and navigates
 * with that category's id and its title.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import common.filterNavArgument
import common.ui.PrivateJobCategoryItem
import common.utils.UiText
import domain.model.private_job.PrivateJobCategory
import models.Message

class PrivateJobCategoryItemContent(
    private val category: List<PrivateJobCategory>,
    private val navigateToPrivateJobsByCategory: (Int, String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The title is resolved in the current language before any click, and this localized text,
        // filtered with "JCategory", becomes the navigation string.
        val categoryTitle = UiText.DynamicString(
            Message(
                bn = category[index].nameBn,
                en = category[index].name
            )
        ).asString()

        PrivateJobCategoryItem(
            onItemClick = {
                navigateToPrivateJobsByCategory(
                    category[index].id,
                    categoryTitle.filterNavArgument("JCategory")
                )
            },
            category = category[index]
        )
    }
}

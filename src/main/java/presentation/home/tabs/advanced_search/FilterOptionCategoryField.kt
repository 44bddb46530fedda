/*
 * Renders the category filter as a lazy list item by reading the view model's current state. While
 * utilities load it shows a loading indicator; otherwise it shows a category dropdown or a
 * fallback text. A chosen category id goes to the filter option's onCategoryChange, and the item
 * is framed by Height(20) spacers.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import common.Height
import common.ui.MyLoading
import common.ui.ProfileDropdown

internal class FilterOptionCategoryField(
    private val viewModel: AdvancedSearchViewModel,
    private val categoryId: Int?,
    private val filterOption: FilterOption
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Height(20)

        if (viewModel.state.value.isUtilitiesLoading) {
            MyLoading()
        } else {
            viewModel.state.value.jobUtilitiesCategoriesDto?.let { dto ->
                if (dto.count > 0) {
                    ProfileDropdown(
                        items = dto.jobUtilitiesCategories.map {
                            mapOf(
                                "id" to it.id,
                                "displayName" to it.name
                            )
                        },
                        selectedId = categoryId?: -1,
                        label = "Category",
                        placeholder = "Select a category",
                        onItemSelect = {
                            filterOption.onCategoryChange?.invoke(it)
                        }
                    )
                    Height(20)
                    // Returning here skips the fallback text and the closing spacer, so the
                    // Height(20) just above stands in for that spacer.
                    return
                }
            }
            Text("No Category found", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        }
        Height(20)
    }

}

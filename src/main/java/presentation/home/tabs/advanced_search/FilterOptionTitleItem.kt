/*
 * Renders one title entry in the advanced search title column and switches the active filter
 * section when tapped. Whether it is selected is worked out on each composition by comparing this
 * entry's title with selectedTitle in AppStateManager's shared filter state, so the highlight
 * follows that state rather than any local flag. Entries from index 2 onward appear only when
 * their tabs list contains the current organisation type's id. A tap dismisses the keyboard and
 * focus, then sends TitleChanged with this title to the view model.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import common.manager.AppStateManager
import common.ui.theme.C_34A853
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.defaultDividerColor

internal class FilterOptionTitleItem(
    private val viewModel: AdvancedSearchViewModel,
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Titles are compared by string equality, so two entries with the same title would both
        // highlight.
        val isSelected =
            viewModel.filterOptions[index].title ==
                    AppStateManager.advancedSearchFilterState.value.selectedTitle

        // The first two options are always shown; the rest only for their organisation types
        if (index >= 2) {
            val viewOrgIds = viewModel.filterOptions[index].tabs
            val orgType = AppStateManager.advancedSearchFilterState.value.orgType

            // Returning early emits nothing for this index, not even the Divider, so hidden
            // entries leave no gap. For example, index 3 whose tabs lack the current orgType id is
            // skipped entirely.
            if (!viewOrgIds.contains(orgType?.id)) {
                return
            }
        }
        Row(
            modifier = Modifier.clickable {
                keyboard?.hide()
                // Passing true forces focus to clear, so a field being edited loses focus before
                // the section changes.
                focusManager.clearFocus(true)
                viewModel.onEvent(
                    AdvancedSearchEvent.TitleChanged(
                        viewModel.filterOptions[index].title
                    )
                )
            }
        ) {
            // This 4dp accent bar on the left is green only for the selected title. When not
            // selected it is transparent but keeps its width, so every title stays aligned.
            Box(
                modifier = Modifier
                    .height(53.dp)
                    .width(4.dp)
                    .background(
                        if (isSelected) {
                            C_34A853
                        } else {
                            Color.Transparent
                        }
                    )
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 16.dp, top = 16.dp, bottom = 14.dp),
                color = if (isSelected) C_34A853 else black,
                text = viewModel.filterOptions[index].title,
                style = Mulish.SemiBold.s14()
            )

            // A 1dp vertical line on the row's right edge, the same 53dp height as the accent bar.
            Box(
                modifier = Modifier
                    .height(53.dp)
                    .width(1.dp)
                    .background(
                        defaultDividerColor
                    )
            )
        }
        // The Divider sits under each visible entry, outside the clickable Row.
        Divider()
    }
}

/*
 * Emits one Tab per item, with a TabLabel as its text. A tab is selected when its index equals
 * selectedTabIndex. Clicking a tab writes its index into that shared state, which updates both
 * tabs and labels.
 */
package presentation.profile.other_details

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import domain.model.TabItem

private class TabRowContent(
    private val tabItems: List<TabItem>,
    private val selectedTabIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        tabItems.forEachIndexed { index, item ->
            val selected = index == selectedTabIndex.intValue
            // Keyed by index, each tab keeps the same click lambda across recompositions.
            val onClick = remember(index) {
                { selectedTabIndex.intValue = index }
            }

            Tab(
                selected = selected,
                onClick = onClick,
                text = {
                    TabLabel(
                        tabItem = item,
                        index = index,
                        selectedTabIndex = selectedTabIndex
                    )()
                }
            )
        }
    }
}

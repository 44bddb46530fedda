/*
 * Draws one Tab for each entry in tabItems, using the entry's list position as its tab index.
 * Tapping a tab writes that index into the shared selectedTabIndex. The same state is read by each
 * label and by the add button.
 */
package presentation.profile.education_training

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import common.ui.theme.C_F7F7F7

import domain.model.TabItem

internal class TabItemsContent(
    private val tabItems: List<TabItem>,
    private val selectedTabIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // A tab is marked selected by its position, not by its content, so two equal items still
        // count as separate tabs.
        tabItems.forEachIndexed { index, tabItem ->
            Tab(
                selected = index == selectedTabIndex.intValue,
                onClick = { selectedTabIndex.intValue = index },
                text = {
                    TabLabelContent(
                        tabItem = tabItem,
                        index = index,
                        selectedTabIndex = selectedTabIndex
                    ).invoke()
                },
                selectedContentColor = C_F7F7F7
            )
        }
    }
}

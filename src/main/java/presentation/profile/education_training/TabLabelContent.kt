/*
 * Draws a tab's title in bold green when its index equals the shared selected index, and in
 * regular gray otherwise. For example, with selectedTabIndex at 1, the label with index 1 is bold
 * green and the label with index 0 is regular gray.
 */
package presentation.profile.education_training

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color

import common.ui.theme.c_56C596
import common.ui.theme.Mulish

import domain.model.TabItem

internal class TabLabelContent(
    private val tabItem: TabItem,
    private val index: Int,
    private val selectedTabIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        Text(
            text = tabItem.title,
            color = if (index == selectedTabIndex.intValue) c_56C596 else Color.Gray,
            style = if (index == selectedTabIndex.intValue) Mulish.Bold.s14()
            else Mulish.Regular.s14(),
        )
    }
}

/*
 * Shows a tab title as text. It uses color C_56C596 with bold style when index equals the shared
 * selectedTabIndex, and gray regular otherwise.
 */
package presentation.profile.other_details

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import common.ui.theme.C_56C596
import common.ui.theme.Mulish
import domain.model.TabItem

internal class TabLabel(
    private val tabItem: TabItem,
    private val index: Int,
    private val selectedTabIndex: MutableIntState
) {

    @Composable
    operator fun invoke() {
        // Reading intValue here subscribes this label, so changing the selected index recomposes
        // it.
        Text(
            text = tabItem.title,
            color = if (index == selectedTabIndex.intValue) C_56C596 else Color.Gray,
            style = if (index == selectedTabIndex.intValue) Mulish.Bold.s14() else Mulish.Regular.s14()
        )
    }
}

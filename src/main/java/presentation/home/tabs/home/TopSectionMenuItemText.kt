/*
 * Shows a menu item's label as plain default-styled Text; the RowScope receiver goes unused.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.MenuItemText(
    item: String,
) {
    Text(
        text = item,
    )
}

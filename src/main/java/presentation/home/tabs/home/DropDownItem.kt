/*
 * One dropdown entry with id, label, icon, click callback and a submenu flag (default false).
 */
package presentation.home.tabs.home

import androidx.compose.ui.graphics.vector.ImageVector

data class DropDownItem(
    val id: Int,
    val text: String,
    val icon: ImageVector,
    val isSubMenu:Boolean = false,
    val onClick: () -> Unit
)

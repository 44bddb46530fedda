/*
 * Draws one dropdown menu row: a leading icon, the item's label and, only when the item's id is in
 * menuHasSubmenus, a trailing arrow pushed to the right edge. Submenu items are indented further
 * and their icon is tinted white instead of C_007456. The three MutableState flags are only read
 * here, so the caller owns and toggles them; because they are read during composition, the arrow
 * updates when they change.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Width
import common.ui.theme.C_007456
import common.ui.theme.Mulish
import common.ui.theme.white

@Composable
internal fun RowScope.DropdownContent(
    item: DropDownItem,
    menuHasSubmenus: List<Int>,
    index: Int,
    expandedResume: MutableState<Boolean>,
    expandedAppliedJob: MutableState<Boolean>,
    expandedWishlistList: MutableState<Boolean>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            modifier = Modifier.size(25.dp),
            imageVector = item.icon,
            contentDescription = "icon_${item.text}",
            tint = if (item.isSubMenu) white else C_007456
        )
        Width(13)
        if (item.isSubMenu)
            // Submenu items get 13 + 20 = 33 dp between icon and label, top-level items 13 dp.
            Width(20)
        Text(
            text = item.text,
            style = Mulish.SemiBold.s14(),
            modifier = Modifier.fillMaxHeight(),
        )
        if (menuHasSubmenus.contains(item.id)) {
            // The weighted spacer takes all leftover width, so the arrow sits at the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow points down while the item's submenu is expanded
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight.let {
                    // Only ids 2, 5 and 6 are tied to a flag (expandedResume, expandedAppliedJob,
                    // expandedWishlistList); any other id listed in menuHasSubmenus always shows
                    // the right arrow.
                    if (item.id == 2 && expandedResume.value || item.id == 5 && expandedAppliedJob.value || item.id == 6 && expandedWishlistList.value)
                        Icons.Default.KeyboardArrowDown else it
                },
                "${"icon_${item.text}"}$index",
                modifier = Modifier.size(16.dp),
                tint = Color.Gray
            )

        }
    }
}

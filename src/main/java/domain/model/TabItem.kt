package domain.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One tab of a TabRow: its label and the icons shown while it is not selected and while it is.
 */
data class TabItem(
    val title: String,
    val unselectedIcon: ImageVector = Icons.Outlined.Circle,
    val selectedIcon: ImageVector = Icons.Filled.Circle
)

/*
 * Supplies a reusable composable lambda that draws the Material filled plus icon.
 */
package presentation.profile.other_details

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

/**
 * A null contentDescription leaves the icon unlabelled for accessibility services.
 */
internal val addIcon: @Composable() () -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
}

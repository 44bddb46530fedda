/*
 * Shows the filled Material Add icon, and the null content description marks it as decorative for
 * accessibility.
 */
package presentation.profile.employment

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

@Composable
internal fun EmploymentAddIcon() {
    Icon(Icons.Default.Add, contentDescription = null)
}

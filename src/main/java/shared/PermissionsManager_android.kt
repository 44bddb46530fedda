/*
 * Keeps one PermissionsManager per call site, so recomposition reuses the same instance.
 */
package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun createPermissionsManager(callback: PermissionCallback): PermissionsManager {
    return remember { PermissionsManager(callback) }
}

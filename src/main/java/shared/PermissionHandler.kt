package shared

import androidx.compose.runtime.Composable

/**
 * Asks for and checks the permissions the file upload needs. Results reach the caller only
 * through its PermissionCallback.
 */
interface PermissionHandler {
    @Composable
    fun askPermission(permission: PermissionType)

    @Composable
    fun isPermissionGranted(permission: PermissionType): Boolean

    @Composable
    fun launchSettings()
}

interface PermissionCallback {
    fun onPermissionStatus(permission: PermissionType, status: PermissionStatus)
}

enum class PermissionType {
    CAMERA,
    GALLERY
}

enum class PermissionStatus {
    GRANTED,
    SHOW_RATIONAL
}

/*
 * Handles camera and gallery permissions from Compose and reports the results to the
 * PermissionCallback given at construction. askPermission checks the camera permission through an
 * accompanist permission state and either reports a status or asks the system. isPermissionGranted
 * reads the current grant without prompting. launchSettings opens this app's system details
 * screen. Every method is @Composable, so each must be called from composition.
 */
package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch

/**
 * The opt-in is required because the accompanist permission APIs used below are marked
 * experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionsManager(private val callback: PermissionCallback) : PermissionHandler {

    @Composable
    override fun askPermission(permission: PermissionType) {

        // Lifecycle owner whose scope launches the permission request
        val lifeCycleOwner = LocalLifecycleOwner.current
        when (permission) {
            PermissionType.CAMERA -> {
                val cameraPermissionState =
                    rememberPermissionState(android.Manifest.permission.CAMERA)

                // Check the status and request the permission if needed
                LaunchedEffect(cameraPermissionState) {
                    // The status is read once, when the effect starts; the effect restarts only if
                    // cameraPermissionState changes identity, not on every recomposition.
                    val status = cameraPermissionState.status

                    if (!status.isGranted) {
                        // When the user has denied before and may still be asked, the caller gets
                        // SHOW_RATIONAL so it can explain first; no system dialog is shown on this
                        // path.
                        if (status.shouldShowRationale) {
                            // Show rationale before requesting permission
                            callback.onPermissionStatus(
                                permission = permission,
                                status = PermissionStatus.SHOW_RATIONAL
                            )
                        } else {
                            // Request the permission
                            lifeCycleOwner.lifecycleScope.launch {
                                // The user's answer updates cameraPermissionState.status; the
                                // callback is not called on this path.
                                cameraPermissionState.launchPermissionRequest()
                            }
                        }
                    } else {
                        // Permission is granted
                        callback.onPermissionStatus(
                            permission = permission,
                            status = PermissionStatus.GRANTED
                        )
                    }
                }
            }

            // On Android, gallery permission is always granted
            PermissionType.GALLERY -> {
                // This call sits directly in composition rather than in an effect, so GRANTED is
                // reported again on each recomposition of askPermission.
                callback.onPermissionStatus(
                    permission = permission,
                    status = PermissionStatus.GRANTED
                )
            }
        }
    }

    @Composable
    override fun isPermissionGranted(permission: PermissionType): Boolean {
        return when (permission) {
            // Check camera permission status
            PermissionType.CAMERA -> {
                // Reading the status never prompts, and since the state is remembered the caller
                // recomposes when the grant changes.
                rememberPermissionState(android.Manifest.permission.CAMERA).status.isGranted
            }
            // On Android, gallery permission is always granted
            PermissionType.GALLERY -> {
                true
            }
        }
    }

    @Composable
    override fun launchSettings() {
        val context = LocalContext.current
        val intent = android.content.Intent(
            // Open app details settings
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", context.packageName, null)
        )
        context.startActivity(intent)
    }

}

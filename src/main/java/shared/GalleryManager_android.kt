/*
 * Android side of GalleryManager: launch opens the system photo picker limited to images and wraps
 * the chosen picture as a SharedImage.
 */
package shared

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberGalleryManager(onResult: (SharedImage?) -> Unit): GalleryManager {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    // The photo picker returns null when the user backs out without choosing.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            // A null uri skips this, so onResult runs only when an image was chosen. A picture
            // that fails to decode still arrives, as a SharedImage holding null.
            onResult(SharedImage(BitmapUtils.getBitmapFromUri(uri, contentResolver)))
        }
    }

    return remember {
        GalleryManager {
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}

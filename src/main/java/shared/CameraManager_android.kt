package shared

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.brividex.alljobs.ComposeFileProvider

@Composable
fun rememberCameraManager(onResult: (SharedImage) -> Unit): CameraManager {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    // Create a remember state to store the file URI
    var imageUri by remember { mutableStateOf(Uri.EMPTY) }

    // Launcher to take a photo and get the image
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Only a successful capture reaches this point. The camera wrote the photo to
            // imageUri.
            val bitmap = BitmapUtils.getBitmapFromUri(imageUri, contentResolver)
            onResult(SharedImage(bitmap))
        }
    }

    // Remembered, so recompositions keep the same manager and launcher.
    return remember {
        CameraManager {
            // When launching, generate the URI and launch the camera
            imageUri = ComposeFileProvider.getImageUri(context)
            launcher.launch(imageUri)
        }
    }
}

package shared

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * A picked or captured image; null when it could not be decoded.
 */
class SharedImage(private val bitmap: Bitmap?) {
    fun toImageBitmap(): ImageBitmap? {
        return bitmap?.asImageBitmap()
    }
}

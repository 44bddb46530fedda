package shared

import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Opens the system document picker for the given MIME types (any type when empty). The result is
 * the chosen file read into memory with its display name and size, or null when none was chosen.
 */
@Composable
fun rememberFilePickerManager(fileTypes: Array<String>, onResult: (SharedFile?) -> Unit): FilePickerManager {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri == null) {
            onResult(null)
        } else {
            var fileName: String? = null
            var fileSize: Long? = null
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                }
            }
            val byteArray = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            onResult(SharedFile(fileName, byteArray, fileSize ?: byteArray?.size?.toLong()))
        }
    }

    return remember {
        FilePickerManager {
            filePickerLauncher.launch(if (fileTypes.isEmpty()) arrayOf("*/*") else fileTypes)
        }
    }
}

package com.brividex.alljobs

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The app's FileProvider (declared in AndroidManifest.xml with R.xml.path_provider). It hands the
 * camera a content URI to write a photo to.
 */
class ComposeFileProvider : FileProvider(R.xml.path_provider) {
    companion object {
        /**
         * A new empty file under cache/images (the "images" cache-path), as a content URI of this
         * provider.
         */
        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            val file = File.createTempFile("selected_image_", ".jpg", directory)
            val authority = context.packageName + ".provider"
            return getUriForFile(context, authority, file)
        }
    }
}

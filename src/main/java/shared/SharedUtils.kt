/*
 * Declares platform-dependent helpers with expect, so every target must supply a matching actual
 * for each function and for SharedFile.
 */
package shared

import androidx.compose.runtime.Composable

expect fun getFormatDigit(value: Int, minDigits: Int): String

expect fun randomUUID(): String

@Composable
expect fun getContext(): Any?

expect fun showToast(context: Any?, text: String)

expect fun download(context: Any?, url: String)

expect fun closeApp()

expect fun copyToClipboard(context: Any?, text: String)

expect fun formatDateTime(dateTime: String): String

expect fun getImageSize(byteArray: ByteArray): Pair<Int, Int>

/**
 * The file picker builds this from the picked name, bytes and size, and any of these may be null.
 */
expect class SharedFile(fileName: String?, byteArray: ByteArray?, fileSize: Long?) {
    val fileName: String?
    val fileSize: Long?
    fun toByteArray(): ByteArray?
}

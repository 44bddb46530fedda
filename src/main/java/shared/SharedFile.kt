/*
 * Holds an optional file name, size and bytes, and returns the bytes as stored.
 */
package shared

actual class SharedFile actual constructor(
    actual val fileName: String?,
    private val byteArray: ByteArray?,
    actual val fileSize: Long?
) {
    actual fun toByteArray(): ByteArray? {
        return byteArray
    }

}

/*
 * Provides the platform side of shared helpers: number padding, UUIDs, toasts, downloads,
 * clipboard, date formatting, image bounds and notification setup. Functions that take context:
 * Any? cast it to Context, so they need a real Context, such as the one getContext returns.
 */
package shared

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.pellalix.kmpnotifier.notification.NotifierManager
import com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration
import com.brividex.alljobs.R
import com.brividex.alljobs.download_manager.AndroidDownloader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.system.exitProcess

actual fun getFormatDigit(value: Int, minDigits: Int): String {
    val width =
        if (minDigits == 0) 1 else minDigits
    // The en locale keeps the digits ASCII whatever the device locale is. For example, value 7
    // with minDigits 3 gives "007", and 1234 with minDigits 3 stays "1234".
    return String.format(Locale("en"), "%0${width}d", value)
}

actual fun randomUUID() = UUID.randomUUID().toString()

@Composable
fun LaunchYouTubeVideo(videoUrl: String) {
    val context = LocalContext.current
    val youtubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
    youtubeIntent.setPackage("com.google.android.youtube")

    // Check if the YouTube app is available
    if (context.packageManager.resolveActivity(youtubeIntent, 0) != null) {
        context.startActivity(youtubeIntent)
    } else {
        // If YouTube app isn't available, open in a web browser
        try {
            // Without a package, any handler may open the link; if there is none, the exception is
            // swallowed and nothing is shown.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            context.startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
            // Handle case where neither YouTube app nor browser is available
        }
    }
}

@Composable
actual fun getContext(): Any? {
    return LocalContext.current
}

actual fun showToast(context: Any?, text: String) {
    Toast.makeText(context as Context, text, Toast.LENGTH_SHORT).show()
}

actual fun download(context: Any?, url: String) {
    val downloader = AndroidDownloader(context as Context)
    // Any exception from downloadFile replaces the completion toast with the failure toast.
    try {
        showToast(context, "Download start")
        downloader.downloadFile(url)
        showToast(context, "Download complete")
    } catch (e: Exception) {
        showToast(context, "Failed to download!")
    }
}

actual fun closeApp() {
    exitProcess(0)
}

actual fun copyToClipboard(context: Any?, text: String) {
    val clipboard = (context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard.setPrimaryClip(clip)

    showToast(context, "Copied to clipboard")
}

fun setupNotification() {
    NotifierManager.initialize(
        NotificationPlatformConfiguration.Android(
            notificationIconResId = R.drawable.logo_icon,
            showPushNotification = true
        )
    )
}

actual fun formatDateTime(dateTime: String): String {
    // Parse the input date-time string
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The Z is a quoted literal, so UTC must be set explicitly; an input that cannot be parsed
    // makes parse throw. For example, 15:30 UTC shown in a UTC+2 zone becomes 05:30 PM.
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = inputFormat.parse(dateTime)

    // Format the date to the desired output format
    val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm a")
    outputFormat.timeZone = TimeZone.getDefault()  // Use the local time zone
    return outputFormat.format(date)
}

actual fun getImageSize(byteArray: ByteArray): Pair<Int, Int> {
    val options = BitmapFactory.Options()
    // Only the header is decoded, so no pixels are allocated; the width and height come back as -1
    // if the bytes are not a decodable image.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
    val width = options.outWidth
    val height = options.outHeight
    return Pair(width, height)
}

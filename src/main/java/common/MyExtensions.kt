/*
 * Small shared helpers for the app: Compose spacers and a shimmer modifier, number and boolean
 * formatting, media URL building from the API base URL, image loading, download and browser
 * launching, navigation-argument encoding, JSON and JWT decoding, and login-provider checks. Most
 * are extension functions, and several have top-level twins, renamed with JvmName, that only
 * forward to the extension. The only state kept is the measured size that the shimmer modifier
 * remembers for each composition.
 */
package common

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import io.kamel.image.KamelImage
import io.kamel.image.asyncPainterResource
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.decodeBase64String

import java.util.Locale

import kotlinx.serialization.json.Json

import models.TokenData
import models.enums.CompleteLinkType

import shared.download
import shared.formatDateTime
import shared.getFormatDigit
import shared.randomUUID
import shared.showToast

@Composable
fun Height(number: Float){
    Spacer(Modifier.height(number.dp))
}

/**
 * The Int overload converts to Float, so both overloads produce the same dp Spacer.
 */
@Composable
fun Height(number: Int){
    Height(number.toFloat())
}
@Composable
fun Width(number: Float){
    Spacer(Modifier.width(number.dp))
}

@Composable
fun Width(number: Int){
    Width(number.toFloat())
}

fun Int.formatTwoDigit() = getFormatDigit(this,2)

fun Int.formatOneDigit() = getFormatDigit(this,1)

fun Int.formatZeroDigit() = getFormatDigit(this,0)

fun Boolean.toYesNo() = if (this) "YES" else "NO"

fun Modifier.shimmerEffect(): Modifier = composed {
    // The size starts at IntSize.Zero, so until the first layout the animation runs from 0 to 0
    // and the gradient has no extent.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "")
    // The offset sweeps from two widths left to two widths right once per 1000 ms; for a width of
    // 300 it runs from -600 to 600.
    val startOffsetX = transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(tween(1000)), label = ""
    )
    // The end point is the start shifted one width right and the full height down, so the light
    // band runs diagonally and stays one width wide as it moves.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFFB8B5B5),
                Color(0xFF8F8B8B),
                Color(0xFFB8B5B5)
            ),
            start = Offset(startOffsetX.value, 0f),
            end = Offset(startOffsetX.value + size.width.toFloat(), size.height.toFloat()),
        )
    ).onGloballyPositioned {
        // Writing the measured size recomposes the modifier, which rebuilds the animation bounds
        // and gradient from the real dimensions.
        size = it.size
    }
}


fun String.completeLink(completeLinkType: CompleteLinkType = CompleteLinkType.MEDIA): String {
    // An empty path is returned unchanged instead of becoming a bare media prefix.
    return if(isEmpty()) this else {
        // Keeps everything before the first "/api", so "base/api/v1" gives "base"; a URL without
        // "/api" is kept whole.
        val mediaUrl = Constant.url.split("/api").first()
        when(completeLinkType){
            CompleteLinkType.TENDER -> {
                "$mediaUrl/media/public/tender/$this"
            }
            CompleteLinkType.MEDIA -> {
                "$mediaUrl/media/$this"
            }
        }
    }
}

fun completeLink(link: String) = link.completeLink()

@Composable
fun String.loadImage(
    modifier: Modifier = Modifier.fillMaxSize(),
    scaleType: ContentScale = ContentScale.Fit
) {
    KamelImage(
        resource = asyncPainterResource(data = this),
        contentDescription = this + " - "+ randomUUID(),
        modifier = modifier,
        contentScale = scaleType
    )
}

fun String.download(context: Any?){
    // Logs the link, then hands it with the context to shared.download.
    println("Download link $this")
    download(context,this)
}

@JvmName("downloadPath") fun download(path: String, context: Any?) = path.download(context)

fun String.openInBrowser(context: Any?, uriHandler: UriHandler){
    try {
        // The lowercase copy is used only for the scheme check; the original text is what gets
        // opened.
        val url = this.lowercase(Locale.ROOT)
        uriHandler.openUri(if (url.startsWith("http")) this else "https://$this")
    }catch (e: Exception){
        // Any exception from the handler is shown as a toast instead of being thrown.
        showToast(context, "Failed to open. ${e.message}")
    }
}

fun Int?.toModifiedString() = this?.toString() ?: ""

@JvmName("toModifiedStringOf") fun toModifiedString(value: Int?) = value.toModifiedString()

/**
 * Null or empty gives defaultTitle, and whitespace-only trims to "". Each "/" becomes "-" so the
 * value fits in one route segment.
 */
fun String?.filterNavArgument(defaultTitle : String): String = this?.takeIf { it.isNotEmpty() }?.trim()?.replace("/","-") ?: defaultTitle

@JvmName("filterNavArgumentOf") fun filterNavArgument(value: String?, defaultTitle: String) = value.filterNavArgument(defaultTitle)

/**
 * This reverses the encoding but also turns existing hyphens into slashes: "a-b/c" encodes to
 * "a-b-c" and decodes to "a/b/c".
 */
fun String?.decodeNavArgument(): String = this?.takeIf { it.isNotEmpty() }?.trim()?.replace("-","/") ?: ""

@JvmName("decodeNavArgumentOf") fun decodeNavArgument(value: String?) = value.decodeNavArgument()

/**
 * Each `"msg":"` in the raw body is renamed to `"msgs":"` before decoding into T, so only
 * string-valued msg keys written without spaces are affected.
 */
suspend inline fun <reified T : Any> HttpResponse.convertJson(jsonBuilder: Json) = jsonBuilder.decodeFromString<T>(this.bodyAsText().replace("\"msg\":\"","\"msgs\":\""))

/**
 * Base64-decodes the second dot-separated segment and parses it as TokenData; a string with no "."
 * throws on the index.
 */
inline fun <reified T : Any> String.decodeJwt(jsonBuilder: Json) = jsonBuilder.decodeFromString<TokenData>(this.split(".")[1].decodeBase64String())

fun String.getLocalDateTime() : String{
    return if(isEmpty()) "" else {
        // Every "T" in the formatted text is replaced with two spaces.
        formatDateTime(this).replace("T","  ")
    }
}

/**
 * Null, empty and "normal" all count as a normal login.
 */
fun String?.loginByNormal() = this.isNullOrEmpty() || this == "normal"

/**
 * Only the exact lowercase "google" matches; "Google" does not.
 */
fun String?.loginByGoogle() = !this.isNullOrEmpty() && this == "GOOGLE".lowercase()

fun String?.loginByFacebook() = !this.isNullOrEmpty() && this == "FACEBOOK".lowercase()

fun String?.loginByLinkedIn() = !this.isNullOrEmpty() && this == "LINKEDIN".lowercase()

/**
 * Caps the value at max: 12.maxLimit(10) is 10, and 7.maxLimit(10) is 7.
 */
fun Int.maxLimit(max: Int) : Int{
    return if(this >= max) max else this
}

fun String.shareLink(title : String){
}

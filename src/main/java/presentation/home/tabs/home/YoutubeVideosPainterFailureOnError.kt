/*
 * Supplies an error-state painter callback that ignores the received Throwable and always returns
 * a failed Result holding a new PainterFailure. Like the progress callback, it opens a replaceable
 * Compose group with its own key, traces only when tracing is active, and must close both before
 * returning.
 */
package presentation.home.tabs.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter

import io.kamel.image.PainterFailure

internal object YoutubeVideosPainterFailureOnError : (Throwable, Composer, Int) -> Result<Painter> {
    override fun invoke(it: Throwable, composer: Composer, changed: Int): Result<Painter> {
        composer.startReplaceableGroup(1211743426)
        if (isTraceInProgress()) {
            traceEventStart(
                1211743426,
                changed,
                -1,
                "io.kamel.image.asyncPainterResource.<anonymous> (AsyncPainterResource.kt:121)"
            )
        }
        // The original Throwable is not attached, so its cause is dropped.
        val result = Result.failure<Painter>(PainterFailure())
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}

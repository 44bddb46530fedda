/*
 * Supplies a loading-state painter callback that ignores progress and always returns a failed
 * Result holding a PainterFailure. The work sits inside a replaceable Compose group with optional
 * trace events, so the start and end calls must stay paired and in this order.
 */
package presentation.home.tabs.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter

import io.kamel.image.PainterFailure

internal object YoutubeVideosPainterFailure : (Float, Composer, Int) -> Result<Painter> {
    override fun invoke(progress: Float, composer: Composer, changed: Int): Result<Painter> {
        composer.startReplaceableGroup(-230807003)
        if (isTraceInProgress()) {
            traceEventStart(
                -230807003,
                changed,
                -1,
                "io.kamel.image.asyncPainterResource.<anonymous> (AsyncPainterResource.kt:120)"
            )
        }
        // A failure is produced for every progress value, including 0 and 1.
        val result = Result.failure<Painter>(PainterFailure())
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}

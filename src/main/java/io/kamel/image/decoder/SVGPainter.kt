/*
 * Adapts a parsed SVG document into a Compose Painter. Its intrinsic size is the document's own
 * size times screen density, and each draw resizes the document to the rounded-up draw area before
 * rendering it onto the native canvas.
 */
package io.kamel.image.decoder

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

internal class SVGPainter(private val dom: SVG, private val density: Density) : Painter() {

    /**
     * Computed once at construction, before drawing overwrites the document size; zero width and
     * height give no intrinsic size.
     */
    private val defaultSize: Size = dom.documentWidth.let { width ->
        dom.documentHeight.let { height ->
            if (width == 0.0f && height == 0.0f) {
                Size.Unspecified
            } else {
                Size(width, height)
            }
        }
    }

    override val intrinsicSize: Size
        get() = if (defaultSize != Size.Unspecified)
            defaultSize * density.density
        else Size.Unspecified

    override fun DrawScope.onDraw() {
        // Rounds each side up, so 10.2 by 5.0 draws as 11 by 5.
        drawSvg(IntSize(ceil(size.width).toInt(), ceil(size.height).toInt()).toSize())
    }

    private fun DrawScope.drawSvg(size: Size) {
        drawIntoCanvas { canvas ->
            with(dom) {
                // A viewBox built from the current size lets later size changes scale the content.
                if (documentViewBox == null) {
                    setDocumentViewBox(0F, 0F, documentWidth, documentHeight)
                }

                documentWidth = size.width
                documentHeight = size.height
                // Fills the target exactly and ignores the document's aspect ratio.
                documentPreserveAspectRatio = PreserveAspectRatio.STRETCH
                renderToCanvas(canvas.nativeCanvas)
            }
        }
    }
}

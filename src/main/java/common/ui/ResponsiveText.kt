/*
 * Shows text whose font shrinks when it overflows. Each layout whose last line is ellipsized
 * halves the remembered textSize, which causes another layout, until the text fits.
 */
package common.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    text: String,
    style: TextStyle,
    fontSize: TextUnit
) {
    // remember has no key, so a different fontSize passed after the first composition is not
    // picked up.
    var textSize by remember { mutableStateOf(fontSize) }
    Text(
        text,
        modifier = modifier,
        fontSize = textSize,
        style = style,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = {
            val maxCurrentLineIndex: Int = it.lineCount - 1
            System.out.println("#####3")
            System.out.println(it.lineCount)
            // Halve the font size while the last line still gets cut off
            if (it.isLineEllipsized(maxCurrentLineIndex)) {
                // For example, 16.sp becomes 8.sp, then 4.sp if it still overflows; the size is
                // never raised again.
                textSize *= 0.5f
            }
        }
    )
}

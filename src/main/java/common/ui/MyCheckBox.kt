/*
 * Draws a full-width row holding a tappable rounded square checkbox and, after a Width(8) spacer,
 * either caller-supplied content or a text label. The composable holds no state of its own. Each
 * tap only reports the opposite of checked through onCheckedChange, so the caller must pass the
 * new value back for the check mark to change.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.theme.C_007456
import common.ui.theme.SolaimanLipi
import common.ui.theme.black
import common.ui.theme.white

@Composable
fun MyCheckBox(
    text: String? = null,
    style: TextStyle? = null,
    content: (@Composable () -> Unit)? = null,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)
) {
    val modifier = Modifier.fillMaxWidth()
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val borderModifier =
            Modifier
                .size(17.4.dp)
                .border(
                    width = if (checked) 0.3.dp else 0.6.dp,
                    color = C_007456,
                    shape = RoundedCornerShape(5.dp),
                )
        // Clip comes after the border, so the click ripple, white background and green fill added
        // later are all cut to the rounded corners.
        val clippedModifier = borderModifier.clip(RoundedCornerShape(6.dp))
        // A tap sends !checked, so an unchecked box reports true.
        Box(modifier = clippedModifier.clickable { onCheckedChange(!checked) }.background(white), content = {
            if (checked) {
                // This is drawn only when checked: a green fill behind a white check icon that has
                // an empty content description.
                Box(modifier = Modifier.background(C_007456), content = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "",
                        tint = white
                    )
                })
            }
        })
        Width(8)
        // Non-null content takes priority, and text and style are then ignored.
        if (content == null) {
            // If text is null, the label falls back to the Strings.no_rules resource. If style is
            // null, it falls back to SolaimanLipi.Normal.s12().
            val label = text ?: getString(Strings.no_rules)
            val textStyle = style ?: SolaimanLipi.Normal.s12()
            Text(text = label, color = black, style = textStyle)
        } else {
            content()
        }
    }
}

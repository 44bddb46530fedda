/*
 * Builds a Compose TextStyle from a font family, size and weight, leaving every other style
 * property at its default.
 */
package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun style(family: FontFamily?, fontSize: TextUnit, weight: FontWeight): TextStyle {
  return TextStyle(fontFamily = family, fontSize = fontSize, fontWeight = weight)
}

/*
 * Renders a full-width action button in one of three looks selected by MyButtonDecoration. The
 * public MyButtons wraps the caller's onClick so that it first hides the soft keyboard and clears
 * focus, then picks a branch. NORMAL and SHADOW delegate to the private MyButton, which layers a
 * filled TextButton and an optional progress spinner in a Box. OUTLINE builds an OutlinedButton
 * directly. Every branch draws its label through MyButtonText, so all buttons share one text
 * style.
 */
package common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import common.ui.theme.Montserrat
import common.ui.theme.c_007456
import common.ui.theme.white

import models.enums.MyButtonDecoration

@Composable
fun MyButtons(
    text: String,
    onClick: () -> Unit,
    height: Dp = 48.42.dp,
    enable: Boolean = true,
    loading: Boolean = false,
    keepFocus:Boolean = false,
    decoration: MyButtonDecoration = MyButtonDecoration.NORMAL,
    cornerRadius: Dp = 12.dp,
) {

    // The controller is nullable when no soft keyboard is available, which is why it is called
    // with a safe call below.
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Only the NORMAL branch reads keepFocus. SHADOW and OUTLINE always hide the keyboard and
    // clear focus before calling onClick.
    when (decoration) {
        MyButtonDecoration.NORMAL -> {
            MyButton(
                text = text,
                onClick = {
                    // keepFocus leaves the keyboard and focus untouched
                    if (!keepFocus){
                        controller?.hide()
                        // force = true clears focus even if the focused element would otherwise
                        // refuse to give it up.
                        focusManager.clearFocus(true)
                    }
                    onClick()
                },
                loading = loading,
                enabled = enable,
                cornerRadius = cornerRadius
            )
        }

        MyButtonDecoration.SHADOW -> {
            // The 10.dp elevation draws the shadow. This Surface always uses a 12.dp corner and
            // the caller's height, while the inner MyButton receives cornerRadius but keeps its
            // own default height.
            Surface(
                modifier = Modifier
                    .height(height)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                elevation = 10.dp
            ) {
                MyButton(
                    text = text, onClick = {
                        controller?.hide()
                        focusManager.clearFocus(true)
                        onClick()
                    }, loading = loading, enabled = enable, cornerRadius = cornerRadius
                )
            }
        }

        MyButtonDecoration.OUTLINE -> {
            OutlinedButton(
                onClick = {
                    controller?.hide()
                    focusManager.clearFocus(true)
                    onClick()
                },
                modifier = Modifier
                    .height(height)
                    .fillMaxWidth(),
                enabled = enable,
                shape = RoundedCornerShape(cornerRadius),
                border = BorderStroke(
                    1.dp,
                    color = if (enable) c_007456 else Color.Gray.copy(alpha = 0.3f)
                ),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = if (enable) white else Color.Gray.copy(alpha = 0.5f),
                    contentColor = c_007456,
                    disabledContentColor = Color.Gray.copy(alpha = 0.3f)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                MyButtonText(text)
            }
        }
    }

}

@Composable
private fun MyButton(
    text: String,
    onClick: () -> Unit,
    height: Dp = 48.42.dp,
    loading: Boolean,
    enabled: Boolean,
    cornerRadius: Dp
) {
    // This works out to 60% of the height. With the default 48.42.dp it is about 29.05.dp, which
    // is used as the spinner's size, and half of it, about 14.53.dp, is the spinner's start inset.
    val horizontalPadding = (height - (height * 0.40f))

    // The Row is declared after the TextButton, so it draws on top and the spinner overlays the
    // button's left side instead of displacing the label.
    Box(
        Modifier.height(height), contentAlignment = Alignment.CenterStart
    ) {
        TextButton(
            onClick = onClick,
            shape = RoundedCornerShape(cornerRadius),
            modifier = Modifier
                .height(height)
                .fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = if (enabled) c_007456 else Color.Gray.copy(alpha = 0.5f),
                contentColor = white,
                disabledContentColor = Color.Gray.copy(alpha = 0.3f)
            ),
            enabled = enabled
        ) {
            MyButtonText(text)
        }
        Row(
            Modifier
                .fillMaxHeight()
                .padding(start = horizontalPadding * 0.5f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // loading only shows the spinner. It does not change enabled, so the button stays
            // clickable while the spinner is visible.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(horizontalPadding),
                    color = white,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

@Composable
private fun MyButtonText(text: String, style: TextStyle = Montserrat.Medium.s15()) {
    // Callers pass only text, so every button label gets the default style.
    Text(
        text = text,
        style = style
    )
}

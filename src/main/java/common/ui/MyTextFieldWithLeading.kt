/*
 * Draws a single-line search field as a translucent rounded pill, with an optional white icon
 * before the text. The caller owns the text: the field shows `value` and passes each edit to
 * `onValueChange`. Focus is tracked locally and is used only to decide whether the hint shows. The
 * keyboard's search key hides the soft keyboard and then runs `onDone` if one was given.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.manager.AppStateManager
import common.ui.theme.Black
import common.ui.theme.Montserrat
import common.ui.theme.White

import models.enums.DeviceType

@Composable
fun MyTextFieldWithLeading(
    leadingIcon: ImageVector? = null,
    hintText: String = "",
    value: String = "",
    onValueChange: (String) -> Unit,
    onDone: (() -> Unit)? = null
) {
    // Remembered across recompositions and updated by `onFocusChanged` below, so the hint hides as
    // soon as the field gains focus, even while it is still empty.
    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Padding comes before `background`, so the 15dp side inset stays outside the painted pill. A
    // 23dp radius is half of the 46dp height, which gives fully round ends.
    Box(
        modifier = Modifier
            .height(46.dp)
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .background(
                color = Black.copy(alpha = 0.13f),
                shape = RoundedCornerShape(23.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When no icon is given, nothing is drawn and the text starts at the row's start edge.
            leadingIcon?.let {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 23.dp),
                    tint = White
                )
            }
            // The field keeps no text of its own. If the caller does not feed the new string back
            // into `value`, typed characters never appear.
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    onValueChange(newValue)
                },
                modifier = Modifier
                    .onFocusChanged { isFocused.value = it.isFocused },
                readOnly = false,
                textStyle = Montserrat.SemiBold.s14().copy(color = White),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                keyboardActions = remember(keyboardController, onDone) {
                    // The IME action is Search, so only `onSearch` is handled. The keyboard is
                    // hidden before `onDone` runs. Keying `remember` on both captured values
                    // rebuilds the actions whenever either one changes.
                    KeyboardActions(
                        onSearch = {
                            keyboardController?.hide()
                            onDone?.invoke()
                        }
                    )
                },
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Hint is shown only while the field is empty and unfocused
                        if (value.isEmpty() && !isFocused.value) {
                            // With the 12sp size on `SMALL_5_INCH_OR_LESS` devices and 14sp
                            // otherwise, a hint shrinks on small screens while the typed text
                            // stays 14sp.
                            Text(
                                text = hintText,
                                color = White.copy(alpha = 0.5f),
                                style = TextStyle(fontSize = if (AppStateManager.deviceType.value == DeviceType.SMALL_5_INCH_OR_LESS) 12.sp else 14.sp)
                            )
                        }
                        // Drawn after the hint, so typed text sits above it in the Box. The
                        // decoration box must call this once for the field to be editable.
                        innerTextField()
                    }
                }
            )
        }
    }
}

/*
 * Draws a labelled profile input: an optional label row with a required marker and trailing icon,
 * a rounded text box, optional check and clear icons, and a red message underneath. The caller
 * owns the text, passing it in as value and receiving edits through onValueChange. Pressing the
 * check icon sets a remembered flag, which the outer Box reads to draw Tooltip over the column.
 * The keyboard's Done and Go actions both dismiss input and then call onDone.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.ui.theme.C_777777
import common.ui.theme.C_FAFAFA
import common.ui.theme.Menu1
import common.ui.theme.Mulish
import common.ui.theme.Poppins
import common.utils.UiText

import models.Message

/**
 * isValid does more than colour the icon: it also makes the field read-only, so a validated value
 * cannot be edited until the caller passes isValid false. hasClear shows the check icon, not a
 * clear button. The clear button appears only when onClear is given.
 */
@Composable
fun ProfileTextField(
    label: String = "",
    value: String = "",
    message: Message? = null,
    onValueChange: (String) -> Unit,
    isMultiline: Boolean = false,
    isReadOnly: Boolean = false,
    isRequired: Boolean = false,
    isValid: Boolean = false,
    hasClear: Boolean = false,
    validTooltip: String = "",
    invalidTooltip: String = "",
    onTextFieldClick: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    trailingIcon: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Next,
    onDone: (() -> Unit)? = null,
    onClear: (() -> Unit)? = null
) {

    // This flag follows the text field's focus through onFocusChanged.
    var isTextFieldFocused by remember { mutableStateOf(false) }
    // This is true only while the check icon is held down. remember keeps it across
    // recompositions, and it starts false again when the field re-enters composition.
    var showTooltip by remember { mutableStateOf(false) }
    // The controller can be null, which is why onGo calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager: FocusManager = LocalFocusManager.current

    // Because the column and the tooltip are siblings in this Box, the tooltip is drawn over the
    // label and field at top-start instead of pushing them down.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // An empty label drops the whole row, including the asterisk, the trailingIcon and the
            // 5-unit gap below it.
            if (label.isNotEmpty()) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        label,
                        modifier = Modifier.padding(start = 15.dp),
                        color = C_777777,
                        style = Mulish.Regular.s12()
                    )

                    if (isRequired)
                        Text(
                            "*",
                            modifier = Modifier.padding(start = 1.dp),
                            color = Color.Red,
                            style = Mulish.Regular.s12()
                        )

                    // The weighted Spacer pushes the trailing icon to the row's right end, and
                    // Width(17) keeps it in from the edge.
                    if (trailingIcon != null) {
                        Spacer(modifier = Modifier.weight(1f))
                        trailingIcon()
                        Width(17)
                    }
                }

                Height(5)
            }

            // The box is 100.dp tall when multiline and 46.dp otherwise. Its 15.dp horizontal
            // padding matches the label's start padding, so the box lines up under the label. The
            // padding comes before background, so the fill is inset too.
            Box(
                modifier = Modifier
                    .height(if (isMultiline) 100.dp else 46.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .background(
                        C_FAFAFA,
                        shape = RoundedCornerShape(13.dp)
                    ), contentAlignment = Alignment.Center
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {


                    // The weight 20f pairs with the check icon's weight 1f. With hasClear on, the
                    // field takes 20/21 of the width left after the unweighted clear icon and
                    // spacers. Without it, the field takes all of that width. readOnly is set by
                    // either isValid or isReadOnly.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(20f)
                            .onFocusChanged {
                                isTextFieldFocused = it.isFocused
                            },
                        readOnly = isValid || isReadOnly,
                        textStyle = Mulish.Medium.s14(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = keyboardType, imeAction = imeAction
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus(force = true)
                                onDone?.invoke()
                            },
                            onGo = {
                                keyboardController?.hide()
                                onDone?.invoke()
                            },
                        ),
                        singleLine = !isMultiline,
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = if (onTextFieldClick == null) {
                                    // When there is no click handler, no clickable is added, so
                                    // taps reach the text field itself.
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 14.dp)
                                } else {
                                    // The clickable covers only the padded decoration area around
                                    // the inner field.
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 14.dp)
                                        .clickable(onClick = onTextFieldClick)
                                },
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // BasicTextField expects its decorationBox to call innerTextField
                                // exactly once. This call places the editable text at centre-start
                                // inside the padding.
                                innerTextField()
                            }
                        }

                    )

                    // The press handler shows the tooltip for as long as the icon is held down.
                    if (hasClear) {
                        // Tooltip is shown while the icon is pressed
                        Box(modifier = Modifier
                            .weight(1f)
                            .pointerInput(Unit) {
                                // onPress sets the flag, then suspends in tryAwaitRelease until
                                // the finger lifts or the gesture is cancelled, then clears it.
                                // Keying pointerInput on Unit keeps the same detector across
                                // recompositions.
                                detectTapGestures(onPress = {
                                    showTooltip = true
                                    tryAwaitRelease()
                                    showTooltip = false
                                })
                            }, contentAlignment = Alignment.TopStart) {
                            // The tint is Menu1 when the value is valid and gray otherwise. The
                            // icon has no contentDescription.
                            Icon(
                                imageVector = Icons.Default.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (isValid) Menu1 else Color.Gray
                            )
                        }
                        // This gap separates the check icon from the clear icon or the box edge.
                        Width(10)
                    }

                    // The clear button does not depend on hasClear. It shows whenever onClear is
                    // not null, and tapping it calls onClear directly.
                    onClear?.let {
                        Box(
                            modifier = Modifier.clickable(onClick = it),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.Gray,
                            )
                        }
                        Width(10)
                    }

                }
            }

            // A null message shows nothing. Otherwise the Message is turned into display text
            // through UiText.DynamicString and drawn in red below the box.
            message?.let {

                val messageText = UiText.DynamicString(it).asString()

                Text(
                    messageText,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    color = Color.Red,
                    style = Poppins.Medium.s10()
                )
                Height(5)
            }
        }

        // isValid picks which tooltip text to show. An empty string suppresses the tooltip even
        // while the icon is pressed.
        if (showTooltip) {
            val tooltipText = if (isValid) validTooltip else invalidTooltip
            if (tooltipText.isNotEmpty()) Tooltip(tooltipText)
        }
    }

}

/**
 * The tooltip is white text in a black box with 4.dp rounded corners. The Box has 10.dp of padding
 * outside its background and the Text has 16.dp inside.
 */
@Composable
fun Tooltip(text: String) {
    Box(
        modifier = Modifier
            .padding(10.dp)
            .background(Color.Black, shape = RoundedCornerShape(4.dp)), // Hint background color
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = Color.White,
            modifier = Modifier.padding(16.dp)
        )
    }
}

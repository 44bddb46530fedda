/*
 * Renders a labelled, single-line input box whose text the caller owns: value comes in and each
 * edit goes back out through onValueChange, so nothing new appears until the caller passes the
 * updated value. Two pieces of local state drive the drawing. Focus decides whether the hint
 * shows, and a mask flag decides both the password transformation and which trailing icon is
 * drawn. Tapping that icon flips the mask, but only for Password keyboards. An optional message is
 * rendered in red beneath the box.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.C_56C596
import common.ui.theme.C_929292
import common.ui.theme.Montserrat
import common.ui.theme.Poppins
import common.ui.theme.black
import common.ui.theme.white
import common.utils.UiText

import models.Message

/**
 * Every parameter except onValueChange has a default. An empty label hides the title row, and a
 * null icon hides the trailing icon, which is the only control that can change masking.
 */
@Composable
fun MyAuthField(
    label: String = "",
    icon: ImageVector? = null,
    hintText: String = "",
    value: String = "",
    message: Message? = null,
    onValueChange: (String) -> Unit,
    horizontalPadding: Dp = 0.dp,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    onDone: (() -> Unit)? = null
) {
    // Set from the text field's onFocusChanged callback; it starts false, so an empty field shows
    // its hint when first displayed.
    var isFocused by remember { mutableStateOf(false) }

    // Initialize password visibility based on input type
    var isPasswordMasked by remember { mutableStateOf(keyboardType == KeyboardType.Password) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Children stack top to bottom: the optional label, the bordered input box, then the optional
    // message.
    Column {
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = black,
                style = Poppins.Medium.s14()
            )
            Height(5)
        }

        // The fill and the outline use the same 12dp rounded shape. horizontalPadding comes before
        // background and border in the modifier chain, so it insets the drawn box itself from the
        // column edges rather than padding its content.
        Box(
            modifier = Modifier
                .height(48.81f.dp)
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .background(color = white, shape = RoundedCornerShape(12.dp))
                .border(
                    width = 1.dp,
                    color = C_56C596,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The text field takes weight 1f, so it fills whatever width the trailing icon leaves.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When isPasswordMasked is true the text is masked, so Password fields start
                // masked. The Done action hides the keyboard before calling onDone, and it only
                // fires when imeAction is Done.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focusState ->
                            isFocused = focusState.isFocused
                        },

                    textStyle = Montserrat.Medium.s15(),

                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),

                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            onDone?.invoke()
                        },
                        onGo = {
                            keyboardController?.hide()
                            onDone?.invoke()
                        }
                    ),

                    singleLine = true,

                    visualTransformation =
                        if (isPasswordMasked)
                            PasswordVisualTransformation()
                        else
                            VisualTransformation.None,

                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 23.dp)
                                .align(Alignment.CenterVertically),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The hint hides as soon as the field gains focus, even while it is
                            // still empty. For example, tapping an empty field clears the hint
                            // before any character is typed, and the hint returns only if focus
                            // leaves while value is still empty.
                            if (value.isEmpty() && !isFocused) {
                                Text(
                                    text = hintText,
                                    color = C_929292
                                )
                            }
                            // Drawn after the hint inside the same start-aligned Box, so typed
                            // text begins at the same position the hint occupied.
                            innerTextField()
                        }
                    }
                )

                // Icon with password toggle
                icon?.let { iconVector ->
                    Icon(
                        imageVector = if (isPasswordMasked) Icons.Filled.VisibilityOff else iconVector,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .clickable {
                                // Taps on fields of other keyboard types do nothing. Their mask
                                // flag keeps its initial false value, so they always show the
                                // caller's icon and plain text.
                                if (keyboardType == KeyboardType.Password) {
                                    isPasswordMasked = !isPasswordMasked
                                }
                            },
                        tint = C_56C596
                    )
                }
            }
        }

        // A null message adds nothing below the box. Otherwise the text gets the same
        // horizontalPadding as the box, so both start at the same edge.
        message?.let { msg ->
            Height(2)
            Text(
                text = UiText.DynamicString(msg).asString(),
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = Color.Red,
                style = Poppins.Medium.s10()
            )
        }
    }
}

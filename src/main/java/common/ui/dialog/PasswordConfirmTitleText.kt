/*
 * Renders the password-confirm dialog's centered bold title.
 */
package common.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import common.ui.theme.Mulish

@Composable
fun PasswordConfirmTitleText() {
    // The title is a fixed literal, not a getString lookup like the button labels.
    Text("Verify your password", textAlign = TextAlign.Center, style = Mulish.Bold.s16())
}

/*
 * Renders the login dialog's cancel label as black Mulish.Regular.s14 text.
 */
package common.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.black

@Composable
fun RowScope.LoginDialogCancelText() {
    Text(text = getString(Strings.cancel), color = black, style = Mulish.Regular.s14())
}

/*
 * Renders the login dialog's login label in color c_007456 with Mulish.Bold.s14 style.
 */
package common.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.c_007456

@Composable
fun RowScope.LoginDialogLoginText() {
    // getString runs on every recomposition; nothing is cached here.
    Text(text = getString(Strings.login), color = c_007456, style = Mulish.Bold.s14())
}

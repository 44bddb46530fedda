/*
 * Renders one menu row for changing the password, whose click calls the callback passed in.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.theme.c_50C878

internal class ChangePasswordMenuItem(
    private val navigateToChangePassword: () -> Unit
) {

    /**
     * Emits a single Item with the password icon, the change-password title and the c_50C878
     * colour; nothing navigates until the row is clicked.
     */
    @Composable
    operator fun invoke() {
        Item(
            Icons.Default.Password,
            getString(Strings.change_password),
            color = c_50C878,
            onItemClick = { navigateToChangePassword.invoke() }
        )
    }
}

/*
 * Shows a login-required alert dialog that controls its own visibility with a remembered flag, so
 * callers learn what happened only through the callbacks. Dismissing outside the dialog, pressing
 * cancel, and pressing login all hide it and call onDismiss, and login also calls onConfirm
 * afterwards.
 */
package common.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.strings.Strings
import common.strings.getString

@Composable
fun LoginDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit,
) {
    // Starts true and is only ever set false, so once closed the dialog stays hidden while this
    // remembered state lives; showing it again means the caller must drop this composable from
    // composition and add it back.
    var showDialog by remember { mutableStateOf(true) }
    val title = getString(Strings.login_required)
    val description = getString(Strings.login_and_enjoy_all_features)
    if (showDialog) {
        AlertDialog(
            onDismissRequest = {
                showDialog = false
                onDismiss()
            },
            confirmButton = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel does exactly what an outside dismissal does.
                    TextButton(
                        onClick = {
                            showDialog = false
                            onDismiss()
                        },
                    ) { Text(getString(Strings.cancel)) }
                    // Calls onDismiss before onConfirm, so dismissal handling always runs first,
                    // even when the user chooses to log in.
                    TextButton(
                        onClick = {
                            showDialog = false
                            onDismiss()
                            onConfirm()
                        },
                    ) { Text(getString(Strings.login)) }
                }
            },
            title = { Text(title) },
            text = { Text(description, Modifier.padding(bottom = 16.dp)) },
        )
    }
}

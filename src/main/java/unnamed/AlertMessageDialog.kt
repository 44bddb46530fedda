/*
 * Wraps the Material AlertDialog with a text title, a message and two text buttons that forward
 * taps to the caller.
 */
package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * A titled message with a confirm and a dismiss button. Tapping outside counts as dismiss.
 */
@Composable
fun AlertMessageDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Neither callback closes the dialog itself, so the caller must stop showing it. An outside
    // tap and the dismiss button both call onDismiss, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(dismissText)
            }
        }
    )
}

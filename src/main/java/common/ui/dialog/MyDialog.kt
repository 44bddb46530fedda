/*
 * Shows a one-shot alert dialog whose title comes from keywords found in the lowercased message
 * text, and in the session-expired case the body text is replaced too. Pressing OK closes the
 * dialog and calls onDismiss and then onConfirm. When the title is "Confirm Logout" or "Session
 * Expired", OK also runs a sign-out sequence in a coroutine. If that sequence fails during a
 * confirmed logout, the failure is reported later through a toast.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import common.initializer.AuthInitializer
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.utils.UiText

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import shared.fbLogout
import shared.getContext
import shared.showToast

@Composable
fun MyDialog(
    message: UiText,
    onDismiss: () -> Unit = {},
    onConfirm: (() -> Unit)? = null,
    showCancel: Boolean = true,
    properties: DialogProperties = DialogProperties()
) {
    val context = getContext()
    // Starts true, so the dialog shows on first composition; every close path sets it false and
    // nothing sets it back, so it stays hidden while this composable remains in composition.
    var showDialog by remember { mutableStateOf(true) }
    val lowercaseMessage = message.asString().lowercase()
    var dialogTitle = getString(Strings.error)
    var messageFilter = message
    val scope = rememberCoroutineScope()

    // The first matching branch wins, so order matters: "Are you sure you want to logout?"
    // contains "logout" before "are you" is checked, giving "Confirm Logout"; with no match the
    // title stays the localized error string.
    when {
        lowercaseMessage.contains("internet connection") -> dialogTitle = "No Internet Connection"
        lowercaseMessage.contains("jwt") -> {
            dialogTitle = "Session Expired"
            // Only the jwt branch replaces the body text; the other branches keep the caller's
            // message.
            messageFilter = UiText.StringResource(getString(Strings.your_session_is_expired_please_login_and_try_again))
        }
        lowercaseMessage.contains("logout") -> dialogTitle = "Confirm Logout"
        lowercaseMessage.contains("are you") -> dialogTitle = "Are you sure?"
        lowercaseMessage.contains("feedback") -> dialogTitle = "Success"
        lowercaseMessage.contains("email verification url") -> dialogTitle = "Email Verify"
        lowercaseMessage.contains("account has been deactivated") -> dialogTitle = "Account Deactivated"
    }

    // Kept across recompositions so a failure message survives until the toast is shown
    var toastMsg by remember { mutableStateOf("Logout Successfully") }
    var showToast by remember { mutableStateOf(false) }

    // The effect is keyed on showToast and sets it back to false after showing, so each failure
    // that sets it true produces one toast.
    if (showToast) {
        LaunchedEffect(showToast) {
            showToast(context, toastMsg)
            showToast = false
        }
    }

    if (showDialog) {
        AlertDialog(
            onDismissRequest = {
                showDialog = false
                onDismiss.invoke()
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // A session-expired dialog never offers Cancel, even when showCancel is true,
                    // so OK and its sign-out steps are the only button path.
                    if (showCancel && dialogTitle != "Session Expired") {
                        TextButton(onClick = {
                            showDialog = false
                            onDismiss.invoke()
                        }) {
                            Text("Cancel")
                        }
                    }
                    // Callbacks run before the logout check, so onConfirm fires even when sign-out
                    // follows.
                    TextButton(onClick = {
                        showDialog = false
                        onDismiss.invoke()
                        onConfirm?.invoke()
                        if (arrayOf("Confirm Logout", "Session Expired").contains(dialogTitle)) {
                            // NonCancellable keeps the sign-out running even when the dialog
                            // leaves composition and the remembered scope is cancelled.
                            scope.launch(NonCancellable) {
                                // The steps run in order, and the first one that throws skips all
                                // the steps after it.
                                try {
                                    AppStateManager.logout()
                                    Firebase.auth.signOut()
                                    fbLogout()
                                    AuthInitializer.signOut()
                                } catch (e: Exception) {
                                    println(e.message)
                                    // Only a confirmed logout reports failure to the user; a
                                    // failed session-expired sign-out is just printed.
                                    if (dialogTitle == "Confirm Logout") {
                                        toastMsg = "Failed to logout"
                                        showToast = true
                                    }
                                }
                            }
                        }
                    }) {
                        Text("OK")
                    }
                }
            },
            title = { Text(dialogTitle) },
            text = { Text(messageFilter.asString(), modifier = Modifier.padding(bottom = 16.dp)) },
            properties = properties
        )
    }
}

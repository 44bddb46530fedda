/*
 * Shows a modal password prompt, checks the entry with a VerifyPasswordUseCase taken from Koin,
 * and reports the outcome through onVerifiedPassword: null on cancel, or the password once the
 * check succeeds. The composable keeps the visibility, input, error and loading flags in
 * remembered states. It passes those same states to fetchData, which updates them as the use
 * case's flow emits, so recomposition reflects each step. While the loading flag is true, both
 * buttons ignore clicks.
 */
package common.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.theme.Mulish
import common.ui.theme.c_007456
import common.ui.theme.c_56C596

import domain.usecase.change_password.VerifyPasswordUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import common.utils.Resource

import models.Message

import org.koin.compose.getKoin

@Composable
fun PasswordConfirmDialog(onVerifiedPassword: (String?) -> Unit) {
    // The scope is cancelled when this composable leaves the composition, which also stops any
    // verification flow still being collected in it.
    val uiScope = rememberCoroutineScope()
    // Starts visible, and nothing sets it back to true, so once hidden the dialog stays gone for
    // the life of this composition.
    val showDialogState = remember { mutableStateOf(true) }
    val password = remember { mutableStateOf("") }
    val errorMsg: MutableState<Message?> = remember { mutableStateOf(null) }
    val isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }
    val verifyPasswordUseCase = getKoin().get<VerifyPasswordUseCase>()
    if (showDialogState.value) {
        // The empty dismiss handler means tapping outside or pressing back does not close the
        // dialog; only Cancel or a 200 response do.
        AlertDialog(onDismissRequest = {},
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
                ) {
                    TextButton(onClick = {
                        if(!isLoading.value) {
                            // Hiding first and then reporting null lets the caller treat null as a
                            // cancelled check.
                            showDialogState.value = false
                            onVerifiedPassword(null)
                        }
                    }) {
                        Text(
                            text = getString(Strings.cancel), color = Color.Gray, fontSize = 15.sp
                        )
                    }
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = {
                            if (!isLoading.value && password.value.length > 3) {
                                fetchData(verifyPasswordUseCase, uiScope, errorMsg, password, onVerifiedPassword, isLoading, showDialogState)
                            }
                        }) {
                            // Shown in the accent colour only when a click would actually start
                            // verification, otherwise grey.
                            Text(text = getString(Strings.verify),
                                color = if(!isLoading.value && password.value.length >=4)c_007456 else Color.Gray,
                                style = Mulish.Bold.s14()
                            )
                        }
                        // The spinner appears only between a Loading emission and the next Error
                        // or Success.
                        if (isLoading.value) {
                            Width(5)
                            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = c_56C596)
                        }
                    }
                }
            },
            title = {
                Text(
                    text = getString(Strings.verify_password), color = Color.Gray, fontSize = 15.sp
                )
            },
            text = {
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Each edit is trimmed before storing, so leading or trailing spaces never
                    // count toward the length check; errorMsg drives the field's error display.
                    MyAuthField(" ", Icons.Default.Visibility, getString(
                        Strings.enter_password
                    ), password.value, errorMsg.value, { it -> password.value = it.trim() }, keyboardType = KeyboardType.Password)
                }
            })
    }
}

// Verifies the entered password; a 200 response closes the dialog and hands the password on.
private fun fetchData(
    verifyPasswordUseCase: VerifyPasswordUseCase,
    scope: CoroutineScope,
    errorMsg: MutableState<Message?>,
    password: MutableState<String>,
    onVerifiedPassword: (String?) -> Unit,
    isLoading: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // Clears any message from an earlier attempt before the new request starts.
    errorMsg.value = null
    // Every accepted click launches a separate collection in the dialog's scope.
    verifyPasswordUseCase(password.value).onEach { it ->
        when (it) {
            is Resource.Error -> {
                // An Error emission only ends loading; no message is set, so the dialog stays open
                // with the field unchanged.
                isLoading.value = false
            }

            is Resource.Loading -> {
                isLoading.value = true
            }

            is Resource.Success -> {
                isLoading.value = false
                // A null body or a status other than 400 or 200 just ends loading and leaves the
                // dialog open.
                it.data?.let { cm ->
                    if (cm.statusCode == 400) {
                        // On a 400 response, the server's message is shown in the field and the
                        // dialog stays open for another try.
                        errorMsg.value = cm.message
                    } else if (cm.statusCode == 200) {
                        showDialog.value = false
                        // Hands over the field's value as it stands when the response arrives.
                        onVerifiedPassword(password.value)
                    }
                }

            }
        }
    }.launchIn(scope)
}

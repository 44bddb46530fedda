/*
 * Renders a password-change form whose contents all come from viewModel.state.value and whose user
 * actions all go back as ChangePasswordScreenEvent values through viewModel.onEvent. Typed text
 * flows out as events, and the result flows back as changePasswordResponse. Its per-field error
 * messages appear under the matching fields, and its success message triggers a toast. A local
 * isToastShown flag is cleared before each update request so that a new success can toast again.
 * Dialogs are shown for error messages whose English text contains "token" and for any
 * responseError.
 */
package presentation.auth.change_password

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.image_forgot_password
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText
import models.Message
import shared.getContext
import shared.showToast

@Composable
fun ChangePasswordScreen(onBackPressed: () -> Unit, viewModel: ChangePasswordScreenViewModel) {
    val context = getContext()
    // Ensures the success toast is shown only once per update request
    val isToastShown = remember { mutableStateOf(false) }
    // This check runs in the composition body, not in an effect, so it is evaluated on every
    // recomposition. Setting the flag first keeps the toast from firing again while the same
    // successMsg stays in state.
    if (viewModel.state.value.changePasswordResponse?.successMsg != null && !isToastShown.value) {
        isToastShown.value = true
        // The fallback Message is only used if successMsg is null at this point. It fills both the
        // en and bn slots with the same localized string.
        showToast(
            context,
            UiText.DynamicString(
                viewModel.state.value.changePasswordResponse?.successMsg ?: Message(
                    en = getString(Strings.password_change_successfully),
                    bn = getString(Strings.password_change_successfully)
                )
            ).asString()
        )
    }
    // The back button at the end is emitted after this Box as a sibling, not inside it, so where
    // it appears depends on the layout that hosts this screen.
    Box(modifier = Modifier.fillMaxSize().background(white), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Height(30)
            Image(
                painterResource(Res.drawable.image_forgot_password),
                modifier = Modifier.size(150.dp), contentDescription = ""
            )
            Height(30)
            // Each field shows its text from state and its error from the latest response. Every
            // change goes through onEvent, so the view model's state is the only holder of the
            // typed value.
            MyAuthField(
                getString(Strings.current_password),
                Icons.Default.Visibility,
                getString(Strings.enter_password),
                viewModel.state.value.currentPassword,
                viewModel.state.value.changePasswordResponse?.currentPasswordErrorMsg,
                { viewModel.onEvent(ChangePasswordScreenEvent.CurrentPasswordChanged(it)) },
                keyboardType = KeyboardType.Password
            )
            Height(10)
            MyAuthField(
                getString(Strings.new_password),
                Icons.Default.Visibility,
                getString(Strings.enter_password),
                viewModel.state.value.newPassword,
                viewModel.state.value.changePasswordResponse?.newPasswordErrorMsg,
                { viewModel.onEvent(ChangePasswordScreenEvent.NewPasswordChanged(it)) },
                keyboardType = KeyboardType.Password
            )
            Height(10)
            MyAuthField(
                getString(Strings.confirm_password),
                Icons.Default.Visibility,
                getString(Strings.enter_password),
                viewModel.state.value.confirmPassword,
                viewModel.state.value.changePasswordResponse?.confirmPasswordErrorMsg,
                { viewModel.onEvent(ChangePasswordScreenEvent.ConfirmPasswordChanged(it)) },
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Go,
                onDone = {
                    if (!viewModel.state.value.isLoadingOnUpdate) {
                        // This branch runs only when no update is loading, the same condition that
                        // enables the button. Pressing Go on the keyboard therefore cannot start a
                        // second request while one is running.
                        isToastShown.value = false
                        viewModel.onEvent(ChangePasswordScreenEvent.UpdatePressed)
                    }
                }
            )

            // The body re-reads errorMsg from state instead of using it, which is the same
            // non-null value here.
            viewModel.state.value.changePasswordResponse?.errorMsg?.let {
                val uiText = UiText.DynamicString(viewModel.state.value.changePasswordResponse?.errorMsg)
                Height(20)
                Text(
                    text = uiText.asString(),
                    color = Color.Red,
                    style = Mulish.Regular.s14()
                )

                // Only the English text is checked, so the dialog appears only when errorMsg.en
                // contains "token", whatever the Bangla text says.
                if (viewModel.state.value.changePasswordResponse?.errorMsg?.en?.contains("token") == true) {
                    // The dialog receives the same UiText as the red text above, so the message
                    // appears twice.
                    MyDialog(message = uiText)
                }
            }

            Height(30)
            // enable and loading are both derived from isLoadingOnUpdate, so the button is
            // disabled exactly while it shows progress.
            MyButtons(
                getString(Strings.update),
                {
                    // Clearing the flag before sending the event lets the next successMsg produce
                    // a toast even if an earlier one was already shown.
                    isToastShown.value = false
                    viewModel.onEvent(ChangePasswordScreenEvent.UpdatePressed)
                },
                enable = !viewModel.state.value.isLoadingOnUpdate,
                loading = viewModel.state.value.isLoadingOnUpdate
            )
        }
    }
    IconButton(onClick = onBackPressed) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
    }

    // This dialog is separate from the field and response error messages and appears whenever
    // responseError is non-null.
    viewModel.state.value.responseError?.let {
        MyDialog(message = it)
    }
}

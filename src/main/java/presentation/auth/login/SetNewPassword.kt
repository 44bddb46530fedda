/*
 * Renders the last password-reset form from the login view model's state and sends each input back
 * as a LoginScreenEvent. Both password fields write their text through NewPasswordChanged and
 * ConfirmNewPasswordChanged, and the errors for each field come from resetPasswordResponse. Save
 * and the keyboard's Done action send the same SavePasswordPressed event. While
 * resetPasswordIsLoading is true, the button is disabled and shows its loading state.
 */
package presentation.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.image_forgot_password
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.theme.Mulish
import common.utils.UiText

/**
 * Last forgot-password step: the new password and its confirmation are sent with the OTP verified
 * on the step before. Back drops the reset reply, so it is not shown again on a later visit.
 */
@Composable
fun SetNewPassword(
    loginScreenViewModel: LoginScreenViewModel,
    onBackClick: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    // One lambda serves both the Save button and the confirm field's Done action, so both paths
    // send exactly the same event.
    val save = { loginScreenViewModel.onEvent(LoginScreenEvent.SavePasswordPressed) }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(Res.drawable.image_forgot_password),
            contentDescription = "image_forgot_password",
            modifier = Modifier.size(120.dp)
        )
        Height(20)
        Text(text = getString(Strings.forgot_password), style = Mulish.Bold.s16())
        Height(24)
        // When resetPasswordResponse is null, as before any save attempt, both fields get a null
        // message and show no error.
        MyAuthField(
            label = getString(Strings.new_password),
            icon = Icons.Default.Visibility,
            hintText = getString(Strings.enter_password),
            value = state.newPassword,
            message = state.resetPasswordResponse?.passwordErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.NewPasswordChanged(it)) },
            keyboardType = KeyboardType.Password
        )
        Height(10)
        MyAuthField(
            label = getString(Strings.confirm_new_password),
            icon = Icons.Default.Visibility,
            hintText = getString(Strings.enter_confirm_password),
            value = state.confirmNewPassword,
            message = state.resetPasswordResponse?.confirmPasswordErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.ConfirmNewPasswordChanged(it)) },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onDone = save
        )
        // An expired OTP or any other refusal comes back without a field of its own
        (state.resetPasswordResponse?.otpErrorMsg ?: state.resetPasswordResponse?.errorMsg)?.let {
            // The spacer is inside let, so no gap appears when there is no message. If both
            // messages are set, otpErrorMsg is shown and errorMsg is hidden.
            Height(10)
            Text(text = UiText.DynamicString(it).asString(), color = Color.Red, style = Mulish.Regular.s12())
        }
        Height(24)
        // Both enable and loading follow resetPasswordIsLoading, so the button cannot be pressed
        // again while a save is in progress.
        MyButtons(
            text = getString(Strings.save),
            onClick = save,
            enable = !state.resetPasswordIsLoading,
            loading = state.resetPasswordIsLoading
        )
        Height(20)
        BackText {
            // The reset event is sent before onBackClick, so the view model is cleared by the time
            // the previous step is drawn.
            loginScreenViewModel.onEvent(LoginScreenEvent.ResetOtpVerifyResponse)
            onBackClick()
        }
        Height(40)
    }
}

/*
 * Renders the e-mail and phone form that starts registration. Typing sends RegisterEmailChanged
 * and RegisterPhoneChanged. The phone field's Done action and the Send OTP button share one
 * sendOtp lambda, which raises OnRegisterSendOtpPressed. Errors come from registerResponse:
 * per-field messages under each field, and the general errorMsg as a red line above the button.
 */
package presentation.auth.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.theme.C_007456
import common.ui.theme.Mulish
import common.utils.UiText

/**
 * First registration step: an OTP is sent for the e-mail and phone. After a social sign-in that
 * found no account, the view model sends the social variant of the request.
 */
@Composable
fun RegisterEmailAndPhoneSection(
    loginScreenViewModel: LoginScreenViewModel,
    onBackToLogin: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    // Kept as one lambda, so the keyboard path and the button always raise the same event.
    val sendOtp = { loginScreenViewModel.onEvent(LoginScreenEvent.OnRegisterSendOtpPressed) }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = getString(Strings.create_an_account), style = Mulish.Bold.s16())
        Height(24)
        // No onDone is passed here, so only the phone field's Done action sends the OTP.
        MyAuthField(
            label = getString(Strings.email),
            hintText = getString(Strings.email_address),
            value = state.registerEmail,
            message = state.registerResponse?.emailErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterEmailChanged(it)) },
            keyboardType = KeyboardType.Email
        )
        Height(10)
        MyAuthField(
            label = getString(Strings.phone),
            hintText = getString(Strings._01xxxxxxxxx),
            value = state.registerPhone,
            message = state.registerResponse?.phoneErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterPhoneChanged(it)) },
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
            onDone = sendOtp
        )
        // The error is shown in place, not toasted, because LoginScreen toasts
        // registerResponse.errorMsg only when authState is RegisterForm.
        state.registerResponse?.errorMsg?.let {
            Height(10)
            Text(text = UiText.DynamicString(it).asString(), color = Color.Red, style = Mulish.Regular.s12())
        }
        Height(24)
        // The button is gated on sendOtpIsLoading, the same flag that disables the OTP step's
        // resend link.
        MyButtons(
            text = getString(Strings.send_otp),
            onClick = sendOtp,
            enable = !state.sendOtpIsLoading,
            loading = state.sendOtpIsLoading
        )
        Height(20)
        // No event is sent, so the e-mail and phone typed here stay in the view model's state.
        Text(
            text = getString(Strings.login),
            modifier = Modifier.clickable { onBackToLogin() },
            color = C_007456,
            style = Mulish.Medium.s14()
        )
        Height(40)
    }
}

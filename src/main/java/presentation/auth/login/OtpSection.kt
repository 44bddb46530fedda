/*
 * Renders the OTP step shared by the forgot-password and registration flows. The one authState
 * check picks which identifier is shown, whether the send reply appears and which resend event is
 * raised. The code field, its Done action and the Verify button act the same in both flows,
 * sending OtpChanged and OtpVerifyPressed. BackText, defined here, also ends the registration
 * form.
 */
package presentation.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.image_otp
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.theme.C_007456
import common.ui.theme.Mulish
import common.utils.UiText
import models.enums.AuthState

/**
 * OTP step of both flows. In ForgotOtp the code went to the login phone or e-mail and a resend
 * repeats the forgot-password request; in RegisterOtp it went to the registration phone and
 * e-mail and a resend repeats the registration OTP request.
 */
@Composable
fun OtpSection(
    loginScreenViewModel: LoginScreenViewModel,
    authState: AuthState,
    onBackClick: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    // Any authState other than ForgotOtp takes the registration branches, not only RegisterOtp.
    val isForgot = authState == AuthState.ForgotOtp
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(Res.drawable.image_otp),
            contentDescription = "image_otp",
            modifier = Modifier.size(120.dp)
        )
        Height(20)
        Text(
            text = getString(Strings.verify_one_time_password_otp),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s16()
        )
        Height(10)
        // The chosen value is appended straight after the resource text, with nothing inserted
        // between them.
        Text(
            text = getString(Strings.we_have_sent_you_one_time_password_otp_to_your) +
                    if (isForgot) state.emailOrPhone else state.registerPhone,
            textAlign = TextAlign.Center,
            style = Mulish.Regular.s14()
        )
        // The forgot-password reply is shown as sent, in red unless the request succeeded
        if (isForgot && state.sendOtpResponse?.message != null) {
            Height(10)
            // Only statusCode 200 draws the message in gray. Any other code, including another 2xx
            // value, draws it in red.
            Text(
                text = UiText.DynamicString(state.sendOtpResponse.message).asString(),
                textAlign = TextAlign.Center,
                color = if (state.sendOtpResponse.statusCode == 200) Color.Gray else Color.Red,
                style = Mulish.Regular.s12()
            )
        }
        Height(24)
        // otpErrorMsg takes precedence over errorMsg. verifyOtpResponse is read without a null
        // check, unlike the other replies, because its type here is non-null.
        MyAuthField(
            label = getString(Strings.otp),
            hintText = getString(Strings.enter_otp),
            value = state.otp,
            message = state.verifyOtpResponse.otpErrorMsg ?: state.verifyOtpResponse.errorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.OtpChanged(it)) },
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
            onDone = { loginScreenViewModel.onEvent(LoginScreenEvent.OtpVerifyPressed) }
        )
        Height(10)
        Text(
            text = getString(Strings.resend_otp),
            modifier = Modifier.align(Alignment.End).clickable(enabled = !state.sendOtpIsLoading) {
                // Clicks are dropped while sendOtpIsLoading is true, so no second resend is raised
                // while a send is loading.
                loginScreenViewModel.onEvent(
                    if (isForgot) LoginScreenEvent.SendOtpPressed else LoginScreenEvent.OnRegisterSendOtpPressed
                )
            },
            color = C_007456,
            style = Mulish.Medium.s14()
        )
        Height(24)
        // Verify is gated on verifyOtpIsLoading, a flag separate from the resend's, so a loading
        // resend leaves Verify enabled.
        MyButtons(
            text = getString(Strings.verify),
            onClick = { loginScreenViewModel.onEvent(LoginScreenEvent.OtpVerifyPressed) },
            enable = !state.verifyOtpIsLoading,
            loading = state.verifyOtpIsLoading
        )
        Height(20)
        // onBackClick is passed through unchanged, so the caller decides which step Back returns
        // to.
        BackText(onBackClick)
        Height(40)
    }
}

/**
 * "Back" link that returns to the step before inside the login screen.
 */
@Composable
internal fun BackText(onBackClick: () -> Unit) {
    // The label is a literal, not a string resource read through getString.
    Text(
        text = "Back",
        modifier = Modifier.clickable { onBackClick() },
        color = C_007456,
        style = Mulish.Medium.s14()
    )
}

/*
 * Renders the final registration form: name, password with confirmation, a newsletter checkbox, a
 * terms link and the sign-up button. Each field sends its own Register…Changed event, and the
 * checkbox sends RegisterNewsLaterSubscribeChanged. The confirm field's Done action and the Sign
 * up button share the register lambda. The terms link and Back only call the caller's callbacks.
 */
package presentation.auth.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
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
import common.ui.MyCheckBox
import common.ui.theme.C_007456
import common.ui.theme.Mulish
import common.ui.theme.SolaimanLipi
import common.utils.UiText

/**
 * Last registration step, after the OTP was verified: name, password and newsletter choice. A
 * sign-up press first clears isToastShow through onFailAttemptClick, so a refusal is toasted.
 */
@Composable
fun RegisterForm(
    loginScreenViewModel: LoginScreenViewModel,
    onBackClick: () -> Unit,
    onFailAttemptClick: () -> Unit,
    navigateToTermsCondition: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    // The toast flag is cleared before OnRegisterPressed. LoginScreen then toasts a refusal once,
    // because authState is RegisterForm. On success it toasts the success message and returns to
    // the e-mail/phone login step.
    val register = {
        onFailAttemptClick()
        loginScreenViewModel.onEvent(LoginScreenEvent.OnRegisterPressed)
    }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = getString(Strings.registration), style = Mulish.Bold.s16())
        Height(24)
        // After a social sign-in that found no account, this may already hold the social name,
        // since LoginScreen sends RegisterNameChanged on first composition.
        MyAuthField(
            label = getString(Strings.full_name),
            hintText = getString(Strings.name),
            value = state.registerName,
            message = state.registerResponse?.nameErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterNameChanged(it)) }
        )
        Height(10)
        MyAuthField(
            label = getString(Strings.password),
            icon = Icons.Default.Visibility,
            hintText = getString(Strings.enter_password),
            value = state.registerPassword,
            message = state.registerResponse?.passwordErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterPasswordChanged(it)) },
            keyboardType = KeyboardType.Password
        )
        Height(10)
        // Each password field shows only its own error message. This composable forwards both
        // values and does not compare them.
        MyAuthField(
            label = getString(Strings.confirm_password),
            icon = Icons.Default.Visibility,
            hintText = getString(Strings.enter_confirm_password),
            value = state.registerConfirmPassword,
            message = state.registerResponse?.confirmPasswordErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterConfirmPasswordChanged(it)) },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onDone = register
        )
        // An expired OTP is refused only here, on the last step
        state.registerResponse?.otpErrorMsg?.let {
            Height(10)
            Text(text = UiText.DynamicString(it).asString(), color = Color.Red, style = Mulish.Regular.s12())
        }
        Height(15)
        // checked follows state.acceptNewsLetter, so the box changes only when the view model
        // updates that field after the event.
        MyCheckBox(
            text = getString(Strings.subscribe_to_telejobs_news),
            checked = state.acceptNewsLetter,
            onCheckedChange = { loginScreenViewModel.onEvent(LoginScreenEvent.RegisterNewsLaterSubscribeChanged(it)) }
        )
        Height(10)
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f, fill = false) measures the unweighted link first and lets this text wrap
            // in the space left, so the link stays on the same row.
            Text(
                text = getString(Strings.i_agree_with_tele_jobs_terms_and_conditions),
                modifier = Modifier.weight(1f, fill = false),
                style = SolaimanLipi.Normal.s12()
            )
            Text(
                text = getString(Strings.condition),
                modifier = Modifier.clickable { navigateToTermsCondition() },
                color = C_007456,
                style = SolaimanLipi.Normal.s12()
            )
        }
        Height(24)
        // The button is gated on registerLoading, which is separate from the OTP flags.
        MyButtons(
            text = getString(Strings.sign_up),
            onClick = register,
            enable = !state.registerLoading,
            loading = state.registerLoading
        )
        Height(20)
        // This is the same BackText link as on the OTP step, and the caller decides where it
        // leads.
        BackText(onBackClick)
        Height(40)
    }
}

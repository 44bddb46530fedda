/*
 * Renders the e-mail-or-phone step of login and turns each user action into a LoginScreenEvent on
 * the shared view model. Typing sends EmailOrPhoneChanged. The keyboard Done action and the
 * Continue button both send VerifyLoginSubmit. The create-account link sends no event and only
 * calls onRegisterSection.
 */
package presentation.auth.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.theme.C_007456
import common.ui.theme.Mulish

/**
 * First login step: the phone (01…, 11 digits) or e-mail is checked on the server before the
 * password is asked for. The phone-rule message and the server's reply share the field's error
 * line.
 */
@Composable
fun LoginEmailOrPhoneSection(
    loginScreenViewModel: LoginScreenViewModel,
    onRegisterSection: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = getString(Strings.hello_welcome_back_to_jobseeker_login_you_are_just_a_step_away_from_your_dream_job),
            textAlign = TextAlign.Center,
            style = Mulish.Regular.s14()
        )
        Height(24)
        // The field-specific emailOrPhoneErrorMsg wins over the general errorMsg. Before any
        // reply, verifyLoginResponse is null, so message is null.
        MyAuthField(
            label = getString(Strings.phone_email),
            hintText = getString(Strings.enter_email_or_phone),
            value = state.emailOrPhone,
            message = state.verifyLoginResponse?.emailOrPhoneErrorMsg ?: state.verifyLoginResponse?.errorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.EmailOrPhoneChanged(it)) },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            onDone = { loginScreenViewModel.onEvent(LoginScreenEvent.VerifyLoginSubmit) }
        )
        Height(24)
        // enable and loading both follow verifyLoginIsLoading, so the button cannot be pressed
        // again while verification runs.
        MyButtons(
            text = getString(Strings.continue_),
            onClick = { loginScreenViewModel.onEvent(LoginScreenEvent.VerifyLoginSubmit) },
            enable = !state.verifyLoginIsLoading,
            loading = state.verifyLoginIsLoading
        )
        Height(20)
        // Only the click is forwarded; the step itself is changed by the caller.
        Text(
            text = getString(Strings.create_new_account),
            modifier = Modifier.clickable { onRegisterSection() },
            color = C_007456,
            style = Mulish.Medium.s14()
        )
        Height(40)
    }
}

/*
 * Renders the password step for the account chosen before, with its e-mail or phone shown at the
 * top. Typing sends PasswordChanged. The keyboard Done action and the Login button run the same
 * login lambda. The "Not you?" and forgot-password links send no event; they only call the
 * caller's callbacks.
 */
package presentation.auth.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.theme.C_007456
import common.ui.theme.Mulish

/**
 * Password step for the account verified on the step before. A wrong password shows the server's
 * message under the field; a login press first clears isToastShow through onLoginFailAttemptPress.
 */
@Composable
fun LoginPassSection(
    loginScreenViewModel: LoginScreenViewModel,
    onForgotSection: () -> Unit,
    onNewUserPress: () -> Unit,
    onLoginFailAttemptPress: () -> Unit
) {
    val state = loginScreenViewModel.state.value
    // The order matters. The toast flag is cleared before LoginSubmit is sent, so LoginScreen
    // toasts the error of the new response even when its text matches the last one.
    val login = {
        onLoginFailAttemptPress()
        loginScreenViewModel.onEvent(LoginScreenEvent.LoginSubmit)
    }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // This is the value kept in state from the first step, since this step has no field to
        // edit it.
        Text(text = state.emailOrPhone, style = Mulish.Bold.s16())
        Height(5)
        Text(
            text = "Not you?",
            modifier = Modifier.clickable { onNewUserPress() },
            color = C_007456,
            style = Mulish.Regular.s12()
        )
        Height(24)
        // The login reply's passwordErrorMsg comes first. Without it, the verify step's
        // emailOrPhoneErrorMsg is shown, so an error from the first step can appear under the
        // password field.
        MyAuthField(
            label = getString(Strings.password),
            icon = Icons.Default.Visibility,
            hintText = getString(Strings.enter_your_password),
            value = state.password,
            message = state.loginResponse?.passwordErrorMsg ?: state.verifyLoginResponse?.emailOrPhoneErrorMsg,
            onValueChange = { loginScreenViewModel.onEvent(LoginScreenEvent.PasswordChanged(it)) },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onDone = login
        )
        Height(10)
        Text(
            text = getString(Strings.forgot_password),
            modifier = Modifier.align(Alignment.End).clickable { onForgotSection() },
            color = C_007456,
            style = Mulish.Medium.s14()
        )
        Height(24)
        // The button uses the same login lambda as the keyboard Done action, so both paths clear
        // the toast flag first. Both are gated on state.inProgress.
        MyButtons(
            text = getString(Strings.login),
            onClick = login,
            enable = !state.inProgress,
            loading = state.inProgress
        )
        Height(40)
    }
}

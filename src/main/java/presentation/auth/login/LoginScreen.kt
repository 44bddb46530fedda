package presentation.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.login_register_bg
import common.manager.AppStateManager
import common.ui.dialog.MyDialog
import common.utils.UiText
import models.enums.AuthState
import shared.getContext
import shared.showToast

/**
 * One screen for every login, forgot-password and registration step. authStateVal is the first
 * step; the home graph opens the screen without one, at the email/phone step. The step moves on
 * here, once per response, so a step left with back is not entered again by an old response.
 */
@Composable
fun LoginScreen(
    navigateToPopBackStack: () -> Unit,
    navigateToTermsCondition: () -> Unit,
    navigateToDashboard: () -> Unit,
    loginScreenViewModel: LoginScreenViewModel,
    authStateVal: AuthState = AuthState.LoginEmailOrPhone
) {
    val context = getContext()
    val authState = remember { mutableStateOf(authStateVal) }
    val isToastShow = remember { mutableStateOf(false) }
    val isPasswordUpdateSuccess = remember { mutableStateOf(false) }
    val state = loginScreenViewModel.state.value

    // A social sign-in that found no account left its details here, so registration takes the
    // social route with name and email filled in.
    LaunchedEffect(Unit) {
        AppStateManager.socialLoginInfo.value?.let {
            loginScreenViewModel.state.value.socialLoginInfo = it
            loginScreenViewModel.onEvent(LoginScreenEvent.RegisterNameChanged(it.name))
            loginScreenViewModel.onEvent(LoginScreenEvent.RegisterEmailChanged(it.email))
        }
    }

    LaunchedEffect(state.verifyLoginResponse) {
        if (state.verifyLoginResponse?.successMsg != null) authState.value = AuthState.LoginPassword
    }
    // LoginUseCase has already stored the token when the response arrives
    LaunchedEffect(state.loginResponse) {
        if (state.loginResponse?.token != null) navigateToDashboard()
    }
    LaunchedEffect(state.verifyOtpResponse) {
        if (state.verifyOtpResponse.successMsg != null) {
            authState.value = if (authState.value == AuthState.ForgotOtp) AuthState.ForgotPassword else AuthState.RegisterForm
        }
    }
    // registerResponse carries the OTP send on the email/phone step and the sign-up on the form
    LaunchedEffect(state.registerResponse) {
        if (state.registerResponse?.successMsg != null) {
            when (authState.value) {
                AuthState.RegisterEmailAndPhone -> authState.value = AuthState.RegisterOtp
                AuthState.RegisterForm -> {
                    showToast(context, state.registerResponse.successMsg.en)
                    authState.value = AuthState.LoginEmailOrPhone
                }
                else -> {}
            }
        }
    }
    if (state.resetPasswordResponse?.successMsg != null && !isPasswordUpdateSuccess.value) {
        isPasswordUpdateSuccess.value = true
        showToast(context, UiText.DynamicString(state.resetPasswordResponse.successMsg).asString())
        loginScreenViewModel.onEvent(LoginScreenEvent.OnSavePasswordSuccess)
        authState.value = AuthState.LoginPassword
    }

    // A failed login or sign-up is toasted once; the next press clears isToastShow again. The
    // email/phone step shows its OTP errors in place instead.
    (state.loginResponse?.errorMsg
        ?: state.registerResponse?.errorMsg?.takeIf { authState.value == AuthState.RegisterForm })?.let {
        if (!isToastShow.value) {
            isToastShow.value = true
            showToast(context, UiText.DynamicString(it).asString())
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(Res.drawable.login_register_bg),
            contentDescription = "login_register_bg",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                IconButton(onClick = navigateToPopBackStack, content = backArrowIcon)
            }
            item {
                LoginScreenItem(
                    viewModel = loginScreenViewModel,
                    navigateToTermsCondition = navigateToTermsCondition,
                    authState = authState,
                    isToastShow = isToastShow,
                    isPasswordUpdateSuccess = isPasswordUpdateSuccess
                )
            }
        }
    }

    state.error?.let {
        MyDialog(message = it)
    }
}

package presentation.auth.login

import common.utils.UiText
import data.source.remote.dto.forgot_password.OtpSendDto
import domain.model.forgot_password.ForgotPasswordResponse
import domain.model.login.LoginResponse
import domain.model.register.RegisterResponse
import models.SocialLoginInfo

/**
 * Response fields default to null except verifyOtpResponse, which starts as an empty
 * RegisterResponse(), so a null check cannot tell whether OTP verification has produced a result.
 * One error serves the login, OTP, password-reset and registration fields alike.
 */
data class LoginScreenState(
    var socialLoginInfo: SocialLoginInfo? = null,
    val emailOrPhone: String = "",
    val password: String = "",
    val verifyLoginIsLoading: Boolean = false,

    val inProgress: Boolean = false,
    val verifyLoginResponse: LoginResponse? = null,
    val loginResponse: LoginResponse? = null,
    val otp: String = "",

    val sendOtpIsLoading: Boolean = false,
    val sendOtpResponse: OtpSendDto? = null,

    val verifyOtpIsLoading: Boolean = false,
    val verifyOtpResponse: RegisterResponse = RegisterResponse(),

    val newPassword: String = "",
    val confirmNewPassword: String = "",
    val resetPasswordIsLoading: Boolean = false,
    val resetPasswordResponse: ForgotPasswordResponse? = null,

    val registerEmail: String = "",
    val registerPhone: String = "",
    val registerName: String = "",
    val registerPassword: String = "",
    val registerConfirmPassword: String = "",
    val registerLoading: Boolean = false,
    val registerResponse: RegisterResponse? = null,

    val acceptNewsLetter: Boolean = true,
    val error: UiText? = null
)

package presentation.auth.login

import common.utils.UiText
import data.source.remote.dto.forgot_password.OtpSendDto
import domain.model.forgot_password.ForgotPasswordResponse
import domain.model.login.LoginResponse
import domain.model.register.RegisterResponse
import models.SocialLoginInfo

/**
 * Response fields default to null except otpVerifyResponse, which starts as an empty
 * RegisterResponse(), so a null check cannot tell whether OTP verification has produced a result.
 * One responseError serves the login, OTP, password-reset and registration fields alike.
 */
data class LoginScreenState(
    var socialLoginInfo: SocialLoginInfo? = null,
    val emailOrPhone: String = "",
    val password: String = "",
    val verifyLoading: Boolean = false,

    val isLoading: Boolean = false,
    val verifyLoginResponse: LoginResponse? = null,
    val loginResponse: LoginResponse? = null,
    val otp: String = "",

    val isLoadingOnOtpSend: Boolean = false,
    val otpSendResponse: OtpSendDto? = null,

    val isLoadingOtpVerify: Boolean = false,
    val otpVerifyResponse: RegisterResponse = RegisterResponse(),

    val newPassword: String = "",
    val confirmNewPassword: String = "",
    val isLoadingSavePassword: Boolean = false,
    val savePasswordResponse: ForgotPasswordResponse? = null,

    val registerEmail: String = "",
    val registerPhone: String = "",
    val registerName: String = "",
    val registerPassword: String = "",
    val registerConfirmPassword: String = "",
    val isLoadingOnRegistration: Boolean = false,
    val registerResponse: RegisterResponse? = null,

    val acceptNewsLetter: Boolean = true,
    val responseError: UiText? = null
)

/*
 * Defines the closed set of user actions for a login, OTP, password-reset and registration flow:
 * objects for actions without data, and data classes holding one field value each. Because the
 * class is sealed, a `when` expression over it must cover every subclass.
 */
package presentation.auth.login

/**
 * Sealed class defining all possible unified UI domain actions (User Intents)
 * triggered on the unified auth gateway screen presentation components.
 */
sealed class LoginScreenEvent {
    /**
     * As data classes, two PasswordChanged events with the same text compare equal.
     */
    data class PasswordChanged(val password: String) : LoginScreenEvent()
    data class OtpChanged(val otp: String) : LoginScreenEvent()

    /**
     * Singleton objects carry no payload, so every press yields the same event instance.
     */
    object SendOtpPressed : LoginScreenEvent()
    object VerifyLoginSubmit : LoginScreenEvent()
    object LoginSubmit : LoginScreenEvent()

    // --- PASSWORD RESET & REGISTER EVENTS ---
    data class EmailOrPhoneChanged(val emailOrPhone: String) : LoginScreenEvent()
    data class NewPasswordChanged(val password: String) : LoginScreenEvent()
    data class ConfirmNewPasswordChanged(val password: String) : LoginScreenEvent()
    data class RegisterEmailChanged(val email: String) : LoginScreenEvent()

    // --- REGISTRATION ACTIONS ---
    data class RegisterNameChanged(val name: String) : LoginScreenEvent()
    data class RegisterPhoneChanged(val phone: String) : LoginScreenEvent()
    data class RegisterPasswordChanged(val password: String) : LoginScreenEvent()
    data class RegisterConfirmPasswordChanged(val confirmPassword: String) : LoginScreenEvent()
    /**
     * Unlike the other registration field events, this one carries a Boolean.
     */
    data class RegisterNewsLaterSubscribeChanged(val isAccept: Boolean) : LoginScreenEvent()

    object OnRegisterSendOtpPressed : LoginScreenEvent()
    object OtpVerifyPressed : LoginScreenEvent()
    object OnSavePasswordSuccess : LoginScreenEvent()

    // --- NAVIGATION LINKS ---
    object OnRegisterPressed : LoginScreenEvent()

    // --- RESET TRIGGERS ---
    object ResetOtpVerifyResponse : LoginScreenEvent()

    object ResetRegisterSendOtp : LoginScreenEvent()

    /**
     * Carries no data of its own, unlike NewPasswordChanged and ConfirmNewPasswordChanged, which
     * each hold one String.
     */
    object SavePasswordPressed : LoginScreenEvent()
}

/*
 * Runs the login, forgot-password and registration screens from one state object. The UI sends
 * LoginScreenEvent values to onEvent, which stores field edits in LoginScreenState and, for submit
 * events, calls a private method that validates input and then collects a use-case flow. Each
 * flow's Loading, Error and Success emissions set that operation's loading flag, the shared error
 * field and a response field, so the screen reads progress and results only from state. The steps
 * are checking an identifier, logging in with a password, sending and verifying an OTP, and then
 * saving a new password or registering, with or without a social account. Many events clear
 * responses from earlier steps so a stale one is not shown in the next step.
 */
package presentation.auth.login

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.model.forgot_password.ForgotPasswordRequest
import domain.model.forgot_password.ForgotPasswordResponse
import domain.model.forgot_password.ResetPasswordRequest
import domain.model.login.LoginRequest
import domain.model.login.LoginResponse
import domain.model.login.VerifyLoginRequest
import domain.model.register.RegisterBySocialOtpSendRequest
import domain.model.register.RegisterBySocialRequest
import domain.model.register.RegisterOtpSendRequest
import domain.model.register.RegisterOtpVerifyRequest
import domain.model.register.RegisterRequest
import domain.model.register.RegisterResponse
import domain.usecase.forgot_password.OtpSendUseCase
import domain.usecase.forgot_password.ResetPasswordUseCase
import domain.usecase.login.LoginUseCase
import domain.usecase.login.VerifyLoginUseCase
import domain.usecase.register.RegisterOtpSendUseCase
import domain.usecase.register.RegisterOtpVerifyUseCase
import domain.usecase.register.RegisterSocialOtpSendUseCase
import domain.usecase.register.RegisterSocialUseCase
import domain.usecase.register.RegisterUseCase
import domain.usecase.validation.ValidateConfirmPassword
import domain.usecase.validation.ValidateEmpty
import domain.usecase.validation.ValidateOnlyDigit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.Message

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * Takes three validators and nine use cases, and each use case is invoked from exactly one private
 * method. validateOnlyDigit is used by onEvent and login(). validateEmpty and
 * validateConfirmPassword are used by savePassword(), register() and registerWithSSO().
 */
class LoginScreenViewModel constructor(
    private val validateConfirmPassword: ValidateConfirmPassword,
    private val validateEmpty: ValidateEmpty,
    private val validateOnlyDigit: ValidateOnlyDigit,
    private val loginUseCase: LoginUseCase,
    private val verifyLoginUseCase: VerifyLoginUseCase,
    private val otpSendUseCase: OtpSendUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val registerOtpVerifyUseCase: RegisterOtpVerifyUseCase,
    private val registerOtpSendUseCase: RegisterOtpSendUseCase,
    private val registerUseCase: RegisterUseCase,
    private val registerSocialOtpSendUseCase: RegisterSocialOtpSendUseCase,
    private val registerSocialUseCase: RegisterSocialUseCase
) : ViewModel() {
    /**
     * Only this class writes the state. Every change replaces the whole value with a copy, so
     * Compose readers of state see a new snapshot, and fields not named in a copy keep their
     * previous values.
     */
    private var _state = mutableStateOf(LoginScreenState())
    /**
     * Read-only view of _state for the UI.
     */
    val state: State<LoginScreenState> = _state
    /**
     * Single entry point for the screen. Change events only store the new value, and all but the
     * name and newsletter choice are trimmed. Submit events first clear responses and errors from
     * earlier steps and then start the matching request. Requests are collected asynchronously, so
     * onEvent returns before any result arrives.
     */
    fun onEvent(event: LoginScreenEvent){
        when(event){
            is LoginScreenEvent.EmailOrPhoneChanged -> {
                // The trimmed value is stored before validation, so it is kept even when a phone
                // error is set below.
                _state.value = _state.value.copy(
                    emailOrPhone = event.emailOrPhone.trim()
                )

                // An all-digit input is treated as a phone number and checked
                validateOnlyDigit.execute(
                    digit = event.emailOrPhone.trim()
                ).let {
                    // Examples: 01712345678 passes both checks and clears the error. 1712345678
                    // fails the prefix check. 0171234567 has ten digits and fails the length
                    // check. Input that validateOnlyDigit rejects skips both checks.
                    if(it){
                        // The phone error goes into verifyLoginResponse, the same field
                        // verifyLogin() fills with the server reply, so the screen shows both
                        // kinds of message from one field.
                        if(!event.emailOrPhone.trim().startsWith("01")) {
                            _state.value = _state.value.copy(
                                verifyLoginResponse = LoginResponse(
                                    emailOrPhoneErrorMsg = Message(
                                        "Phone number must start with 01",
                                        "Phone number must start with 01"
                                    )
                                )
                            )
                            return
                        } else {
                            // The length of 11 includes the leading 01.
                            if (event.emailOrPhone.trim().length != 11){
                                _state.value = _state.value.copy(
                                    verifyLoginResponse = LoginResponse(
                                        emailOrPhoneErrorMsg = Message(
                                            "Phone number must 11 digit",
                                            "Phone number must 11 digit"
                                        )
                                    )
                                )
                                return
                            }
                        }
                        // A valid phone number clears any earlier error.
                        _state.value = _state.value.copy(
                            verifyLoginResponse = null
                        )
                        return
                    } else {
                        // Input that is not all digits clears any phone error, and no email format
                        // is checked here.
                        _state.value = _state.value.copy(
                            verifyLoginResponse = null
                        )
                        return
                    }
                }
            }
            is LoginScreenEvent.PasswordChanged -> {
                // Stored trimmed, so leading or trailing spaces never reach LoginRequest.
                _state.value = _state.value.copy(
                    password = event.password.trim()
                )
            }
            is LoginScreenEvent.LoginSubmit -> {
                // Clears the results of the OTP, reset-password and register steps, plus the
                // register email and phone. It keeps emailOrPhone and password, which login()
                // sends.
                _state.value = _state.value.copy(
                    verifyLoginResponse = null,
                    loginResponse = null,
                    otp = "",
                    sendOtpResponse = null,
                    verifyOtpResponse = RegisterResponse(),
                    newPassword = "",
                    confirmNewPassword = "",
                    resetPasswordResponse = null,
                    registerEmail = "",
                    registerPhone = "",
                    error = null
                )
                login()
            }
            LoginScreenEvent.VerifyLoginSubmit -> {
                // Unlike LoginSubmit, this also clears the password and every register field, so
                // checking the identifier starts from a blank form apart from emailOrPhone.
                _state.value = _state.value.copy(
                    password = "",
                    verifyLoginResponse = null,
                    loginResponse = null,
                    otp = "",
                    sendOtpResponse = null,
                    verifyOtpResponse = RegisterResponse(),
                    newPassword = "",
                    confirmNewPassword = "",
                    resetPasswordResponse = null,
                    registerEmail = "",
                    registerPhone = "",
                    registerName = "",
                    registerPassword = "",
                    registerConfirmPassword = "",
                    registerResponse = null,
                    error = null
                )
                verifyLogin()
            }
            is LoginScreenEvent.OtpChanged -> {
                // Stored trimmed and sent as is by verifyOtp(), savePassword() and both register
                // methods.
                _state.value = _state.value.copy(
                    otp = event.otp.trim()
                )
            }
            LoginScreenEvent.SendOtpPressed-> {
                // Clears the identifier check result. sendOtp() then clears the previous OTP and
                // its responses itself.
                _state.value = _state.value.copy(
                    verifyLoginResponse = null,
                    error = null
                )
                sendOtp()
            }
            LoginScreenEvent.OtpVerifyPressed -> {
                // Only the error is cleared here. verifyOtp() decides whether verifyOtpResponse
                // becomes an OTP-required message or a blank response.
                _state.value = _state.value.copy(
                    error = null
                )
                verifyOtp()
            }
            is LoginScreenEvent.ConfirmNewPasswordChanged -> {
                _state.value = _state.value.copy(
                    confirmNewPassword = event.password.trim()
                )
            }
            is LoginScreenEvent.NewPasswordChanged -> {
                _state.value = _state.value.copy(
                    newPassword = event.password.trim()
                )
            }
            LoginScreenEvent.SavePasswordPressed -> {
                // Clears the OTP verification result. savePassword() then sets
                // resetPasswordResponse either to local validation errors or to the server reply.
                _state.value = _state.value.copy(
                    verifyOtpResponse = RegisterResponse(),
                    error = null
                )
                savePassword()
            }
            LoginScreenEvent.OnSavePasswordSuccess -> {
                // After a saved password, this clears the login and reset fields but keeps
                // emailOrPhone, so the login form starts again with the same identifier. The
                // register name, password, confirmation, registerResponse and socialLoginInfo are
                // left as they were.
                _state.value = _state.value.copy(
                    password = "",
                    verifyLoginResponse = null,
                    loginResponse = null,
                    otp = "",
                    sendOtpResponse = null,
                    verifyOtpResponse = RegisterResponse(),
                    newPassword = "",
                    confirmNewPassword = "",
                    resetPasswordResponse = null,
                    registerEmail = "",
                    registerPhone = "",
                    error = null
                )
            }
            // Clears only resetPasswordResponse, and all other state stays.
            LoginScreenEvent.ResetOtpVerifyResponse -> {
                _state.value = _state.value.copy(
                    resetPasswordResponse = null
                )
            }
            LoginScreenEvent.OnRegisterPressed -> {
                // socialLoginInfo picks the path. When it is null, a plain registration is sent.
                // Otherwise the social registration also sends the account id, type and access
                // token.
                if (_state.value.socialLoginInfo == null) {
                    register()
                } else {
                    registerWithSSO()
                }
            }
            LoginScreenEvent.OnRegisterSendOtpPressed -> {
                // Clears the login and forgot-password fields, including emailOrPhone, so the
                // fallback in sendOtp() and verifyOtp() then uses registerPhone or registerEmail.
                // The register fields are kept because the OTP request is built from them.
                _state.value = _state.value.copy(
                    emailOrPhone = "",
                    password = "",
                    verifyLoginResponse = null,
                    loginResponse = null,
                    otp = "",
                    sendOtpResponse = null,
                    verifyOtpResponse = RegisterResponse(),
                    newPassword = "",
                    confirmNewPassword = "",
                    resetPasswordResponse = null,
                    error = null
                )
                // Checked after the reset, which does not touch socialLoginInfo, so the branch
                // sees the value it had before the event.
                if (_state.value.socialLoginInfo != null) {
                    ssoRegisterSendOtp()
                } else {
                    registerSendOtp()
                }
            }
            LoginScreenEvent.ResetRegisterSendOtp -> {
                // Same reset as OnRegisterSendOtpPressed plus registerResponse, but nothing is
                // sent.
                _state.value = _state.value.copy(
                    emailOrPhone = "",
                    password = "",
                    verifyLoginResponse = null,
                    loginResponse = null,
                    otp = "",
                    sendOtpResponse = null,
                    verifyOtpResponse = RegisterResponse(),
                    newPassword = "",
                    confirmNewPassword = "",
                    resetPasswordResponse = null,
                    registerResponse = null,
                    error = null
                )
            }
            is LoginScreenEvent.RegisterConfirmPasswordChanged -> {
                _state.value = _state.value.copy(
                    registerConfirmPassword = event.confirmPassword.trim()
                )
            }
            is LoginScreenEvent.RegisterEmailChanged -> {
                _state.value = _state.value.copy(
                    registerEmail = event.email.trim()
                )
            }
            is LoginScreenEvent.RegisterNameChanged -> {
                // The name is stored untrimmed. The register methods trim it only when building
                // the request, while validateEmpty receives the untrimmed value.
                _state.value = _state.value.copy(
                    registerName = event.name
                )
            }
            is LoginScreenEvent.RegisterPasswordChanged -> {
                _state.value = _state.value.copy(
                    registerPassword = event.password.trim()
                )
            }
            is LoginScreenEvent.RegisterPhoneChanged -> {
                _state.value = _state.value.copy(
                    registerPhone = event.phone.trim()
                )
            }
            is LoginScreenEvent.RegisterNewsLaterSubscribeChanged -> {
                // Sent as subscribe in both register requests.
                _state.value = _state.value.copy(
                    acceptNewsLetter = event.isAccept
                )
            }
        }
    }

    /**
     * Runs the same phone checks as EmailOrPhoneChanged on the stored identifier, so a submit is
     * checked even without a fresh change event. A phone error returns before any request, leaving
     * loginResponse and error null as LoginSubmit set them.
     */
    private fun login() {
        validateOnlyDigit.execute(
            digit = _state.value.emailOrPhone.trim()
        ).let {
            if(it){
                if(!_state.value.emailOrPhone.trim().startsWith("01")) {
                    _state.value = _state.value.copy(
                        verifyLoginResponse = LoginResponse(
                            emailOrPhoneErrorMsg = Message(
                                "Phone number must start with 01",
                                "Phone number must start with 01"
                            )
                        )
                    )
                    return
                } else {
                    if (_state.value.emailOrPhone.trim().length != 11){
                        _state.value = _state.value.copy(
                            verifyLoginResponse = LoginResponse(
                                emailOrPhoneErrorMsg = Message(
                                    "Phone number must 11 digit",
                                    "Phone number must 11 digit"
                                )
                            )
                        )
                        return
                    }
                }
                _state.value = _state.value.copy(
                    verifyLoginResponse = null
                )
            } else {
                _state.value = _state.value.copy(
                    verifyLoginResponse = null
                )
            }
        }

        // Reached only when the identifier passed the phone checks or is not all digits.
        _state.value = _state.value.copy(
            loginResponse = null,
            error = null
        )

        // Both values were trimmed when they were stored.
        val loginRequest = LoginRequest(
            emailOrPhone = _state.value.emailOrPhone,
            password = _state.value.password
        )

        // launchIn collects the flow in viewModelScope without blocking. No job is kept, so each
        // submit starts another collection and does not stop an earlier one.
        loginUseCase.invoke(loginRequest).onEach {
            when(it) {
                is Resource.Loading -> {
                    // inProgress belongs to login only. The other operations use their own flags,
                    // so each indicator follows just its own request.
                    _state.value = _state.value.copy(
                        inProgress = true
                    )
                }
                is Resource.Error -> {
                    // Error and Success both reset the flag, so it ends false once either arrives.
                    _state.value = _state.value.copy(
                        inProgress = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    // it.data is stored as it comes, including null.
                    _state.value = _state.value.copy(
                        inProgress = false,
                        loginResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends only the identifier, with no password and without the phone checks that login()
     * applies. The reply lands in verifyLoginResponse, the field those checks also write.
     */
    private fun verifyLogin() {
        _state.value = _state.value.copy(
            verifyLoginResponse = null,
            error = null
        )

        val verifyLoginRequest = VerifyLoginRequest(
            _state.value.emailOrPhone
        )

        // Progress is tracked in verifyLoginIsLoading, apart from inProgress.
        verifyLoginUseCase.invoke(verifyLoginRequest).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        verifyLoginIsLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        verifyLoginIsLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        verifyLoginIsLoading = false,
                        verifyLoginResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends a forgot-password OTP to emailOrPhone, or to registerPhone when that is empty, or to
     * registerEmail when both are empty. For example, an empty emailOrPhone with registerPhone
     * 01712345678 sends the phone number.
     */
    private fun sendOtp() {
        val request = ForgotPasswordRequest(
            emailOrPhone = _state.value.emailOrPhone.ifEmpty { _state.value.registerPhone.ifEmpty {_state.value.registerEmail} },
        )

        // Clears any code and verification result from an earlier send. This runs after the
        // request is built and touches none of the fields it reads.
        _state.value = _state.value.copy(
            otp = "",
            sendOtpResponse = null,
            verifyOtpResponse = RegisterResponse(),
            error = null
        )

        // sendOtpIsLoading is shared with both register OTP sends.
        otpSendUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        sendOtpResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Checks the typed code. An empty OTP puts a local message in verifyOtpResponse and sends
     * nothing.
     */
    private fun verifyOtp() {
        if (_state.value.otp.isEmpty()) {
            _state.value = _state.value.copy(
                verifyOtpResponse = RegisterResponse(
                    otpErrorMsg = Message(
                        "OTP is Required",
                        "OTP is Required"
                    )
                )
            )
            return
        }
        // A blank response clears an earlier OTP-required message before the request.
        _state.value = _state.value.copy(
            verifyOtpResponse = RegisterResponse()
        )

        // Uses the same fallback order as sendOtp(), with each value trimmed. Stored values are
        // already trimmed, so for the same state it names the same identifier that sendOtp() would
        // pick.
        val request = RegisterOtpVerifyRequest(
            emailOrPhone = if(_state.value.emailOrPhone.isNotEmpty()) _state.value.emailOrPhone.trim() else if(_state.value.registerPhone.isNotEmpty()) _state.value.registerPhone.trim() else _state.value.registerEmail.trim(),
            otp = _state.value.otp
        )

        registerOtpVerifyUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        verifyOtpIsLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        verifyOtpIsLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    // A null result becomes a blank response, so this path never sets
                    // verifyOtpResponse to null.
                    _state.value = _state.value.copy(
                        verifyOtpIsLoading = false,
                        verifyOtpResponse = it.data ?: RegisterResponse()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Validates the new password pair locally, and sends nothing when either check fails.
     */
    private fun savePassword() {
        val newPasswordError = validateEmpty.execute(
            text = _state.value.newPassword
        )

        // Receives both values, so a confirmation that does not match can be reported here.
        val confirmNewPasswordError = validateConfirmPassword.execute(
            password = _state.value.newPassword,
            confirmPassword = _state.value.confirmNewPassword
        )

        // The code treats a null validator result as valid, so any non-null value blocks the
        // request. Both messages are stored together so both fields can show an error at once.
        val hasError = listOf(
            newPasswordError,
            confirmNewPasswordError
        ).any { it != null }

        if (hasError) {
            _state.value = _state.value.copy(
                resetPasswordResponse = ForgotPasswordResponse(
                    passwordErrorMsg = newPasswordError,
                    confirmPasswordErrorMsg = confirmNewPasswordError
                )
            )
            return
        }

        // Sends emailOrPhone only, without the register fallback, together with the stored OTP.
        val request = ResetPasswordRequest(
            emailOrPhone = _state.value.emailOrPhone,
            password = _state.value.newPassword,
            confirmPassword = _state.value.confirmNewPassword,
            otp = _state.value.otp
        )

        // Clears earlier validation messages before the request starts.
        _state.value = _state.value.copy(
            resetPasswordResponse = null
        )

        // Progress is tracked in resetPasswordIsLoading, and the reply replaces
        // resetPasswordResponse.
        resetPasswordUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        resetPasswordIsLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        resetPasswordIsLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        resetPasswordIsLoading = false,
                        resetPasswordResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the register OTP request with both the trimmed email and phone. No check runs here, so
     * either may be empty.
     */
    private fun registerSendOtp() {
        val request = RegisterOtpSendRequest(
            email = _state.value.registerEmail.trim(),
            phone = _state.value.registerPhone.trim()
        )

        // Clears earlier validation messages or replies, because registerResponse also holds the
        // register form errors.
        _state.value = _state.value.copy(
            registerResponse = null
        )

        // Success stores the reply in registerResponse, the field register() later fills with its
        // own errors or result.
        registerOtpSendUseCase.invoke(request).onEach {
            when (it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = true
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        error = it.message
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        registerResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Precondition: socialLoginInfo is not null, or the !! throws a NullPointerException.
     * OnRegisterSendOtpPressed calls this only after checking that.
     */
    private fun ssoRegisterSendOtp() {
        // The same email and phone as the plain OTP send, plus the social account id and type.
        val request = RegisterBySocialOtpSendRequest(
            email = _state.value.registerEmail.trim(),
            phone = _state.value.registerPhone.trim(),
            socialAccountId = _state.value.socialLoginInfo!!.socialAccountId,
            socialAccountType = _state.value.socialLoginInfo!!.socialAccountType
        )

        _state.value = _state.value.copy(
            registerResponse = null
        )

        registerSocialOtpSendUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        sendOtpIsLoading = false,
                        registerResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Plain registration: validates the name, password and confirmation, then sends the form with
     * the stored OTP.
     */
    private fun register() {
        val namaError = validateEmpty.execute(
            text = _state.value.registerName
        )
        val passwordError = validateEmpty.execute(
            text = _state.value.registerPassword
        )
        // Its message is stored unchanged as confirmPasswordErrorMsg.
        val confirmPasswordError = validateConfirmPassword.execute(
            password = _state.value.registerPassword,
            confirmPassword = _state.value.registerConfirmPassword
        )

        // Any non-null result stops the request, and all three results are reported together.
        val hasError = listOf(
            namaError,passwordError,confirmPasswordError
        ).any { it != null }

        // Name and password errors are replaced by this one message, whatever validateEmpty
        // returned. For example, an empty name with a filled password gives this message for the
        // name and null for the password.
        val customMessageError = Message(
            "Field is required",
            "Field is required"
        )

        if (hasError) {
            _state.value = _state.value.copy(
                registerResponse = RegisterResponse(
                    nameErrorMsg = if (namaError == null) null else customMessageError,
                    passwordErrorMsg = if (passwordError == null) null else customMessageError,
                    confirmPasswordErrorMsg = confirmPasswordError
                )
            )
            return
        }

        // otp is the code entered after OnRegisterSendOtpPressed, which cleared any earlier
        // otp.
        val request = RegisterRequest(
            name = _state.value.registerName.trim(),
            email = _state.value.registerEmail.trim(),
            phoneNumber = _state.value.registerPhone.trim(),
            password = _state.value.registerPassword.trim(),
            otp = _state.value.otp,
            subscribe = _state.value.acceptNewsLetter
        )

        // Clears earlier validation errors before the request.
        _state.value = _state.value.copy(
            registerResponse = null
        )

        // registerLoading is separate from sendOtpIsLoading, so sending the OTP and registering
        // show their own progress.
        registerUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        registerLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        registerLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        registerLoading = false,
                        registerResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same steps as register(), with the social account details added to the request.
     */
    private fun registerWithSSO() {
        // OnRegisterPressed already checks this, and the guard lets the !! reads below find a
        // non-null value.
        if (_state.value.socialLoginInfo == null)
            return

        val namaError = validateEmpty.execute(
            text = _state.value.registerName
        )
        val passwordError = validateEmpty.execute(
            text = _state.value.registerPassword
        )
        val confirmPasswordError = validateConfirmPassword.execute(
            password = _state.value.registerPassword,
            confirmPassword = _state.value.registerConfirmPassword
        )

        val hasError = listOf(
            namaError,passwordError,confirmPasswordError
        ).any { it != null }

        val customMessageError = Message(
            "Field is required",
            "Field is required"
        )

        if (hasError) {
            _state.value = _state.value.copy(
                registerResponse = RegisterResponse(
                    nameErrorMsg = if (namaError == null) null else customMessageError,
                    passwordErrorMsg = if (passwordError == null) null else customMessageError,
                    confirmPasswordErrorMsg = confirmPasswordError
                )
            )
            return
        }

        // socialToken takes the accessToken of socialLoginInfo. The other fields match the plain
        // RegisterRequest.
        val request = RegisterBySocialRequest(
            name = _state.value.registerName.trim(),
            email = _state.value.registerEmail.trim(),
            phoneNumber = _state.value.registerPhone.trim(),
            password = _state.value.registerPassword.trim(),
            otp = _state.value.otp,
            subscribe = _state.value.acceptNewsLetter,
            socialAccountType = _state.value.socialLoginInfo!!.socialAccountType,
            socialAccountId = _state.value.socialLoginInfo!!.socialAccountId,
            socialToken = _state.value.socialLoginInfo!!.accessToken
        )

        _state.value = _state.value.copy(
            registerResponse = null
        )

        // Shares registerLoading and registerResponse with register(), so the screen reads both
        // paths the same way.
        registerSocialUseCase.invoke(request).onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        registerLoading = true
                    )
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        registerLoading = false,
                        error = it.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        registerLoading = false,
                        registerResponse = it.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}

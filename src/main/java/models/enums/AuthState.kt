/*
 * Holds one constant for each login, registration and forgot-password state.
 */
package models.enums

enum class AuthState {
    LoginEmailOrPhone,
    LoginPassword,
    RegisterEmailAndPhone,
    RegisterOtp,
    RegisterForm,

    ForgotOtp,
    ForgotPassword
}

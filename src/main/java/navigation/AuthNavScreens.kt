/*
 * Lists the authentication screens from login and register to OTP and password flows, each as an
 * object with a fixed route.
 */
package navigation

sealed class AuthNavScreens( val route: String) {
    object ChangePassword : AuthNavScreens( "change_password")
    object ForgotPassword : AuthNavScreens( "forgot_password")
    object Login : AuthNavScreens( "login")
    object Otp : AuthNavScreens("otp")
    object Register : AuthNavScreens("register")
}

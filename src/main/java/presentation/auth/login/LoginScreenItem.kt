/*
 * Renders one lazy-list item: a card with a centered logo above the login or registration step
 * chosen by the shared authState. The caller owns all three MutableState holders. This code reads
 * authState to pick a section and writes it from the section callbacks, so each callback moves the
 * flow to another step and the card recomposes with the new section. Every section gets the same
 * viewModel, and some transitions also send it an event, while isToastShow and
 * isPasswordUpdateSuccess are only ever cleared here.
 */
package presentation.auth.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import org.jetbrains.compose.resources.painterResource
import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.logo_light_hd
import common.Height
import common.ui.theme.white
import models.enums.AuthState

/**
 * Because this extends LazyItemScope, it can only be called inside a lazy list item. The when
 * below reads authState.value, so any callback that writes it recomposes this item.
 */
@Composable
fun LazyItemScope.LoginScreenItem(
    viewModel: LoginScreenViewModel,
    navigateToTermsCondition: () -> Unit,
    authState: MutableState<AuthState>,
    isToastShow: MutableState<Boolean>,
    isPasswordUpdateSuccess: MutableState<Boolean>
) {
    // The background modifier paints white in a 14 dp rounded shape behind the card, while
    // backgroundColor fills the card's own surface.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .background(
                white, RoundedCornerShape(14.dp)
            ),
        backgroundColor = white,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 21.dp,
                    end = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Height(46)
            // The full-width Box with centered alignment keeps the 50 dp tall logo horizontally
            // centered, even though the column aligns its other children to the start.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(Res.drawable.logo_light_hd),
                    contentDescription = "logo_light_hd",
                    modifier = Modifier.height(50.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Height(34)
            println("----- ${authState.value}")
            // Shows the section for the current step of the login / register flow
            when (authState.value) {
                // Switching to registration hides any toast first, so a message from the login
                // step does not carry over.
                AuthState.LoginEmailOrPhone -> {
                    LoginEmailOrPhoneSection(
                        loginScreenViewModel = viewModel,
                        onRegisterSection = {
                            isToastShow.value = false
                            authState.value = AuthState.RegisterEmailAndPhone
                        }
                    )
                }

                AuthState.LoginPassword -> {
                    // Forgot password sets ForgotOtp, resets the success flag and hides the toast
                    // before sending SendOtpPressed. New user goes back to the email-or-phone step
                    // rather than straight to registration.
                    LoginPassSection(
                        loginScreenViewModel = viewModel,
                        onForgotSection = {
                            authState.value = AuthState.ForgotOtp
                            isPasswordUpdateSuccess.value = false
                            isToastShow.value = false
                            viewModel.onEvent(LoginScreenEvent.SendOtpPressed)
                        },
                        onNewUserPress = {
                            authState.value = AuthState.LoginEmailOrPhone
                        },
                        onLoginFailAttemptPress = {
                            isToastShow.value = false
                        }

                    )
                }

                // OtpSection serves both OTP steps, and the current authState value is the only
                // input that differs between the two uses. Here, back returns to the password
                // step.
                AuthState.ForgotOtp -> {
                    OtpSection(
                        loginScreenViewModel = viewModel,
                        authState = authState.value,
                        onBackClick = {
                            authState.value = AuthState.LoginPassword
                        }
                    )
                }

                // Back from setting a new password skips the OTP step and returns to the password
                // step.
                AuthState.ForgotPassword -> {
                    SetNewPassword(
                        loginScreenViewModel = viewModel,
                        onBackClick = {
                            authState.value = AuthState.LoginPassword
                        }
                    )
                }

                AuthState.RegisterEmailAndPhone -> {
                    RegisterEmailAndPhoneSection(
                        loginScreenViewModel = viewModel,
                        onBackToLogin = {
                            authState.value = AuthState.LoginEmailOrPhone
                        }
                    )
                }

                // Unlike the forgot-password OTP step, going back here first sends
                // ResetRegisterSendOtp to the view model and then returns to
                // RegisterEmailAndPhone.
                AuthState.RegisterOtp -> {
                    OtpSection(
                        loginScreenViewModel = viewModel,
                        authState = authState.value,
                        onBackClick = {
                            viewModel.onEvent(LoginScreenEvent.ResetRegisterSendOtp)
                            authState.value = AuthState.RegisterEmailAndPhone
                        }
                    )
                }

                // navigateToTermsCondition is passed positionally after named arguments. Kotlin
                // accepts that only while the named arguments sit in their own positions, so
                // reordering RegisterForm's parameters would break this call.
                AuthState.RegisterForm -> {
                    RegisterForm(
                        loginScreenViewModel = viewModel,
                        onBackClick = {
                            authState.value = AuthState.RegisterEmailAndPhone
                        },
                        onFailAttemptClick = {
                            isToastShow.value = false
                        },
                        navigateToTermsCondition
                    )
                }
            }

        }
    }
}

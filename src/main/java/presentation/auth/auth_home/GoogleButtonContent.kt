/*
 * Draws the Google sign-in button inside a UiContainerScope from the auth library. While the view
 * model reports Google auth loading, it shows a loading indicator. Otherwise it shows a clickable
 * Google image. A click updates the view model's state before handing control to the scope's
 * onClick.
 */
package presentation.auth.auth_home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.google

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import common.ui.MyLoading
import common.ui.theme.C_E9E9E9

import com.pellalix.kmpauth.core.UiContainerScope

import org.jetbrains.compose.resources.painterResource

class GoogleButtonContent(private val viewModel: AuthHomeScreenViewModel) {

    @Composable
    operator fun invoke(scope: UiContainerScope) {
        val state = viewModel.state.value
        // Returning early draws no image, so there is nothing to click while loading and the
        // handler below cannot run again.
        if (state.isLoadingGoogleAuth) {
            MyLoading(
                modifier = Modifier.wrapContentSize()
            )
            return
        }
        // Modifier order matters. The image is clipped to a 60dp-radius shape, gets a border and a
        // half-transparent fill, and is then inset 3dp. Because clickable comes after padding,
        // only the inner 46dp area of the 52dp box reacts to taps.
        Image(
            painter = painterResource(Res.drawable.google),
            contentDescription = "Res.drawable.google",
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(60.dp))
                .border(
                    1.dp, C_E9E9E9,
                    RoundedCornerShape(8.dp)
                )
                .background(C_E9E9E9.copy(alpha = 0.5f))
                .padding(3.dp)
                .clickable {
                    // Loading is set first so the spinner replaces the button. The empty error
                    // message then clears any earlier Google error before the sign-in starts.
                    viewModel.onEvent(AuthHomeScreenEvent.GoogleLoading(true))
                    viewModel.onEvent(AuthHomeScreenEvent.GoogleLoginError(""))
                    scope.onClick()
                },
            contentScale = ContentScale.Fit
        )
    }

}

/*
 * Draws the face of the Facebook sign-in button from the view model's state. While Facebook auth
 * is loading it shows a loading indicator. Otherwise it shows a fixed 50dp Facebook image, and
 * this class handles no clicks itself.
 */
package presentation.auth.auth_home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.facebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import common.ui.MyLoading

import org.jetbrains.compose.resources.painterResource

class FacebookButtonContent(private val viewModel: AuthHomeScreenViewModel) {
    @Composable
    operator fun invoke() {
        val state = viewModel.state.value
        if (state.isLoadingFbAuth) {
            MyLoading(
                modifier = Modifier.wrapContentSize()
            )
            // Returning here keeps the image from being drawn next to the loading indicator.
            return
        }
        Image(
            painter = painterResource(Res.drawable.facebook),
            contentDescription = "Res.drawable.google",
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit
        )
    }
}

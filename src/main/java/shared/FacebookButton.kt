package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.facebook.AccessToken
import com.facebook.login.LoginManager

/**
 * Shows content; a tap starts the Facebook login (onStart) and hands its access token to
 * onSuccess, or the failure to onError. onCancel is for a login the user backs out of.
 */
@Composable
fun FacebookButton(
    onCancel: () -> Unit,
    onStart: () -> Unit,
    onSuccess: (AccessToken) -> Unit,
    onError: (Exception) -> Unit,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.clickable {
            onStart()
            try {
                onSuccess(LoginManager.logIn())
            } catch (e: Exception) {
                onError(e)
            }
        }
    ) {
        content()
    }
}

fun fbLogout() {
    LoginManager.logOut()
}

/*
 * Holds composable lambdas as shared values that home screen layouts can pass into slots. One
 * draws the app logo and the other draws the new-notification count as text inside a row scope, so
 * it can fill a badge.
 */
package presentation.home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.logo_icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import common.manager.AppStateManager
import org.jetbrains.compose.resources.painterResource

internal object HomeScreenSingletons {
  /**
   * The logo is drawn in a 50 dp box and scaled with Fit, so the image keeps its aspect ratio
   * inside that box.
   */
  internal val logo: @Composable () -> Unit = {
    Image(
      painter = painterResource(resource = Res.drawable.logo_icon),
      contentDescription = "Logo",
      modifier = Modifier.size(50.dp),
      contentScale = ContentScale.Fit
    )
  }

  // Badge content showing the number of new notifications
  internal val notificationCount: @Composable RowScope.() -> Unit = {
    Text(text = AppStateManager.noticeAndNotificationCount.value.noOfNewNotification.toString())
  }
}

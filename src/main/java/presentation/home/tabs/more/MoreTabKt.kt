/*
 * Builds Compose pieces for the More tab: a gray "Today" label, count texts, red badges showing
 * notice counts, and an app-version row. Each count text collects
 * AppStateManager.noticeAndNotificationCount itself, so a badge recomposes whenever the shared
 * counts change. The badges wrap these texts, and noticeBadgedBox combines the new-notice badge
 * with the label.
 */
package presentation.home.tabs.more

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MobileFriendly
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.string
import common.ui.theme.Montserrat
import common.ui.theme.menu8
import common.ui.theme.white

/**
 * Turns noOfNewNotice into plain decimal text, so zero shows as "0"; the RowScope receiver fits a
 * Badge's content row.
 */
@Composable
fun RowScope.newCountText() = Text(
  AppStateManager.noticeAndNotificationCount
      .collectAsState()
      .value
      .noOfNewNotice
      .toString()
)

/**
 * Red badge with a 1dp white circular border; the BoxScope receiver suits a BadgedBox badge slot,
 * as noticeBadgedBox uses it.
 */
@Composable
fun BoxScope.newCountBadge() = Badge(
    modifier = Modifier.border(1.dp, white, CircleShape),
    backgroundColor = Color.Red,
    contentColor = Color.White
) {
  newCountText()
}

/**
 * Fixed, non-localized text padded 2dp, in Montserrat medium 13 recolored gray through copy.
 */
@Composable
fun BoxScope.todayLabel(): Unit = Text(
    text = "Today",
    modifier = Modifier.padding(2.dp),
    style = Montserrat.Medium.s13().copy(color = Color.Gray)
)

// Shows the "Today" label with the new-notice badge only while there are new notices.
fun noticeBadgedBox(): @Composable () -> Unit = {
  val countDetail = AppStateManager.noticeAndNotificationCount
      .collectAsState()
      .value
  if (countDetail.noOfNewNotice > 0) BadgedBox({ newCountBadge() }) { todayLabel() }
}

/**
 * Mirrors newCountText for noOfUrgentNotice, collecting the state itself rather than taking the
 * count as a parameter.
 */
@Composable
fun RowScope.urgentCountText() = Text(
  AppStateManager.noticeAndNotificationCount
      .collectAsState()
      .value
      .noOfUrgentNotice
      .toString()
)

/**
 * Same styling as newCountBadge; only the urgent count differs.
 */
@Composable
fun BoxScope.urgentCountBadge() = Badge(
    modifier = Modifier.border(1.dp, white, CircleShape),
    backgroundColor = Color.Red,
    contentColor = Color.White
) {
  urgentCountText()
}

/**
 * Returns a composable lambda for use as slot content; the version is a literal and hasNewData
 * stays false.
 */
fun appVersionItem(): @Composable () -> Unit = {
    Item(
        Icons.Default.MobileFriendly,
        Strings.app_version.string,
        "1.1.6",
        menu8,
        hasNewData = false,
    )
}

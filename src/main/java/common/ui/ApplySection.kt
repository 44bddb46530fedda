/*
 * Draws a job's action bar: a round bookmark toggle on the left and an apply button on the right,
 * and both can ask the user to log in. The wishlist flag and the loading flag come from the view
 * model's state each time this composes. Bookmark clicks go back through updateItemInWishlist. One
 * remembered flag shows the LoginDialog, and either control sets it when AppStateManager reports
 * no login. What the apply button does depends on applyType: it opens jobUrl in a browser or
 * navigates in-app.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import common.filterNavArgument
import common.manager.AppStateManager
import common.openInBrowser
import common.strings.Strings
import common.strings.getString
import common.ui.dialog.LoginDialog
import common.ui.theme.C_007456
import common.ui.theme.white
import shared.getContext
import presentation.my_wishlist.wishlist_job.WishlistJobState
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

@Composable
fun ApplySection(
    applyType: Int,
    jobUrl: String,
    jobId: Int,
    enabled: Boolean,
    companyName: String,
    designation: String,
    wishlistJobViewModel: WishlistJobViewModel,
    navigateToPrivateJobApply: (id: Int, companyName: String, jobRole: String) -> Unit,
    navigateToAuth: () -> Unit
) {
    val context = getContext()
    val handler = LocalUriHandler.current
    // Read from the current state value, so the circle's fill and the icon tint below follow
    // whatever state was current when this composed.
    val selectedJobInWishlist =
        wishlistJobViewModel.state.value.isSelectedJobInWishlist
    // remember keeps the dialog flag across recompositions, and it starts false again when this
    // section re-enters composition.
    val showLoginDialog = remember { mutableStateOf(false) }

    if (showLoginDialog.value) {

        LoginDialog(
            onDismiss = remember {
                {
                    showLoginDialog.value = false
                }
            },
            onConfirm = remember(navigateToAuth) {
                {
                    showLoginDialog.value = false
                    navigateToAuth()
                }
            },
        )
    }

    Row(modifier = Modifier.padding(horizontal = 15.dp)) {
        // The weights 4 and 6 give the bookmark 40% of the row width and the apply button the
        // other 60%.
        Box(modifier = Modifier.fillMaxHeight().weight(4f), contentAlignment = Alignment.Center) {
            // The 20dp and 40dp rounded shapes both reach half of the 40dp size or more, so the
            // clip, the border and the CircleShape fill all draw the same circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (selectedJobInWishlist) C_007456 else white, CircleShape)
                    .border(1.dp, C_007456, RoundedCornerShape(40.dp))
                    .clickable {
                        // Login is checked when the click happens, not when the section composes,
                        // so logging in elsewhere takes effect without recomposing.
                        if (AppStateManager.isLogin().value) {
                            wishlistJobViewModel.updateItemInWishlist(applyType, jobId)
                        } else {
                            showLoginDialog.value = true
                        }
                    },
                contentAlignment = Alignment.Center
            ) {

                // While an add or remove is loading, a white spinner replaces the bookmark icon
                // inside the same circle.
                if (wishlistJobViewModel.state.value.loadingAddOrRemove) {
                    CircularProgressIndicator(modifier = Modifier.padding(2.dp), color = white)
                } else {
                    Icon(
                        Icons.Default.BookmarkBorder,
                        contentDescription = null,
                        tint = if (selectedJobInWishlist) white else Color.Gray,
                    )
                }
            }
        }
        Box(
            modifier = Modifier.weight(6f).padding(horizontal = 7.dp, vertical = 7.dp),
            contentAlignment = Alignment.Center
        ) {
            // enabled only gates this button; the bookmark toggle ignores it.
            MyButtons(
                text = getString(Strings.apply_online),
                onClick = {
                    // 1: external job opened in the browser, 2: in-app application (login required)
                    when (applyType) {
                        1 -> {
                            jobUrl.openInBrowser(context, handler)
                        }

                        // Any applyType other than 1 or 2 makes the click do nothing.
                        2 -> {
                            if (AppStateManager.isLogin().value) {
                                navigateToPrivateJobApply.invoke(
                                    jobId,
                                    companyName.filterNavArgument("Job Details"),
                                    designation.filterNavArgument("")
                                )
                            } else {
                                showLoginDialog.value = true
                            }
                        }

                    }
                },
                enable = enabled,
            )
        }
    }
}

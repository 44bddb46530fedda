/*
 * Builds the home shell: a Scaffold whose bottom bar and center-docked floating button surround
 * the home navigation graph, all driven by one navigator. The current back-stack entry is
 * collected as state, and its route decides whether the bar and button appear; they show only on
 * the five tab routes. Tab taps and the floating button both go through navigateToOtherTab, so
 * every tab switch uses single-top navigation. A back press is caught here and turned into an exit
 * confirmation dialog instead of leaving the screen.
 */
package presentation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.Height
import common.manager.AppStateManager
import common.ui.dialog.MyDialog
import common.ui.theme.C_16B77A
import common.ui.theme.C_959595
import common.ui.theme.white
import common.utils.UiText

import models.Message
import models.enums.DeviceType

import moe.tlaster.precompose.navigation.BackHandler
import moe.tlaster.precompose.navigation.NavOptions
import moe.tlaster.precompose.navigation.Navigator
import moe.tlaster.precompose.navigation.rememberNavigator

import navigation.HomeNavScreens
import navigation.nav_graph.home_screen_nav_graph.HomeScreenRootNavGraph

import org.jetbrains.compose.resources.painterResource

import shared.closeApp

/**
 * Entry composable for the home area; navigateToRootAuth is passed straight into the nav graph,
 * which decides when to leave for authentication.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun HomeScreen(
    navigateToRootAuth: () -> Unit
) {

    // Remembered so the dialog stays open across recompositions until the user dismisses or
    // confirms it.
    var showExitDialog by remember { mutableStateOf(false) }

    // Enabled unconditionally, so each back press that reaches this handler only raises the exit
    // dialog rather than popping anything.
    BackHandler(true) { showExitDialog = true }

    if (showExitDialog) {
        // Dismiss just clears the flag; confirm calls closeApp, so exit happens only after the
        // user agrees.
        MyDialog(
            message = UiText.DynamicString(Message("Are you sure you want to exit", "Are you sure you want to exit")),
            onDismiss = { showExitDialog = false },
            onConfirm = { closeApp() }
        )
    }

    // The same navigator is handed to the bottom bar, the floating button and the nav graph, so
    // all three read and change one back stack.
    val rootNavigator = rememberNavigator()

    // List order is the left-to-right order of the bar items; AdvancedSearch sits third of five,
    // the middle slot under the center-docked button.
    val listOfScreen = listOf(
        HomeNavScreens.Home,
        HomeNavScreens.HotJobs,
        HomeNavScreens.AdvancedSearch,
        HomeNavScreens.Notification,
        HomeNavScreens.More
    )

    // Starts as null until the navigator emits its first entry; currentRoute then falls back to
    // "", which matches no tab in practice and hides the bar.
    val rootNavStack by rootNavigator.currentEntry.collectAsState(null)
    val currentRoute: String = rootNavStack?.route?.route ?: ""

    // E.g. on the Home route this is true and the bar and button show; on any route not in the
    // list, both disappear.
    val showBottomBar = listOfScreen.map { it.route }.contains(currentRoute)

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                BottomAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.White,
                    cutoutShape = CircleShape,
                    elevation = 30.dp,
                    contentPadding = PaddingValues(0.dp, 0.dp)
                ) {
                    // The !! leans on showBottomBar: this branch runs only after the collected
                    // entry's route matched a tab route.
                    BottomNav(
                        navigator = rootNavigator,
                        screens = listOfScreen,
                        currentRoute = rootNavStack!!.route.route
                    )
                }
            }
        },
        floatingActionButton = {
            if (showBottomBar) FabIcon(
                navigator = rootNavigator,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true
    ) { p -> HomeScreenRootNavGraph(navigator = rootNavigator, navigateToRootAuth) }
}

@Composable
fun FabIcon(navigator: Navigator) {
    // Tapping the button opens the AdvancedSearch tab, the same destination its bar slot stands
    // for.
    FloatingActionButton(
        onClick = {
            navigateToOtherTab(HomeNavScreens.AdvancedSearch, navigator)
        },
        shape = CircleShape,
        backgroundColor = Color.White,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 3.dp, pressedElevation = 10.dp)
    ) {
        HomeScreenSingletons.logo()
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun BottomNav(
    navigator: Navigator,
    screens: List<HomeNavScreens> = emptyList(),
    currentRoute: String
) {
    BottomNavigation(
        backgroundColor = Color.White
    ) {
        // One item per screen; selection is a plain route comparison against the current route.
        screens.forEach { screen ->
            val isSelected = screen.route == currentRoute
            BottomNavigationItem(
                selected = isSelected,
                onClick = { navigateToOtherTab(screen, navigator) },
                icon = {
                    when (screen.title) {
                        // AdvancedSearch gets no icon, only Height(30), leaving the middle slot
                        // free for the docked floating button to sit over.
                        HomeNavScreens.AdvancedSearch.title -> Height(30)

                        else -> {

                            // Badges are picked by title, not route: Notification shows a counted
                            // badge when noOfNewNotification > 0, More shows a plain dot when new
                            // or urgent notices exceed 0, and other tabs show none.
                            BadgedBox(
                                badge = {
                                    if (screen.title == HomeNavScreens.Notification.title &&
                                        AppStateManager.noticeAndNotificationCount.collectAsState().value.noOfNewNotification > 0
                                    )
                                        Badge(
                                            modifier = Modifier
                                                .offset(-7.dp, 3.dp)
                                                .border(1.dp, white, CircleShape),
                                            backgroundColor = Color.Red,
                                            contentColor = Color.White
                                        ) {
                                            HomeScreenSingletons.notificationCount(this)
                                        }

                                    else if (screen.title == HomeNavScreens.More.title &&
                                        (AppStateManager.noticeAndNotificationCount.collectAsState().value.noOfNewNotice > 0 ||
                                                AppStateManager.noticeAndNotificationCount.collectAsState().value.noOfUrgentNotice > 0)
                                    )
                                        Badge(
                                            backgroundColor = Color.Red,
                                            contentColor = Color.White
                                        )
                                }
                            ) {
                                // The focused icon variant is drawn only for the selected tab.
                                Image(
                                    painter = painterResource(if (isSelected) screen.iconFocused else screen.icon),
                                    contentDescription = "advanced search icon",
                                )
                            }
                        }
                    }
                },
                modifier = Modifier.background(Color.Transparent),
                label = {
                    when (screen.title) {
                        // AdvancedSearch has no label either, matching its icon-less slot.
                        HomeNavScreens.AdvancedSearch.title -> {}

                        else ->
                            Text(
                                text = screen.title,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    C_16B77A.takeIf { isSelected } ?: C_959595,
                                    fontSize = if (AppStateManager.deviceType.value == DeviceType.SMALL_5_INCH_OR_LESS) 7.5.sp else 10.sp
                                ),
                                maxLines = 1
                            )
                    }
                }
            )
        }
    }
}

/**
 * launchSingleTop keeps a repeat tap on the tab already on top from pushing a second copy of it;
 * e.g. tapping Home while on Home leaves a single Home entry.
 */
private fun navigateToOtherTab(screen: HomeNavScreens, navigator: Navigator) {
    navigator.navigate(screen.route, NavOptions(launchSingleTop = true))
}

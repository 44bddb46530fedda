/*
 * Builds the root UI inside PreComposeApp, KoinContext and MaterialTheme. Once AppStateManager
 * holds a non-empty token, it registers a listener for refreshed push tokens, uploads the current
 * token when it differs from the one saved in SharedManager, and asks for the new count. The root
 * Layout reports the maximum size to AppStateManager and stacks the nav graph's children, whose
 * start graph follows the login state.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import common.manager.AppStateManager
import com.pellalix.kmpnotifier.notification.NotifierManager
import data.source.local.shared.SharedManager
import moe.tlaster.precompose.PreComposeApp
import moe.tlaster.precompose.koin.koinViewModel
import moe.tlaster.precompose.navigation.BackHandler
import moe.tlaster.precompose.navigation.rememberNavigator
import navigation.nav_graph.RootNavGraph
import org.koin.compose.KoinContext

@Composable
fun App() {
    AppStateManager.init()

    PreComposeApp {
        KoinContext {

            MaterialTheme {

                val deviceTokenUpdateViewModel = koinViewModel<DeviceTokenUpdateViewModel>()
                val getNewCountViewModel = koinViewModel<GetNewCountViewModel>()
                // A single listener is kept across token changes and registered at most once.
                val tokenListener = remember {
                    object : NotifierManager.Listener {
                        /**
                         * Set before addListener is called, so a rerun of the effect below does
                         * not register the same listener again.
                         */
                        var added = false
                        override fun onNewToken(token: String) {
                            deviceTokenUpdateViewModel.update(token)
                        }
                    }
                }

                // The flow starts as null, which is mapped to an empty string, so the effects
                // below stay out of composition until a real token arrives.
                val token = AppStateManager.token.collectAsState(null).value ?: ""
                if (token.isNotEmpty()) {
                    // A constant key runs the effect once per entry into this branch; it is
                    // cancelled if the token turns empty and runs again when one reappears.
                    LaunchedEffect(true) {
                        try {
                            if (!tokenListener.added) {
                                tokenListener.added = true
                                NotifierManager.addListener(tokenListener)
                            }
                            // A null token becomes empty, and update ignores empty tokens.
                            val newToken = NotifierManager.getPushNotifier().getToken() ?: ""
                            println("fcm token fetch success: $newToken")
                            // SharedManager is written only after a successful upload, so a token
                            // whose upload failed still differs here and is sent again on the next
                            // run.
                            if (SharedManager().getFcmToken() != newToken) {
                                deviceTokenUpdateViewModel.update(newToken)
                            }
                        } catch (e: Exception) {
                            // Failures in registration or fetching are only printed, leaving the
                            // rest of the UI unaffected.
                            println(e.message)
                        }
                    }

                    LaunchedEffect(true) {
                        getNewCountViewModel.getNewCount()
                    }
                }

                val navigator = rememberNavigator()
                // Records the device size and stacks children vertically.
                val rootMeasurePolicy = remember {
                    object : MeasurePolicy {
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            val width = constraints.maxWidth
                            val height = constraints.maxHeight
                            AppStateManager.setDeviceSize(width, height)
                            println("Width: $width, height: $height")
                            // Every child gets the full incoming constraints, not the height left
                            // after earlier children; placement then offsets each by the heights
                            // before it, so children 300 and 500 tall land at y=0 and y=300.
                            val placeables = measurables.map { measurable ->
                                measurable.measure(constraints = constraints)
                            }
                            return layout(width, height) {
                                var yPosition = 0
                                placeables.forEach { placeable ->
                                    placeable.placeRelative(x = 0, y = yPosition)
                                    yPosition += placeable.height
                                }
                            }
                        }
                    }
                }
                Layout(
                    content = {
                        RootNavGraph(navigator, if (AppStateManager.isLogin.value) "home_graph" else "auth_graph_home")
                    },
                    measurePolicy = rootMeasurePolicy
                )
                // System back pops the root stack here, not through NavHost's own handler (see
                // PreComposeApp in stubs/); a screen's own BackHandler still comes first.
                BackHandler(navigator.canGoBack.collectAsState(false).value) { navigator.goBack() }
            }
        }
    }
}

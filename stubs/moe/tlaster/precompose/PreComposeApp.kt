// Stands in for precompose's PreComposeApp, whose jvm artifact (the only one in the build) needs a desktop window: the Android host of precompose's lifecycle, state holder and back dispatcher.
package moe.tlaster.precompose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import moe.tlaster.precompose.lifecycle.Lifecycle
import moe.tlaster.precompose.lifecycle.LocalLifecycleOwner
import moe.tlaster.precompose.stateholder.LocalStateHolder
import moe.tlaster.precompose.ui.LocalBackDispatcherOwner

/**
 * The Android system back goes to precompose's back dispatcher, that is to the latest enabled
 * precompose BackHandler. NavHost's own handler (predictive back, built for Compose 1.6) must not
 * get it: each navigator's `BackHandler(canGoBack) { goBack() }` after its NavHost takes it first.
 */
@Composable
fun PreComposeApp(content: @Composable () -> Unit) {
    val holder = remember { PreComposeWindowHolder() }
    DisposableEffect(holder) {
        holder.lifecycle.updateState(Lifecycle.State.Active)
        onDispose {
            holder.lifecycle.updateState(Lifecycle.State.Destroyed)
            holder.stateHolder.close()
        }
    }
    val canHandleBackPress by holder.backDispatcher.canHandleBackPress.collectAsState(false)
    BackHandler(canHandleBackPress) { holder.backDispatcher.onBackPress() }
    CompositionLocalProvider(
        LocalLifecycleOwner provides holder,
        LocalStateHolder provides holder.stateHolder,
        LocalBackDispatcherOwner provides holder,
    ) {
        content()
    }
}

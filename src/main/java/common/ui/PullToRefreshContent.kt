/*
 * Wraps any content in a pull-to-refresh box. The state is remembered from the caller's refreshing
 * flag and onRefresh callback, and the pullRefresh modifier feeds drag gestures into that state.
 * The caller owns refreshing and must set it.
 */
package common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshContent(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
){
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh
    )

    Box(
        modifier = Modifier
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ){
        // The content is composed first, so the indicator composed after it is drawn on top.
        content()

        // While progress is zero, the indicator is not composed at all.
        if(state.progress != 0F){
            PullRefreshIndicator(
                refreshing = refreshing,
                state = state,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }
    }

}

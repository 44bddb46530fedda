/*
 * Shows a notice's HTML description inside a white card with a rounded border, using a
 * multiplatform WebView, and puts a linear progress bar in the card while the page loads. The
 * class holds the HTML string. Its composable is an extension on LazyItemScope, so it can only be
 * called from inside a lazy list item.
 */
package presentation.notice.general_notice_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewStateWithHTMLData
import common.ui.theme.C_E9E9E9
import common.ui.theme.white

class NoticeDescriptionContent(
    private val description: String
) {

    @Composable
    fun LazyItemScope.Content() {
        // An empty description renders nothing at all, not even the bordered card.
        if (description.isNotEmpty()) {

            // The state is built from the description's HTML, not a URL, and is remembered across
            // recompositions.
            val state = rememberWebViewStateWithHTMLData(description)
            val loadingState = state.loadingState
            println(loadingState)
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(color = white)
                    .border(
                        1.dp, C_E9E9E9,
                        shape = RoundedCornerShape(7.dp)
                    )
                    .padding(10.dp)
            ) {
                // The bar shows only during Loading and follows its progress fraction from 0 to 1.
                // It disappears once loadingState moves to any other state.
                if (loadingState is LoadingState.Loading) {
                    LinearProgressIndicator(
                        progress = loadingState.progress,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // fillMaxSize lets the WebView take all the space inside the card's 10.dp padding.
                WebView(
                    state = state,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

// Stands in for com.multiplatform.webview.web.WebView, WebViewNavigator and rememberWebViewNavigator of the compose-webview-multiplatform library, which no registry serves for Android: an android.webkit.WebView in an AndroidView.
package com.multiplatform.webview.web

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class WebViewNavigator {
    internal var webView: android.webkit.WebView? = null

    fun stopLoading() {
        webView?.stopLoading()
    }
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/**
 * Loads the state's URL or HTML once and reports to the state the URL of each page as it starts
 * and the progress until it has finished. [onDispose] gets the view when it leaves the screen.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onDispose: (android.webkit.WebView) -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                settings.javaScriptEnabled = state.webSettings.isJavaScriptEnabled
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
                        state.lastLoadedUrl = url
                        state.loadingState = LoadingState.Loading(0f)
                    }

                    override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                        state.lastLoadedUrl = url
                        state.loadingState = LoadingState.Finished
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) {
                        if (state.loadingState !is LoadingState.Finished) state.loadingState = LoadingState.Loading(newProgress / 100f)
                    }
                }
                navigator.webView = this
                when (val content = state.content) {
                    is WebContent.Url -> loadUrl(content.url)
                    is WebContent.Data -> loadDataWithBaseURL(null, content.data, "text/html", "utf-8", null)
                }
            }
        },
        modifier = modifier,
        onRelease = {
            navigator.webView = null
            onDispose(it)
        },
    )
}

// Stands in for com.multiplatform.webview.web (WebViewState, LoadingState, rememberWebViewState, rememberWebViewStateWithHTMLData) of the compose-webview-multiplatform library, which no registry serves for Android.
package com.multiplatform.webview.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** What the web view shows: a URL or an HTML text. */
sealed class WebContent {
    data class Url(val url: String) : WebContent()
    data class Data(val data: String) : WebContent()
}

sealed class LoadingState {
    data object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}

class WebSettings {
    var isJavaScriptEnabled = false
}

class CookieManager {
    fun removeAllCookies() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}

/** Filled in by [WebView] as pages load. */
class WebViewState(val content: WebContent) {
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    val webSettings = WebSettings()
    val cookieManager = CookieManager()
}

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(WebContent.Url(url)) }

@Composable
fun rememberWebViewStateWithHTMLData(data: String): WebViewState = remember(data) { WebViewState(WebContent.Data(data)) }

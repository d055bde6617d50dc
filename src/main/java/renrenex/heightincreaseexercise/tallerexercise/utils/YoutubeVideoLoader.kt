package renrenex.heightincreaseexercise.tallerexercise.utils

import android.content.Context
import android.webkit.WebView

/** Loads an exercise's web video page into a WebView; a page that fails to load is reported to [listener]. */
class YoutubeVideoLoader(@JvmField val context: Context, @JvmField val listener: Listener) {
    @JvmField
    var hasError = false

    fun load(webView: WebView, url: String) {
        hasError = false
        webView.webViewClient = VideoWebViewClient(this, System.currentTimeMillis())
        webView.loadUrl(url)
    }

    interface Listener {
        fun onError()
    }
}

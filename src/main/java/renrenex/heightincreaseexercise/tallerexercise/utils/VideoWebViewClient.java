/*
 * Watches a WebView used by a YoutubeVideoLoader, which supplies the context and listener and
 * receives the error flag. It stops the view from following links and sends load errors and
 * page-finish time to analytics. On a main-frame error it marks the loader as failed and notifies
 * the loader's listener.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrobex.firebase_analytics.AnalyticsEventLogger;

class VideoWebViewClient extends WebViewClient {
    final YoutubeVideoLoader loader;
    /**
     * The clock time in milliseconds that onPageFinished measures from.
     */
    final long startTime;

    VideoWebViewClient(YoutubeVideoLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true keeps the WebView from navigating to any link clicked inside the page.
        return true;
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // getErrorCode and getDescription exist only from API 23 (M), so older devices log the
        // error's toString instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AnalyticsEventLogger.logEvent(loader.context, "action_web_video", "error:" + Build.VERSION.SDK_INT + "::" +
                    error.getErrorCode() + "::" + error.getDescription().toString());
        } else {
            AnalyticsEventLogger.logEvent(loader.context, "action_web_video", "error:" + Build.VERSION.SDK_INT + "::" + error.toString());
        }

        // Errors on sub-resources are only logged; only a failed main page sets hasError and fires
        // onError.
        if (request.isForMainFrame()) {
            loader.hasError = true;
            loader.listener.onError();
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Integer division truncates the elapsed time to whole seconds, so 2500 ms is logged as
        // "2s".
        AnalyticsEventLogger.logEvent(loader.context, "action_web_video", "pageFinished:" + (System.currentTimeMillis() - startTime) / 1000L + "s");
    }
}

/*
 * Wires the WebView and ProgressBar of a WebActivity by id into its fields, and clears them on
 * unbind. Both lookups are required. A second unbind throws IllegalStateException because the
 * first one nulls the stored target.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import renrenex.heightincreaseexercise.tallerexercise.R;

import unnamed.BindingUtils;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.webView = BindingUtils.findRequiredViewAsType(source, R.id.wv_page, "field 'webView'", WebView.class);
        target.progressBar = BindingUtils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // The target is null only after an earlier unbind, so this guard rejects repeated calls.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}

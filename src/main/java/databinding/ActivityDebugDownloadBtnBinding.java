/*
 * Binds a debug layout with three buttons for idle, retry and downloading, plus the parts of a
 * download button: its clickable view, icon, container, label and progress bar. bind casts the
 * root to LinearLayout and the private constructor fills every field by id lookup, so callers read
 * the views straight from the public fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.activity_debug_download_btn. */
public final class ActivityDebugDownloadBtnBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button btnIdle;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final Button btnDownloading;
    @NonNull
    public final View dowBtn;
    @NonNull
    public final ImageView dowImg;
    @NonNull
    public final View dowContainer;
    @NonNull
    public final TextView dowTxt;
    @NonNull
    public final ProgressBar dowProgress;

    /**
     * Each lookup runs once, at construction. An id absent from the layout leaves its field null,
     * and nothing throws at this point.
     */
    private ActivityDebugDownloadBtnBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnIdle = rootView.findViewById(R.id.btn_idle);
        this.btnRetry = rootView.findViewById(R.id.btn_retry);
        this.btnDownloading = rootView.findViewById(R.id.btn_downloading);
        this.dowBtn = rootView.findViewById(R.id.dow_btn);
        this.dowImg = rootView.findViewById(R.id.dow_img);
        this.dowContainer = rootView.findViewById(R.id.dow_container);
        this.dowTxt = rootView.findViewById(R.id.dow_txt);
        this.dowProgress = rootView.findViewById(R.id.dow_progress);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugDownloadBtnBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the view is not a LinearLayout.
        return new ActivityDebugDownloadBtnBinding((LinearLayout) rootView);
    }
}

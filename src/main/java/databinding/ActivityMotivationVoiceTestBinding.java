/*
 * Binds a voice test screen: a switch, a download button, a progress bar and a RecyclerView of
 * voices under a LinearLayout root. bind casts the root and the constructor finds each view by id
 * once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.activity_motivation_voice_test. */
public final class ActivityMotivationVoiceTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchVoice;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvVoices;

    /**
     * No presence check is made here. An id missing from the layout leaves its field null, and a
     * view of the wrong type throws ClassCastException at its assignment.
     */
    private ActivityMotivationVoiceTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.switchVoice = rootView.findViewById(R.id.switch_voice);
        this.btnDownload = rootView.findViewById(R.id.btn_download);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.rvVoices = rootView.findViewById(R.id.rv_voices);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMotivationVoiceTestBinding bind(@NonNull View rootView) {
        return new ActivityMotivationVoiceTestBinding((LinearLayout) rootView);
    }
}

/*
 * Gives typed access to the views of a debug player screen: an ActionPlayView, a RecyclerView of
 * actions, previous, next and back controls, labels for play mode and action id, and the bottom
 * and info panels. bind casts the given root to LinearLayout and the constructor resolves each
 * field by id once. After that the screen's code works only through these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytevex.widget.ActionPlayView;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.activity_debug_live_player. */
public final class ActivityDebugLivePlayerBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ActionPlayView actionPlayView;
    @NonNull
    public final RecyclerView rvActions;
    @NonNull
    public final LinearLayout btnPrev;
    @NonNull
    public final LinearLayout btnNext;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final AppCompatTextView tvPlayMode;
    @NonNull
    public final AppCompatTextView tvActionId;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final LinearLayout infoPanel;

    /**
     * Each findViewById result is cast to the declared type of its field at assignment. A view of
     * another type under the same id throws ClassCastException here, and a missing id leaves the
     * field null.
     */
    private ActivityDebugLivePlayerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.actionPlayView = rootView.findViewById(R.id.action_play_view);
        this.rvActions = rootView.findViewById(R.id.rv_actions);
        this.btnPrev = rootView.findViewById(R.id.btn_prev);
        this.btnNext = rootView.findViewById(R.id.btn_next);
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.tvPlayMode = rootView.findViewById(R.id.tv_play_mode);
        this.tvActionId = rootView.findViewById(R.id.tv_action_id);
        this.bottomPanel = rootView.findViewById(R.id.bottom_panel);
        this.infoPanel = rootView.findViewById(R.id.info_panel);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugLivePlayerBinding bind(@NonNull View rootView) {
        return new ActivityDebugLivePlayerBinding((LinearLayout) rootView);
    }
}

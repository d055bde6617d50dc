/*
 * Binds one row of a voice list: index, name and info texts and a play button under a LinearLayout
 * root. bind casts the row view and the constructor finds the four children by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.item_motivation_voice. */
public final class ItemMotivationVoiceBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final Button btnPlay;

    /**
     * Runs once per row view. A missing id leaves its field null, with no check here.
     */
    private ItemMotivationVoiceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvIndex = rootView.findViewById(R.id.tv_index);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvInfo = rootView.findViewById(R.id.tv_info);
        this.btnPlay = rootView.findViewById(R.id.btn_play);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMotivationVoiceBinding bind(@NonNull View rootView) {
        // A row root of another type throws ClassCastException.
        return new ItemMotivationVoiceBinding((LinearLayout) rootView);
    }
}

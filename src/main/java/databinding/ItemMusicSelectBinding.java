/*
 * Binds one row of a music selection list: a cover image, name and duration texts, a current-item
 * marker, a state icon, and top and bottom divider lines. bind casts the row to LinearLayout and
 * the constructor resolves each child by id once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.item_music_select. */
public final class ItemMusicSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final View viewCurrent;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final View viewTopLine;
    @NonNull
    public final View viewBottomLine;

    private ItemMusicSelectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // root and rootView hold the same object, so getRoot and the public root field both give
        // the row itself.
        this.root = rootView;
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvDuration = rootView.findViewById(R.id.tv_duration);
        this.viewCurrent = rootView.findViewById(R.id.view_current);
        this.ivState = rootView.findViewById(R.id.iv_state);
        this.viewTopLine = rootView.findViewById(R.id.view_top_line);
        this.viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicSelectBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the row is not a LinearLayout.
        return new ItemMusicSelectBinding((LinearLayout) rootView);
    }
}

package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Drawable ids by the names the code reads; each field holds the generated R value. */
public final class DrawableIds {
    public static int bg_player_panel = R.drawable.bg_player_panel;
}

package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Drawable ids by the names the code reads; each field holds the generated R value. */
public final class DrawableIds {
    public static int bg_music_item_top = R.drawable.bg_music_item_top;
    public static int bg_music_item_middle = R.drawable.bg_music_item_middle;
    public static int bg_music_item_bottom = R.drawable.bg_music_item_bottom;
    public static int ic_music_selected = R.drawable.ic_music_selected;
    public static int ic_music_unselected = R.drawable.ic_music_unselected;
    public static int repeat_one = R.drawable.repeat_one;
    public static int repeat_loop = R.drawable.repeat_loop;
    public static int shuffle = R.drawable.shuffle;
}

package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {
    public static int item_music_select = R.layout.item_music_select;
}

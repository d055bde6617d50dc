package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Colour ids by the names the code reads; each field holds the generated R value. */
public final class ColorIds {
    public static int music_text_highlight = R.color.music_text_highlight;
    public static int music_text_normal = R.color.music_text_normal;
}

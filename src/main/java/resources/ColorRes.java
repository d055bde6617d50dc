package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Colour ids by the names the code reads; each field holds the generated R value. */
public final class ColorRes {
    public static int wheelText = R.color.wheel_text;
    public static int accent = R.color.accent;
}

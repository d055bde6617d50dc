package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Drawable ids by the names app.locale.DayIconHelper reads; each field holds the generated R value. */
public final class DrawableResources {
    public static int dayIcon = R.drawable.day_icon;
    public static int dayIconPlain = R.drawable.day_icon_plain;
}

package app.theme;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Colour ids by the names app.trend reads; each field holds the generated R value. */
public final class ColorRes {
    public static int barGradientEnd = R.color.bar_gradient_end;
}

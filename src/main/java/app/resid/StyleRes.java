/*
 * Style resource ids: two literals and one copied from the generated R class.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class StyleRes {
    public static int styleA = 2131952505;
    public static int styleB = 2131952506;
    public static int dialogTheme = R.style.dialogTheme;
}

/*
 * Colour resource ids as mutable statics: four fixed literals plus one read from the generated R
 * class at load.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class ColorRes {
    public static int colorA = 2131100203;
    public static int colorB = 2131100220;
    public static int colorC = 2131100221;
    public static int colorD = 2131100223;
    public static int selectedTabText = R.color.selectedTabText;
}

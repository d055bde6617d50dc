/*
 * Drawable resource ids in public non-final statics: six fixed literals, then three read from the
 * generated R class at class load; any code may reassign them.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class DrawableRes {
    public static int drawableA = 2131231895;
    public static int drawableB = 2131231896;
    public static int drawableC = 2131231900;
    public static int drawableD = 2131231905;
    public static int drawableE = 2131231906;
    public static int drawableF = 2131231922;
    public static int dialogBackground = R.drawable.bg_metrics_dialog;
    public static int selectedTabBackground = R.drawable.bg_tab_selected;
    public static int unselectedTabBackground = R.drawable.bg_tab_unselected;
}

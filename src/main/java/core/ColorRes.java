package core;

/** Colour (and logo drawable) ids by the names the code reads; each field holds the generated R value. */
public final class ColorRes {
    public static int today_icon = R.color.today_icon;
    public static int toolbar_title = R.color.toolbar_title;
    public static int toolbar_background = R.color.toolbar_background;
    public static int toolbar_fallback = R.color.toolbar_fallback;
    public static int logo_default = R.drawable.logo_default;
    public static int logo_alternate = R.drawable.logo_alternate;
}

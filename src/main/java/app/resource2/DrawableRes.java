package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DrawableRes {
    public static int bg_unit_selected = app.resource2.R.drawable.bg_tab_selected;
    public static int bg_unit_unselected = app.resource2.R.drawable.bg_tab_unselected;
}

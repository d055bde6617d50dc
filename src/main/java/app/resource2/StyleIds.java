package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class StyleIds {
    public static int picker_dialog_theme = app.resource2.R.style.picker_dialog_theme;
    public static int dialogTheme = app.resource2.R.style.dialog_theme;
}

package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ColorIds {

    public static int settingsHeaderColor = R.color.settingsHeaderColor;

    public static int settingsBackground = R.color.settingsBackground;

    public static int sectionTitle = R.color.sectionTitle;

    public static int footerBackground = R.color.footerBackground;
}

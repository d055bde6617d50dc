/*
 * Maps the names the code reads to colour resource ids, each field copied from a generated R field
 * when the class initializes. The fields are not final, so switch case labels cannot use them.
 */
package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ColorIds {
    public static int h0 = R.color.day_title_current;
    public static int H = R.color.day_title_done;
    public static int d = R.color.day_title;
    public static int T = R.color.day_ring;
    public static int U = R.color.day_ring_progress;
    public static int i = R.color.count_current;
    public static int E = R.color.count_text;

    public static int settingsHeaderColor = R.color.settingsHeaderColor;

    public static int settingsBackground = R.color.settingsBackground;

    public static int sectionTitle = R.color.sectionTitle;

    public static int footerBackground = R.color.footerBackground;
    public static int highlightText = R.color.highlightText;
    public static int highlight = R.color.highlight;
    /**
     * Same class as the unqualified R above: the single-type import shadows the R of this package,
     * so the full name changes nothing.
     */
    public static int unit_text_normal = renrenex.heightincreaseexercise.tallerexercise.R.color.unit_text_normal;
    public static int unit_text_selected = renrenex.heightincreaseexercise.tallerexercise.R.color.unit_text_selected;
    public static int textColor = R.color.textColor;
    public static int statusTextColor = R.color.status_text_color;
}

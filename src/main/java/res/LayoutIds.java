/*
 * Holds layout resource ids in public static fields so callers can inflate layouts by these names.
 * Some fields are renamed, such as faqDialogActivity for activity_faq_dialog.
 */
package res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {
    /**
     * The fields are not final. They are set once when the class initializes, and any later
     * assignment changes the id that every later reader gets.
     */
    public static int activity_day_streak = R.layout.activity_day_streak;

    public static int activity_debug = R.layout.activity_debug;
    public static int faqDialogActivity = R.layout.activity_faq_dialog;
    public static int imageTitleItem = R.layout.image_title_item;
    public static int roundedTextPair = R.layout.rounded_text_pair;
    public static int searchBar = R.layout.search_bar;
    public static int statsRow = R.layout.stats_row;
    public static int notificationStyleDebugActivity = R.layout.activity_notification_style_debug;
    public static int activity_debug_day_streak = R.layout.activity_debug_day_streak;
    public static int activity_debug_live_player = R.layout.activity_debug_live_player;
}

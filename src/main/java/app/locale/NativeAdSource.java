package app.locale;

import android.content.Context;

/** The date style the user chose for dates (0 = the default style). */
public class NativeAdSource {
    private static final String PREFS = "date_style_prefs";
    private static final String KEY_DATE_STYLE = "date_style";

    public static int getDateStyle(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_DATE_STYLE, 0);
    }
}

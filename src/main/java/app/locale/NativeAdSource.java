package app.locale;

import android.content.Context;

/** Picks which of the date-format styles of {@link DateUtils} the app shows. */
public class NativeAdSource {

  /** Style 0, the app's default pattern; 9 would follow the per-language tables of LocaleUtils. */
  public static int getDateStyle(Context context) {
    return 0;
  }
}

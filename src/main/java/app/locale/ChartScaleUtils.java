package app.locale;

import android.content.Context;

/** Scale of the sleep charts. */
public class ChartScaleUtils {

  /** Hours of sleep the chart marks with its target line (a night's recommended sleep). */
  public static int getBaseHours(Context context) {
    return 8;
  }
}

/*
 * Sends the app-widget update broadcast limited to this package, carrying the saved night's day
 * and time as extras for receivers to read.
 */
package sleep.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/** Asks this app's home-screen widgets to redraw after a night was saved or deleted. */
public class SleepWidgetUpdater {

    public static final String EXTRA_DAY = "sleep_day";
    public static final String EXTRA_TIME = "sleep_time";

    private final Context context;

    public SleepWidgetUpdater(Context context) {
        this.context = context;
    }

    public void update(long dayDate, long time) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Restricting the intent to this package keeps the broadcast from reaching other apps'
        // widget receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DAY, dayDate);
        intent.putExtra(EXTRA_TIME, time);
        context.sendBroadcast(intent);
    }
}

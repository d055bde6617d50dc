package app.locale;

import android.app.Activity;
import android.content.Intent;

/** Starts the app's screens from a tab. */
public class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public void launch(Activity activity, Class<? extends Activity> screen) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, screen));
    }
}

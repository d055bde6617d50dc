package app.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppContext;

/**
 * Keeps, per preference key, the time it was last changed (for sync), in a preferences file of
 * its own.
 */
public class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public SharedPreferences getSharedPrefs() {
        return AppContext.get().getSharedPreferences("pref_modified_time", Context.MODE_PRIVATE);
    }

    public void onPrefChanged(String key) {
        getSharedPrefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}

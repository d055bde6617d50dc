package app.adprefs;

import android.content.Context;

/** Whether ads may be shown right now, as read from app.ads.AdPreferences. */
public class AdPreferences {
    public final boolean enabled;

    private AdPreferences(boolean enabled) {
        this.enabled = enabled;
    }

    public static AdPreferences get(Context context) {
        return new AdPreferences(app.ads.AdPreferences.getInstance(context).getEnabled());
    }
}

/*
 * Decides whether ads are forced to show by combining a constant switch with a boolean read
 * through AdKeyResolver under the key "ad_force_show".
 */
package app.ads.ids;

import android.content.Context;

import app.ads.config.AdKeyResolver;

public class AdForceShowPolicy {

    // 0 = not read yet, 1 = forced, -1 = not forced
    private static int forceShowState = 0;

    private static boolean readForceShowFlag(Context context) {
        // If the read throws, the state stays 0, so the next call tries again; a successful read
        // is kept for the life of the process.
        if (forceShowState == 0) {
            try {
                forceShowState = AdKeyResolver.getBoolean(context, "ad_force_show", false) ? 1 : -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return forceShowState == 1;
    }

    public static boolean isForceShowAlways() {
        return true;
    }

    public static boolean shouldForceShow(Context context) {
        // Short-circuit evaluation means the flag is read only when isForceShowAlways returns
        // false.
        return isForceShowAlways() || readForceShowFlag(context);
    }

}

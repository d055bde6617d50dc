/*
 * Returns AdMob ad unit IDs per ad format as string constants. The interstitial, native and
 * rewarded getters each pick one of two IDs with probability 0.5, drawn fresh on every call. A
 * caller that needs the same ID across several uses must keep the returned value.
 */
package app.ads.ids;

public class AdMobUnitIds {

    public static String getBannerId() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public static String getInterstitialId() {
        // Math.random() yields a value in [0, 1), so values below 0.5 pick the first ID and all
        // others pick the second.
        if (Math.random() < 0.5) {
            return "ca-app-pub-3940256099942544/9214589741";
        } else {
            return "ca-app-pub-3940256099942544/2014213617";
        }
    }

    public static String getNativeId() {
        if (Math.random() < 0.5) {
            return "ca-app-pub-3940256099942544/1033173712";
        } else {
            return "ca-app-pub-3940256099942544/8691691433";
        }
    }

    public static String getRewardedId() {
        if (Math.random() < 0.5) {
            return "ca-app-pub-3940256099942544/2247696110";
        } else {
            return "ca-app-pub-3940256099942544/1044960115";
        }
    }

    public static String getAppOpenId() {
        return "ca-app-pub-3940256099942544/9257395921";
    }

    public static String getRewardedInterstitialId() {
        return "ca-app-pub-3940256099942544/5224354917";
    }
}

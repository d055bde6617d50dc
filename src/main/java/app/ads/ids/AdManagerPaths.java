/*
 * Supplies fixed Ad Manager ad unit paths, one per ad format. Only the native path varies: each
 * call picks one of two paths with equal odds.
 */
package app.ads.ids;

public class AdManagerPaths {

    public static String getBannerPath() {
        return "/6499/example/banner";
    }

    public static String getInterstitialPath() {
        return "/6499/example/interstitial";
    }

    public static String getNativePath() {
        // Each call draws a new number, so two calls in a row can return different paths.
        if (Math.random() < 0.5) {
            return "/6499/example/native";
        } else {
            return "/6499/example/native-video";
        }
    }

    public static String getAppOpenPath() {
        return "/6499/example/app-open";
    }

    public static String getRewardedPath() {
        return "/6499/example/rewarded";
    }
}

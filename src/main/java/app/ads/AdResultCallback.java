/*
 * Receives true when showAd displayed the interstitial and false when none was ready.
 */
package app.ads;

public interface AdResultCallback {
    void onResult(boolean loaded);
}

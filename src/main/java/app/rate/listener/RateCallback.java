/*
 * Declares the callback that starts a rate request and receives its AdError result.
 */
package app.rate.listener;

import ad.AdError;
import ad.AdRequestInfo;

import android.content.Context;

public interface RateCallback {
    void onRateRequested(Context activity, AdRequestInfo request);

    void setResultHandler(AdError adError);
}

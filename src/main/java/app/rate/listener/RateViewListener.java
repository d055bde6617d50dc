/*
 * Adds to the rate callback a hook that binds a given rate view.
 */
package app.rate.listener;

import ad.AdRequestInfo;

import android.content.Context;
import android.view.View;

public interface RateViewListener extends RateCallback {
    void bindRateView(Context activity, View rateView, AdRequestInfo request);
}

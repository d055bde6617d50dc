/*
 * Adds to the rate callback a rate-later hook and the binding of a star view.
 */
package app.rate.listener;

import ad.AdRequestInfo;

import android.content.Context;
import android.view.View;

public interface StarRateListener extends RateCallback {
    void onRateLater();

    void bindStarView(Context activity, View rateView, AdRequestInfo request);
}

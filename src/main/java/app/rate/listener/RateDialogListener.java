/*
 * Adds to the rate callback a hook that shows a rate prompt and one that reports its dismissal.
 */
package app.rate.listener;

import ad.AdRequestInfo;

import android.content.Context;

public interface RateDialogListener extends RateCallback {
    void onRateDismissed(Context context);

    void showRatePrompt(Context activity, AdRequestInfo request);
}

/*
 * Small listeners that route the outcomes of the permission flow back to
 * CPMediaPermissionActivity. A grant calls its granted handler, a denial shows its retry dialog,
 * Retry asks again as a forced request, and Cancel only closes the dialog. The result callback
 * acts only when the user agreed and a retry was asked for, and then picks the settings page or
 * the rationale by isForceRequest. Each listener holds the activity it reports to.
 */
package com.obrobex.customplan;

import android.content.DialogInterface;

import unnamed.PermissionHelper;
import unnamed.PermissionRequester;

/** The permission-flow listeners of CPMediaPermissionActivity. */
class PermissionGrantListener implements PermissionHelper.Listener {
    private final CPMediaPermissionActivity activity;

    PermissionGrantListener(CPMediaPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        activity.onStoragePermissionGranted();
    }
}

class PermissionDeniedListener implements PermissionHelper.Listener {
    private final CPMediaPermissionActivity activity;

    PermissionDeniedListener(CPMediaPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        activity.showRetryDialog(activity);
    }
}

class RetryClickListener implements DialogInterface.OnClickListener {
    private final CPMediaPermissionActivity activity;

    RetryClickListener(CPMediaPermissionActivity activity) {
        this.activity = activity;
    }

    /** Retry asks again as a forced request. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity's message field is read at click time, so the retry uses its current value.
        activity.checkStoragePermission(activity.message, true);
    }
}

class CancelClickListener implements DialogInterface.OnClickListener {
    private final CPMediaPermissionActivity activity;

    CancelClickListener(CPMediaPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is reported to the activity.
        dialog.dismiss();
    }
}

class PermissionResultCallback implements PermissionRequester.ResultCallback {
    private final CPMediaPermissionActivity activity;
    private final boolean shouldRetry;
    private final boolean isForceRequest;

    PermissionResultCallback(CPMediaPermissionActivity activity, boolean shouldRetry, boolean isForceRequest) {
        this.activity = activity;
        this.shouldRetry = shouldRetry;
        this.isForceRequest = isForceRequest;
    }

    /** Once the user agrees in the app's dialog, a forced retry opens the settings page, another retry the rationale. */
    @Override
    public void onResult(boolean agreed) {
        // If the user did not agree, or shouldRetry is false, nothing happens.
        if (agreed && shouldRetry) {
            if (isForceRequest) {
                activity.openAppSettings();
            } else {
                activity.showPermissionRationale();
            }
        }
    }
}

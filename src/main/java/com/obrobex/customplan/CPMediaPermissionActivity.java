/*
 * Runs the storage-permission flow for subclasses. checkStoragePermission calls
 * onStoragePermissionGranted at once when the session disables checks or WRITE_EXTERNAL_STORAGE is
 * already held; otherwise it goes through checkPermissionFlow. That router chooses among the
 * subclass's rationale, the app settings screen, a PermissionRequester dialog and a system request
 * built by createPermissionRequest. The choice depends on storage mode, on whether this is a retry
 * and on whether the request is forced. The "first_time_ask_permission" preference, cleared when
 * the first result is forwarded, decides whether a denial can count as a retry.
 */
package com.obrobex.customplan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.obrobex.customplan.view.CPThemedAlertDialog;

import app.AppSession;
import app.fitness.PrefUtil;
import unnamed.PermissionHelper;
import unnamed.PermissionRequester;

public abstract class CPMediaPermissionActivity extends CPToolbarActivity {

    /**
     * Set only by createPermissionRequest; onRequestPermissionsResult forwards results only while
     * it is non-null.
     */
    private PermissionHelper.PermissionCallback permissionRequest;

    /**
     * Dialog text for showRetryDialog; checkStoragePermission sets it before any flow runs, except
     * when the session disables permission checks.
     */
    String message = "";

    public abstract int getStorageMode();


    private PermissionHelper.PermissionCallback createPermissionRequest(int requestCode, String... permissions) {
        PermissionHelper.PermissionCallback permissionCallback = PermissionHelper
                .getInstance(this)
                .request(permissions);

        // The grant and deny listeners are attached before start, so the result arriving later
        // through onRequestPermissionsResult reaches them.
        permissionCallback.onGranted(new PermissionGrantListener(this));
        permissionCallback.onDenied(new PermissionDeniedListener(this));

        permissionCallback.start(requestCode);

        return permissionCallback;
    }

    protected abstract void showPermissionRationale();

    void showRetryDialog(Context context) {
        AlertDialog.Builder builder = new CPThemedAlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.cp_retry, new RetryClickListener(this));
        builder.setNegativeButton(R.string.cp_cancel, new CancelClickListener(this));
        // A failure to show the dialog is printed and ignored.
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermissionWithCallback(String message, PermissionRequester.ResultCallback resultCallback) {
        try {
            // An IllegalStateException while creating or starting the requester is printed and
            // swallowed, and the flow stops there.
            PermissionRequester permissionRequester = new PermissionRequester(this, message);
            permissionRequester.setCallback(resultCallback);
            permissionRequester.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void checkPermissionFlow(String message, boolean shouldRetry, boolean isForceRequest) {
        // Mode 0 ignores isForceRequest: a retry shows the rationale, otherwise the system request
        // is made. For example, in mode 1 a forced retry opens the PermissionRequester dialog when
        // useRequestDialog is on, and the app settings otherwise.
        if (getStorageMode() == 0) {
            retryPermission(shouldRetry);


        } else {
            if (shouldRetry && !isForceRequest) {
                retryPermission(shouldRetry);
            } else {
                if (!AppSession.getInstance().useRequestDialog) {
                    requestOrOpenSettings(shouldRetry, isForceRequest);
                } else if (shouldRetry) {
                    requestPermissionWithCallback(message, new PermissionResultCallback(this, shouldRetry, isForceRequest));
                } else {
                    requestOrOpenSettings(shouldRetry, isForceRequest);
                }
            }
        }
    }

    private void requestOrOpenSettings(boolean shouldRetry, boolean isForceRequest) {
        // A retry that is not forced shows the rationale and a forced retry opens the settings; a
        // request that is not a retry asks the system with code 7001.
        if (shouldRetry) {
            if (!isForceRequest) {
                showPermissionRationale();
            } else {
                openAppSettings();
            }
        } else {
            permissionRequest = createPermissionRequest(7001, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Forcing is fixed to false, so a retry lands on the rationale and anything else on the system
     * request.
     */
    private void retryPermission(boolean shouldRetry) {
        requestOrOpenSettings(shouldRetry, false);
    }


    public void checkStoragePermission(String message, boolean isForceRequest) {
        // When the session turns permission checks off, the caller goes on as if the permission
        // were granted.
        if (!AppSession.getInstance().permissionEnabled) {
            onStoragePermissionGranted();
            return;
        }
        this.message = message;
        if (!PermissionHelper.getInstance(this).hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            
            // Until a result has been forwarded, a request is never a retry; after that, a refusal
            // for which the helper reports no rationale counts as one.
            if (PrefUtil.getBoolean(this, "first_time_ask_permission", true)) {
                checkPermissionFlow(message, false, isForceRequest);
            } else {
                boolean shouldOpenUi = PermissionHelper.getInstance(this)
                        .shouldShowRationale(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                
                if (shouldOpenUi) {
                    checkPermissionFlow(message, false, isForceRequest);
                } else {
                    checkPermissionFlow(message, true, isForceRequest);
                }
            }
        } else {
            onStoragePermissionGranted();
        }
    }

    protected abstract void onStoragePermissionGranted();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionRequest != null) {
            // The flag is cleared on any forwarded result, granted or denied.
            PrefUtil.putBoolean(this, "first_time_ask_permission", false);
            permissionRequest.handleResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void openAppSettings() {
        // Opens the system app-details screen for this package, where the user can grant the
        // permission by hand.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}

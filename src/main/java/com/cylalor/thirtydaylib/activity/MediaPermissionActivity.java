/*
 * Abstract activity base that routes permission-request results to a stored PermissionCallback. It
 * first records in preferences that the permission prompt is no longer first-time. With no
 * callback, the result goes to the superclass.
 */
package com.cylalor.thirtydaylib.activity;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.PreferenceUtils;

import unnamed.PermissionCallback;

public abstract class MediaPermissionActivity extends BaseActivity {
    private PermissionCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback != null) {
            PreferenceUtils.putBoolean(this, "first_time_ask_permission", false);
            permissionCallback.onPermissionResult(requestCode, permissions, grantResults);
            throw null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Fluent runtime-permission request for an AppCompatActivity or Fragment. A request is built
 * through from and with, given callbacks with onGranted and onDenied, and then started. start
 * drops permissions already granted, then either asks the system for the rest or runs the granted
 * callback immediately. The host must pass its own onRequestPermissionsResult arguments into the
 * request's method of that name, which matches the request code and runs at most one callback.
 * Callbacks must be set before start, because the all-granted case fires inside start itself.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.resource2.StringDecoder;

public class PermissionHelper {

    public static PermissionRequestBuilder from(AppCompatActivity activity) {
        return new PermissionRequestBuilder(activity);
    }

    public static class PermissionRequestBuilder {
        private AppCompatActivity activity;
        private Fragment fragment;

        PermissionRequestBuilder(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * Wraps the single permission in a one-element array, using the activity when present and
         * the fragment field otherwise.
         */
        public PermissionRequest with(String permission) {
            if (activity != null) {
                return new PermissionRequest(activity, new String[]{permission});
            }
            return new PermissionRequest(fragment, new String[]{permission});
        }
    }

    public static class PermissionRequest {
        private final static String TAG = PermissionRequestBuilder.class.getSimpleName();
        private AppCompatActivity activity;
        private Fragment fragment;
        private String[] permissions;
        private ArrayList<PermissionItem> pendingItems;
        private int requestCode;

        private PermissionCallback deniedCallback;
        private PermissionCallback grantedCallback;

        public PermissionRequest(AppCompatActivity activity, String[] strings) {
            this.activity = activity;
            this.permissions = strings;
        }

        public PermissionRequest(Fragment fragment, String[] strings) {
            this.fragment = fragment;
            this.permissions = strings;
        }

        /**
         * Walks pendingItems while removing granted items from a copy, so loop indices never
         * shift, and flags ungranted items the system wants a rationale for. permissions is then
         * rebuilt from the survivors in the same order as pendingItems. Example: [CAMERA,
         * RECORD_AUDIO] with CAMERA granted leaves permissions as [RECORD_AUDIO] and returns true;
         * with both granted it returns false.
         */
        private boolean filterUngranted() {

            ArrayList<PermissionItem> afterRemoved = new ArrayList<>(pendingItems);
            boolean needRequest = false;
            for (int ii = 0; ii < pendingItems.size(); ii++) {
                PermissionItem item = pendingItems.get(ii);

                if ((activity != null ? ContextCompat.checkSelfPermission(activity, item.getPermission()) : ContextCompat.checkSelfPermission(fragment.requireContext(), item.getPermission())) == PackageManager.PERMISSION_GRANTED) {
                    afterRemoved.remove(item);
                }
                else if ((activity != null ? ActivityCompat.shouldShowRequestPermissionRationale(activity, item.getPermission()) : fragment.shouldShowRequestPermissionRationale(item.getPermission()))) {
                    item.setRationaleShown(true);
                }
            }
            pendingItems = afterRemoved;
            permissions = new String[pendingItems.size()];
            for (int ii = 0; ii < pendingItems.size(); ii++) {
                permissions[ii] = pendingItems.get(ii).getPermission();
            }
            if (pendingItems.size() != 0) {
                needRequest = true;
            }
            return needRequest;
        }

        /**
         * Stores requestCode for matching the result later, and rebuilds pendingItems from
         * permissions on each call.
         */
        public PermissionRequest start(int requestCode) {
            this.requestCode = requestCode;
            int size = permissions.length;
            pendingItems = new ArrayList<>(size);

            for (String permission : permissions) {
                pendingItems.add(new PermissionItem(permission));
            }

            boolean needRequest = filterUngranted();
            // When a request is needed, the system dialog is asynchronous and the outcome arrives
            // through onRequestPermissionsResult. Otherwise everything was already granted and
            // grantedCallback runs now.
            if (needRequest) {

                Log.i(TAG, StringDecoder.decode("", ""));
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
                else fragment.requestPermissions(permissions, requestCode);
            }
            else {
                Log.i(TAG, StringDecoder.decode("", ""));
                if (grantedCallback != null) {
                    grantedCallback.onResult();
                }
            }
            return this;
        }

        public PermissionRequest onDenied(PermissionCallback callback) {
            this.deniedCallback = callback;
            return this;
        }

        public PermissionRequest onGranted(PermissionCallback callback) {
            this.grantedCallback = callback;
            return this;
        }

        /**
         * Ignores results for other request codes and the empty arrays Android delivers when a
         * request is interrupted. grants must be at least as long as permissions, and their order
         * must match pendingItems, which holds because the array sent to requestPermissions was
         * built from it. The first denied entry fires deniedCallback and returns, so granted runs
         * only when no entry is PERMISSION_DENIED.
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grants) {
            if (this.requestCode != requestCode) {
                return;
            }
            if (permissions == null || permissions.length <= 0 || grants == null || grants.length <= 0) {
                return;
            }

            for (int ii = 0; ii < permissions.length; ii++) {
                if (grants[ii] == PackageManager.PERMISSION_DENIED) {
                    boolean rationaleShown = (activity != null ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[ii]) : fragment.shouldShowRequestPermissionRationale(permissions[ii]));
                    if (rationaleShown) pendingItems.get(ii).setRationaleShown(true);
                    pendingItems.get(ii).isRationaleShown();
                    if (deniedCallback != null) {
                        Log.i(TAG, StringDecoder.decode("", ""));
                        deniedCallback.onResult();
                    }
                    else {
                        Log.e(TAG, StringDecoder.decode("", ""));
                    }
                    return;
                }
            }
            if (grantedCallback != null) {
                Log.i(TAG, StringDecoder.decode("", ""));
                grantedCallback.onResult();
            }
            else {
                Log.e(TAG, StringDecoder.decode("", ""));
            }
        }
    }
}

/*
 * Callback with one no-argument hook, fired when a permission request resolves.
 */
package app.permission;

public abstract class PermissionCallback {
    protected abstract void onResult();
}

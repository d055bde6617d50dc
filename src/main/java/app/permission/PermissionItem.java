/*
 * One requested permission string plus a flag, set by PermissionRequest, recording whether the
 * system asked for a rationale to be shown.
 */
package app.permission;

public class PermissionItem {
    private String permission;
    private boolean rationaleShown = false;

    public PermissionItem(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isRationaleShown() {
        return rationaleShown;
    }

    public void setRationaleShown(boolean rationaleShown) {
        this.rationaleShown = rationaleShown;
    }
}

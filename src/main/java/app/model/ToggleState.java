/*
 * BaseModel holding enabled and visible flags; both start true unless the two-argument constructor
 * sets them.
 */
package app.model;

public class ToggleState extends BaseModel {
    public boolean enabled = true;
    public boolean visible = true;

    public ToggleState() {
    }

    public ToggleState(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}

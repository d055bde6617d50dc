/*
 * Mutable BaseModel holding one public checked flag, false unless set.
 */
package app.model;

public class CheckedState extends BaseModel {
    public boolean checked;

    public CheckedState() {
    }

    public CheckedState(boolean checked) {
        this.checked = checked;
    }
}

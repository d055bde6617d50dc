/*
 * Mutable selection flag plus index, defaulting to unselected at index zero.
 */
package app.model;

public class SelectionState {
    public boolean selected = false;
    public int index = 0;

    public SelectionState() {
    }

    public SelectionState(boolean selected) {
        this.selected = selected;
    }
}

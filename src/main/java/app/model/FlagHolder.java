/*
 * Mutable wrapper around one public boolean set at construction.
 */
package app.model;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}

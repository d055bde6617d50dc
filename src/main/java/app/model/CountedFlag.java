/*
 * Plain mutable pair of a public int count and boolean.
 */
package app.model;

public class CountedFlag {
    public int count;
    public boolean active;

    public CountedFlag(int count, boolean active) {
        this.count = count;
        this.active = active;
    }
}

/*
 * Mutable holder of three public ints, all set by its only constructor.
 */
package app.model;

public class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

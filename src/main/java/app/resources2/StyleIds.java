/*
 * Holds a single integer field whose value equals the number in its name.
 */
package app.resources2;

public final class StyleIds {
    public static int styleId2131952500 = 2131952500;
}

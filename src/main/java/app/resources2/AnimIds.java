/*
 * Holds integer fields whose values equal the numbers in their names.
 */
package app.resources2;

public final class AnimIds {
    public static int animId2131623944 = 2131623944;
    public static int animId2131623945 = 2131623945;
}

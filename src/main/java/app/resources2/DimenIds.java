/*
 * Holds integer fields whose values equal the numbers in their names. They are public and mutable,
 * not compile-time constants.
 */
package app.resources2;

public final class DimenIds {
    public static int dimenId2131165731 = 2131165731;
    public static int dimenId2131165743 = 2131165743;
    public static int dimenId2131165939 = 2131165939;
    public static int dimenId2131166234 = 2131166234;
    public static int dimenId2131166235 = 2131166235;
    public static int dimenId2131166237 = 2131166237;
    public static int dimenId2131166238 = 2131166238;
}

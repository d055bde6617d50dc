/*
 * Holds integer fields whose values equal the numbers in their names. The fields are static but
 * not final, so any assignment changes the value for every later reader.
 */
package app.resources2;

public final class ColorIds {
    public static int colorId2131099697 = 2131099697;
    public static int colorId2131099744 = 2131099744;
    public static int colorId2131100123 = 2131100123;
    public static int colorId2131100124 = 2131100124;
    public static int colorId2131100128 = 2131100128;
    public static int colorId2131100130 = 2131100130;
    public static int colorId2131100138 = 2131100138;
    public static int colorId2131100336 = 2131100336;
}

/*
 * Holds integer fields whose values equal the numbers in their names. Because the fields are not
 * final, callers read them at run time rather than having the values inlined at compile time.
 */
package app.resources2;

public final class DrawableIds {
    /**
     * If any code assigns a different value to one of these fields, its name no longer matches its
     * value.
     */
    public static int drawableId2131231043 = 2131231043;
    public static int drawableId2131231044 = 2131231044;
    public static int drawableId2131231046 = 2131231046;
    public static int drawableId2131231803 = 2131231803;
    public static int drawableId2131231804 = 2131231804;
    public static int drawableId2131231805 = 2131231805;
    public static int drawableId2131231806 = 2131231806;
    public static int drawableId2131231807 = 2131231807;
    public static int drawableId2131231808 = 2131231808;
    public static int drawableId2131231814 = 2131231814;
    public static int drawableId2131231819 = 2131231819;
    public static int drawableId2131231823 = 2131231823;
    public static int drawableId2131231824 = 2131231824;
    public static int drawableId2131231825 = 2131231825;
    public static int drawableId2131231826 = 2131231826;
}

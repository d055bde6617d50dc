/*
 * Gives short names to view ids from the app package's generated R: two buttons, three pickers and
 * two unit texts. Each is an id for findViewById, which finds the view only in a layout that
 * contains it.
 */
package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ViewIds {
    public static int btn_cancel = renrenex.heightincreaseexercise.tallerexercise.R.id.btn_cancel;
    public static int btn_confirm = renrenex.heightincreaseexercise.tallerexercise.R.id.btn_confirm;
    public static int picker_first = renrenex.heightincreaseexercise.tallerexercise.R.id.picker_first;
    public static int picker_second = renrenex.heightincreaseexercise.tallerexercise.R.id.picker_second;
    public static int picker_third = renrenex.heightincreaseexercise.tallerexercise.R.id.picker_third;
    public static int tv_first_unit = renrenex.heightincreaseexercise.tallerexercise.R.id.tv_first_unit;
    public static int tv_second_unit = renrenex.heightincreaseexercise.tallerexercise.R.id.tv_second_unit;
}

/*
 * Holds integer fields, mostly literals equal to the numbers in their names, plus three copied
 * from R.layout fields of the same names. None of the fields are final, so reads happen at run
 * time and assignments are seen by all later readers.
 */
package app.resources2;

public final class LayoutIds {
    public static int layoutId2131558854 = 2131558854;
    public static int layoutId2131558855 = 2131558855;
    public static int layoutId2131558856 = 2131558856;
    public static int layoutId2131558857 = 2131558857;
    public static int layoutId2131558858 = 2131558858;
    public static int layoutId2131558859 = 2131558859;
    public static int layoutId2131558860 = 2131558860;
    public static int layoutId2131558861 = 2131558861;
    public static int layoutId2131558862 = 2131558862;
    public static int layoutId2131558863 = 2131558863;
    public static int layoutId2131558864 = 2131558864;
    public static int layoutId2131558865 = 2131558865;
    public static int layoutId2131558866 = 2131558866;
    public static int layoutId2131558867 = 2131558867;
    /**
     * Unlike the literal fields above, this value is copied from the same-named R.layout field
     * when this class is initialized.
     */
    public static int adapter_active_detail_action_list = renrenex.heightincreaseexercise.tallerexercise.R.layout.adapter_active_detail_action_list;
    public static int adapter_workout_header = renrenex.heightincreaseexercise.tallerexercise.R.layout.adapter_workout_header;
    public static int adapter_workout_header_compat = renrenex.heightincreaseexercise.tallerexercise.R.layout.adapter_workout_header_compat;
}

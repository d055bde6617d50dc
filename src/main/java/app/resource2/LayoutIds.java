package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {
    public static int fragment_tips = app.resource2.R.layout.fragment_tips;

    public static int activity_letter_zero_container = R.layout.activity_letter_zero_container;
    public static int dialog_picker = renrenex.heightincreaseexercise.tallerexercise.R.layout.dialog_picker;
    public static int fragment_unit_settings = renrenex.heightincreaseexercise.tallerexercise.R.layout.fragment_unit_settings;
}

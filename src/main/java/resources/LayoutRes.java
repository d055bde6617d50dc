package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutRes {
    public static int dialogIndexPicker = R.layout.dialog_index_picker;
    public static int dialogStringPicker = R.layout.dialog_string_picker;
}

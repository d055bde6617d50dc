package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layouts by the names the code reads; each field holds the generated R value. */
public final class Layouts {

    public static int settingsDialog = R.layout.settings_dialog;
}

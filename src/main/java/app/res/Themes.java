package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Theme ids by the names the code reads; each field holds the generated R value. */
public final class Themes {
    public static int dialog = R.style.Theme_AppCompat_Light_Dialog_Alert;
}

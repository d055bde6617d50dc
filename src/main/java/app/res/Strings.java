package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Strings by the names the code reads; each field holds the generated R value. */
public final class Strings {

    public static int cancel = R.string.cancel;
}

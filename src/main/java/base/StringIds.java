package base;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** String ids by the names the code reads; each field holds the generated R value. */
public final class StringIds {
    public static int hintMessage = R.string.hintMessage;
}

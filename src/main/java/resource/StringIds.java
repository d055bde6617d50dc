package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** String resource ids by the names the code reads; each field holds the generated R value. */
public final class StringIds {
    public static int today = R.string.today;
    public static int tomorrow = R.string.tomorrow;
    public static int yesterday = R.string.yesterday;
}

package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** String ids by the names app.locale.DateUtils reads; each field holds the generated R value. */
public final class StringIds {
    public static int today = R.string.today;
    public static int tomorrow = R.string.tomorrow;
    public static int yesterday = R.string.yesterday;
}

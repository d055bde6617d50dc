package core;

/** String ids by the names the code reads; each field holds the generated R value. */
public final class StringIds {
    public static int localeLabel = R.string.locale_label;
    public static int minutesSecondsFormat = R.string.minutes_seconds_format;
    public static int pluralLabel = R.string.plural_label;
    public static int singularLabel = R.string.singular_label;
}

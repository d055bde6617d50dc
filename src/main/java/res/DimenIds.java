package res;

/** Dimension ids by the names the code reads; each field holds the generated R value. */
public final class DimenIds {
    public static int small_icon_size = R.dimen.small_icon_size;
    public static int small_days_height = R.dimen.small_days_height;
    public static int small_days_margin = R.dimen.small_days_margin;
    public static int small_content_height = R.dimen.small_content_height;
}

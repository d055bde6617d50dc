package res;

/** String ids by the names the code reads; each field holds the generated R value. */
public final class StringIds {
    public static int custom_plan_unavailable = R.string.custom_plan_unavailable;
    public static int streak_title = R.string.streak_title;
    public static int streak_days_desc = R.string.streak_days_desc;
    public static int streak_first_title = R.string.streak_first_title;
    public static int streak_first_desc = R.string.streak_first_desc;
    public static int btn_completed_text = R.string.btn_completed_text;
    public static int btn_uncompleted_text = R.string.btn_uncompleted_text;
    public static int btn_default_text = R.string.btn_default_text;
}

package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class StringRes {
    public static int save = app.resource2.R.string.save;
    public static int cancel = app.resource2.R.string.cancel;
    public static int invalid_weight = app.resource2.R.string.invalid_weight;
    public static int enter_weight_prompt = app.resource2.R.string.enter_weight_prompt;
    public static int weight_unit_suffix = app.resource2.R.string.weight_unit_suffix;
    public static int weight_unit_suffix_alt = app.resource2.R.string.weight_unit_suffix_alt;
    public static int tips_header = app.resource2.R.string.tips_header;
    public static int tips_more = app.resource2.R.string.tips_more;
    public static int tips_tab_title = app.resource2.R.string.tips_tab_title;
}

package core;

/** View ids by the names the sleep screens and ui.BaseActivity read; each field holds the generated R value. */
public final class IdResources {
    public static int chart_container = R.id.chart_container;
    public static int data_layout = R.id.data_layout;
    public static int empty_layout = R.id.empty_layout;
    public static int day_button = R.id.day_button;
    public static int chart_button = R.id.chart_button;
    public static int reset_button = R.id.reset_button;
    public static int promote_card = R.id.promote_card;
    public static int toolbar = R.id.toolbar;
    public static int action_bar_logo = R.id.action_bar_logo;
    public static int toolbar_container = R.id.toolbar_container;
}

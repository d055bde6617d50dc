package res;

/** Colour ids by the names the code reads; each field holds the generated R value. */
public final class Colors {
    public static int setting_accent = R.color.setting_accent;

    public static int setting_divider = R.color.setting_divider;

    public static int setting_background = R.color.setting_background;
}

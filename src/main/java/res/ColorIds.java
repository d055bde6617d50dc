package res;

/** Colour ids by the names the code reads; each field holds the generated R value. */
public final class ColorIds {
    public static int streak_highlight = R.color.streak_highlight;
}

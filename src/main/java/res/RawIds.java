package res;

/** Raw resource ids by the names the code reads; each field holds the generated R value. */
public final class RawIds {
    public static int streak_start = R.raw.streak_start;
    public static int streak_loop = R.raw.streak_loop;
}

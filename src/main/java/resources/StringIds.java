package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** String ids by the names the code reads; each field holds the generated R value. */
public final class StringIds {
    public static int unknown = R.string.unknown;
    public static int repeat_one = R.string.repeat_one;
    public static int repeat_loop = R.string.repeat_loop;
    public static int shuffle = R.string.shuffle;
}

package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DimenRes {
    public static int DIMEN_DP = renrenex.heightincreaseexercise.tallerexercise.R.dimen.dimen_dp;
    public static int DIMEN_SIZE = renrenex.heightincreaseexercise.tallerexercise.R.dimen.dimen_size;
}

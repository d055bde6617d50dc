package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DimenRes {

    public static int DIMEN_DP = R.dimen.DIMEN_DP;

    public static int DIMEN_SIZE = R.dimen.DIMEN_SIZE;
    public static int animationSizeSmall = R.dimen.animation_size_small;
    public static int iconSizeSmall = R.dimen.icon_size_small;
    public static int counterTextSize = R.dimen.counter_text_size;
    public static int dialogContentWidth = renrenex.heightincreaseexercise.tallerexercise.R.dimen.dialogContentWidth;
}

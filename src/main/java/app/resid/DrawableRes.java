package app.resid;

/**
 * These are mutable statics, not constants, so they cannot be used as switch case labels.
 */
public final class DrawableRes {
    public static int drawableA = 2131231895;
    public static int drawableB = 2131231896;
    public static int drawableC = 2131231900;
    public static int drawableD = 2131231905;
    public static int drawableE = 2131231906;
    public static int drawableF = 2131231922;
}

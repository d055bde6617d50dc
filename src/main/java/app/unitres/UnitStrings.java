package app.unitres;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Unit label strings by the names the code reads; each field holds the generated R value. */
public final class UnitStrings {
    public static int cm = R.string.cm;
    public static int ft = R.string.ft;
    public static int inch = R.string.inch;
}

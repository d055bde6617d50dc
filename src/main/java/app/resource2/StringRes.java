package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class StringRes {
    public static int planTitle = R.string.planTitle;
    public static int planZeroTitle = R.string.planZeroTitle;
    public static int planOneTitle = R.string.planOneTitle;
    public static int myTrainingTitle = R.string.myTrainingTitle;
    public static int sectionTitle = R.string.sectionTitle;
    public static int v8 = R.string.week_finished;
    public static int dayLabel = R.string.dayLabel;
    public static int dayLabelOneOrMany = R.string.dayLabelOneOrMany;
    public static int dayLabelFew = R.string.dayLabelFew;
    public static int textWithValue = R.string.textWithValue;
}

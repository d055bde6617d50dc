package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ArrayResources {
    public static int daysOfWeek = app.resource2.R.array.daysOfWeek;
    public static int dayChoices = app.resource2.R.array.dayChoices;
}

package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {

    public static int activity_letter_zero_container = R.layout.activity_letter_zero_container;
    public static int fragment_tips = app.resource2.R.layout.fragment_tips;
}

package core;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutResources {
    public static int fragment_sleep = R.layout.fragment_sleep;
}

package core;

/** Drawable ids by the names the code reads; each field holds the generated R value. */
public final class DrawableResources {
    public static int home_indicator = R.drawable.home_indicator;
    public static int toolbar_image = R.drawable.toolbar_image;
}

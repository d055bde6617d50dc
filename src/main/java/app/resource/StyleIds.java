package app.resource;

public final class StyleIds {

    public static int styleDefault = R.style.style_default;
}

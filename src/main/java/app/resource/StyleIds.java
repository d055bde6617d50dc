/*
 * Exposes the default style resource ID through a public mutable static field.
 */
package app.resource;

import app.R;

public final class StyleIds {

    public static int styleDefault = R.style.style_default;
}

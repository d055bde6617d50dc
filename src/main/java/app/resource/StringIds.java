/*
 * Exposes three string resource IDs through public mutable static fields for shared lookup.
 */
package app.resource;

import app.R;

public final class StringIds {

    public static int labelTitle = R.string.label_title;

    public static int labelSubtitle = R.string.label_subtitle;

    public static int labelAction = R.string.label_action;
}

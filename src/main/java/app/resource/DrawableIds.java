/*
 * Holds drawable resource IDs in public mutable static fields, so callers can read or replace the
 * icons used.
 */
package app.resource;

import app.R;

public final class DrawableIds {

    public static int iconPrimary = R.drawable.ic_digit_0_primary;

    public static int iconSecondary = R.drawable.ic_digit_0_secondary;

    public static int iconTertiary = R.drawable.ic_digit_0_tertiary;
}

package resources;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Dimension ids by the names the code reads; each field holds the generated R value. */
public final class ResourceDimens {
    public static int emptyStubHeight = R.dimen.emptyStubHeight;
}

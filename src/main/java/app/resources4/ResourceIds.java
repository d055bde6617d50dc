/*
 * Holds one mutable static drawable resource id for other code to read.
 */
package app.resources4;

public final class ResourceIds {
    public static int appDrawableId = 2131231635;
}

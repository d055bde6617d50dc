/*
 * Gives the code short names for the shapeBackground styleable of the app package's generated R
 * class. The array field lists the attribute ids that a view passes to obtainStyledAttributes.
 * Every int field is an index into the TypedArray that call returns, so the ints only mean
 * something when read against that array. The fields are public static and not final, so each is
 * copied from R when this class first loads instead of being inlined as a constant.
 */
package app.resource2;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class ResourceStyleables {
    /**
     * The attribute array. Its order fixes the index each int field below holds, so this array and
     * those ints must come from the same R class.
     */
    public static int[] shapeBackground = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground;
    public static int solidColor = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_solidColor;
    public static int gradientStartColor = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_gradientStartColor;
    public static int gradientEndColor = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_gradientEndColor;
    public static int gradientType = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_gradientType;
    public static int gradientOrientation = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_gradientOrientation;
    public static int rippleColor = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_rippleColor;
    public static int rippleEnabled = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_rippleEnabled;
    public static int rippleMask = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_rippleMask;
    /**
     * cornerRadius is its own attribute index, separate from the eight per-corner indices below.
     * Reading one does not read the others.
     */
    public static int cornerRadius = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_cornerRadius;
    public static int strokeWidth = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_strokeWidth;
    public static int strokeColor = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_strokeColor;
    public static int clipToOutline = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_clipToOutline;
    /**
     * The four autoRadius indices and the four radius indices are eight separate attributes, one
     * of each kind per corner. Each is read from the TypedArray by its own index.
     */
    public static int autoRadiusTopLeft = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_autoRadiusTopLeft;
    public static int autoRadiusTopRight = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_autoRadiusTopRight;
    public static int autoRadiusBottomLeft = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_autoRadiusBottomLeft;
    public static int autoRadiusBottomRight = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_autoRadiusBottomRight;
    public static int radiusTopLeft = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_radiusTopLeft;
    public static int radiusTopRight = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_radiusTopRight;
    public static int radiusBottomLeft = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_radiusBottomLeft;
    public static int radiusBottomRight = renrenex.heightincreaseexercise.tallerexercise.R.styleable.shapeBackground_radiusBottomRight;
}

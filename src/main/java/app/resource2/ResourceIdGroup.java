/*
 * Holds integer resource identifiers as public static fields: eight hard-coded numbers and six
 * copied from raw entries of the same-package R class when this class is first initialized.
 * Because none of the fields is final, they are not compile-time constants, so they cannot serve
 * as switch case labels and any code can reassign them.
 */
package app.resource2;

public final class ResourceIdGroup {
    public static int resourceIdGroupA = 2131820545;
    public static int resourceIdGroupB = 2131820552;
    public static int resourceIdGroupC = 2131820553;
    public static int resourceIdGroupD = 2131820558;
    public static int resourceIdGroupE = 2131820559;
    public static int resourceIdGroupF = 2131820562;
    public static int resourceIdGroupG = 2131820564;
    public static int resourceIdGroupH = 2131820565;
    public static int excitationAnimation = app.resource2.R.raw.excitation_animation;
    public static int RAW_RESOURCE_A = app.resource2.R.raw.raw_resource_a;
    public static int RAW_RESOURCE_E = app.resource2.R.raw.raw_resource_e;
    public static int RAW_RESOURCE_F = app.resource2.R.raw.raw_resource_f;
    public static int RAW_RESOURCE_G = app.resource2.R.raw.raw_resource_g;
    public static int RAW_RESOURCE_H = app.resource2.R.raw.raw_resource_h;
}

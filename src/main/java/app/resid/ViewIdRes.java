/*
 * View id constants as public non-final static ints in three blocks: twenty-six literal viewIdBig
 * fields, forty-two literal viewId fields, and twenty copied from R.id at class load. Every field
 * can be reassigned by other code and each read sees the current value, so none is a compile-time
 * constant usable as a switch case label.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class ViewIdRes {
    /**
     * Literal values rise from A to Z; as fixed numbers they keep the same value even if the
     * resource build assigns different ids.
     */
    public static int viewIdBigA = 2131362675;
    public static int viewIdBigB = 2131362676;
    public static int viewIdBigC = 2131362701;
    public static int viewIdBigD = 2131362702;
    public static int viewIdBigE = 2131362709;
    public static int viewIdBigF = 2131362727;
    public static int viewIdBigG = 2131362761;
    public static int viewIdBigH = 2131362762;
    public static int viewIdBigI = 2131362763;
    public static int viewIdBigJ = 2131362785;
    public static int viewIdBigK = 2131362850;
    public static int viewIdBigL = 2131362871;
    public static int viewIdBigM = 2131362874;
    public static int viewIdBigN = 2131363030;
    public static int viewIdBigO = 2131363063;
    public static int viewIdBigP = 2131363070;
    public static int viewIdBigQ = 2131363080;
    public static int viewIdBigR = 2131363183;
    public static int viewIdBigS = 2131363442;
    public static int viewIdBigT = 2131363490;
    public static int viewIdBigU = 2131363707;
    public static int viewIdBigV = 2131363897;
    public static int viewIdBigW = 2131363898;
    public static int viewIdBigX = 2131363904;
    public static int viewIdBigY = 2131363905;
    public static int viewIdBigZ = 2131363906;
    /**
     * Letter fields A to Z and suffixed A0 to P0 are interleaved in source; Q to Z have no
     * suffixed partner, and each series rises on its own.
     */
    public static int viewIdA = 2131362067;
    public static int viewIdA0 = 2131363914;
    public static int viewIdB = 2131362069;
    public static int viewIdB0 = 2131363934;
    public static int viewIdC = 2131362071;
    public static int viewIdC0 = 2131363961;
    public static int viewIdD = 2131362120;
    public static int viewIdD0 = 2131363978;
    public static int viewIdE = 2131362128;
    public static int viewIdE0 = 2131364008;
    public static int viewIdF = 2131362137;
    public static int viewIdF0 = 2131364009;
    public static int viewIdG = 2131362149;
    public static int viewIdG0 = 2131364034;
    public static int viewIdH = 2131362165;
    public static int viewIdH0 = 2131364038;
    public static int viewIdI = 2131362313;
    public static int viewIdI0 = 2131364068;
    public static int viewIdJ = 2131362559;
    public static int viewIdJ0 = 2131364069;
    public static int viewIdK = 2131362560;
    public static int viewIdK0 = 2131364074;
    public static int viewIdL = 2131362561;
    public static int viewIdL0 = 2131364175;
    public static int viewIdM = 2131362562;
    public static int viewIdM0 = 2131364185;
    public static int viewIdN = 2131362563;
    public static int viewIdN0 = 2131364186;
    public static int viewIdO = 2131362564;
    public static int viewIdO0 = 2131364187;
    public static int viewIdP = 2131362579;
    public static int viewIdP0 = 2131364188;
    public static int viewIdQ = 2131362600;
    public static int viewIdR = 2131362609;
    public static int viewIdS = 2131362613;
    public static int viewIdT = 2131362657;
    public static int viewIdU = 2131362658;
    public static int viewIdV = 2131362662;
    public static int viewIdW = 2131362665;
    public static int viewIdX = 2131362668;
    public static int viewIdY = 2131362671;
    public static int viewIdZ = 2131362672;
    /**
     * From here each value is read from R.id during static initialisation, so it tracks whatever
     * number the resource build assigns.
     */
    public static int cancelButton = R.id.cancelButton;
    public static int okButton = R.id.okButton;
    public static int weightInput = R.id.weightInput;
    /**
     * Option and label ids come in pairs, imperial then metric; only the names, not the code, link
     * each pair.
     */
    public static int imperialWeightOption = R.id.imperialWeightOption;
    public static int imperialWeightLabel = R.id.imperialWeightLabel;
    public static int metricWeightOption = R.id.metricWeightOption;
    public static int metricWeightLabel = R.id.metricWeightLabel;
    /**
     * Each panel field is followed by the input ids named for it: one input for the single panel,
     * two for the feet panel.
     */
    public static int singleHeightPanel = R.id.singleHeightPanel;
    public static int singleHeightInput = R.id.singleHeightInput;
    public static int feetHeightPanel = R.id.feetHeightPanel;
    public static int feetInput = R.id.feetInput;
    public static int inchesInput = R.id.inchesInput;
    public static int singleHeightOption = R.id.singleHeightOption;
    public static int singleHeightLabel = R.id.singleHeightLabel;
    public static int feetHeightOption = R.id.feetHeightOption;
    public static int feetHeightLabel = R.id.feetHeightLabel;
    /**
     * Section and divider ids alternate, weight before height, closing the block.
     */
    public static int weightSection = R.id.weightSection;
    public static int weightDivider = R.id.weightDivider;
    public static int heightSection = R.id.heightSection;
    public static int heightDivider = R.id.heightDivider;
}

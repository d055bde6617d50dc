/*
 * String resource ids held in public non-final static ints, so any code may reassign them and
 * later readers see the new value. Twenty-four fields hold literal numbers and seven copy values
 * from the generated R class when the class is first loaded.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class StringRes {
    /**
     * Literal values rise with the letter order and stay fixed even if the resource table is
     * rebuilt.
     */
    public static int stringA = 2131886996;
    public static int stringB = 2131886998;
    public static int stringC = 2131886999;
    public static int stringD = 2131887000;
    public static int stringE = 2131887001;
    public static int stringF = 2131887002;
    public static int stringG = 2131887003;
    public static int stringH = 2131887004;
    public static int stringI = 2131887005;
    public static int stringJ = 2131887006;
    public static int stringK = 2131887007;
    public static int stringL = 2131887009;
    public static int stringM = 2131887011;
    public static int stringN = 2131887019;
    public static int stringO = 2131887020;
    public static int stringP = 2131887024;
    public static int stringQ = 2131887026;
    public static int stringR = 2131887029;
    public static int stringS = 2131887031;
    public static int stringT = 2131887034;
    public static int stringU = 2131887035;
    public static int stringV = 2131887041;
    public static int stringW = 2131887045;
    public static int stringX = 2131887051;
    /**
     * These seven copy R.string values once at class initialisation; reassigning a field here does
     * not change R.
     */
    public static int feetSuffix = R.string.feetSuffix;
    public static int heightUnitSuffix = R.string.heightUnitSuffix;
    public static int inchesSuffix = R.string.inchesSuffix;
    public static int invalidHeightMessage = R.string.invalidHeightMessage;
    public static int invalidWeightMessage = R.string.invalidWeightMessage;
    public static int weightUnitAlternate = R.string.weightUnitAlternate;
    public static int weightUnitDefault = R.string.weightUnitDefault;
}

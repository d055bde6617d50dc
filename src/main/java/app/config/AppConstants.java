/*
 * Holds application-wide string constants whose values come from StringDecoder.decode, computed
 * once when the class is first initialized. It also holds two string arrays built the same way and
 * two mutable static settings.
 */
package app.config;

import app.resource2.StringDecoder;

public class AppConstants {
    /**
     * Each constant is assigned during static initialization, so any exception from decode would
     * surface when this class is first loaded.
     */
    public static final String configValueC = StringDecoder.decode("", "");
    public static final String configValueD = StringDecoder.decode("", "");
    public static final String configValueE = StringDecoder.decode("", "");
    public static final String configValueF = StringDecoder.decode("", "");
    public static final String configValueG = StringDecoder.decode("", "");
    public static final String configValueH = StringDecoder.decode("", "");
    public static final String configValueI = StringDecoder.decode("", "");
    public static final String configValueJ = StringDecoder.decode("", "");
    public static final String configValueK = StringDecoder.decode("", "");
    public static final String configValueL = StringDecoder.decode("", "");
    public static final String configValueM = StringDecoder.decode("", "");
    public static final String configValueN = StringDecoder.decode("", "");
    public static final String configValueO = StringDecoder.decode("", "");
    public static final String configValueP = StringDecoder.decode("", "");
    public static final String configValueQ = StringDecoder.decode("", "");
    public static final String configValueR = StringDecoder.decode("", "");
    public static final String configValueS = StringDecoder.decode("", "");
    public static final String configValueT = StringDecoder.decode("", "");
    public static final String configValueU = StringDecoder.decode("", "");
    public static final String configValueV = StringDecoder.decode("", "");
    public static final String configValueW = StringDecoder.decode("", "");
    public static final String configValueZ = StringDecoder.decode("", "");
    public static final String configValueUpperA = StringDecoder.decode("", "");
    public static final String configValueUpperB = StringDecoder.decode("", "");
    public static final String configValueUpperC = StringDecoder.decode("", "");

    /**
     * A one-element array. The array is final but its contents can still be replaced by any
     * caller.
     */
    public static final String[] configArrayA = new String[]{StringDecoder.decode("","")};
    /**
     * A two-element array, each element decoded separately.
     */
    public static final String[] configArrayB = new String[]{StringDecoder.decode("",""),StringDecoder.decode("","")
    };
    /**
     * Not final, so any code can switch this at run time, and every reader sees the change.
     */
    public static boolean debugEnabled = false;
    /**
     * Mutable, starting at 100.
     */
    public static int retryLimit = 100;
}

/*
 * Layout resource ids: four fixed literals and one taken from the generated R class.
 */
package app.resid;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class LayoutRes {
    public static int layoutA = 2131558921;
    public static int layoutB = 2131558922;
    public static int layoutC = 2131558923;
    public static int layoutD = 2131558924;
    public static int metricsDialog = R.layout.dialog_body_metrics;
}

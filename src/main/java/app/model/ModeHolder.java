/*
 * Each new instance copies static defaultMode (0 unless reassigned); later changes skip existing
 * instances.
 */
package app.model;

public class ModeHolder extends BaseModel {
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int defaultMode;
    public int mode;

    public ModeHolder() {
        this.mode = defaultMode;
    }
}

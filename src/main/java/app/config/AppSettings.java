/*
 * Holds a single shared AppSettings, created on first request, with two string fields that start
 * empty.
 */
package app.config;

public class AppSettings {

    public static AppSettings instance = null;
    public String name = "";
    public String label = "";

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards, unless
     * instance is reassigned, since the field is public.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

}

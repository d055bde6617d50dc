package core;

/**
 * The languages that the date-pattern tables of app.locale.LocaleUtils cover. The tables name
 * their languages by hidden strings only, so no entry is known here: the count check in
 * LocaleUtils (which expects 39) stays in force and refuses.
 */
public final class ResourceChecks {
    public static final String[] entries = new String[0];
}

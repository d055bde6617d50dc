package app.fitness;

/** Labels of the stored profile values. */
public class AppConstants {
    /** Gender 1 is male, 2 female; anything else is unknown. */
    public static String getGenderLabel(int gender) {
        if (gender == 1) return "male";
        if (gender == 2) return "female";
        return "unknown";
    }
}

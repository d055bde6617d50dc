package app.fitness;

/** Labels of the user's profile values for analytics. */
public class AppConstants {
    /** 1 = male, 2 = female, anything else unknown. */
    public static String getGenderLabel(int gender) {
        if (gender == 1) {
            return "male";
        }
        if (gender == 2) {
            return "female";
        }
        return "unknown";
    }
}

package helpers;

/** Converts a weight in pounds to kilograms. */
public final class WeightConverter {
    private WeightConverter() {
    }

    public static double convert(double pounds) {
        return pounds / 2.2046226218;
    }
}

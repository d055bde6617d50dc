package units;

/** Weight in the standard unit (kg) and in the chosen unit (0 = kg, 1 = lb). */
public final class UnitConverter {
    private static final double LB_PER_KG = 2.2046226218;

    private UnitConverter() {
    }

    public static double fromStandard(double kg, int unit) {
        return unit == 1 ? kg * LB_PER_KG : kg;
    }

    public static double toStandard(double value, int unit) {
        return unit == 1 ? value / LB_PER_KG : value;
    }
}

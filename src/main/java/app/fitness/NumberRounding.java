package app.fitness;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number rounding utility class
 * Provides rounding methods for decimal places
 */
public class NumberRounding {

    /**
     * Round number to one decimal place
     * @param value Number to round
     * @return Rounded number with one decimal place
     */
    public static double roundToOneDecimal(double value) {
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_EVEN).doubleValue();
    }
}

/*
 * Converts lengths and weights between numeric unit codes and supplies profile values, with
 * defaults when nothing is stored. For length, code 0 returns the value unchanged, codes 1 and 3
 * scale by 2.54, and code 2 scales by 100; for weight, code 1 uses the 2.2046226218488 factor. The
 * profile getters read PrefUtil, fall back to fixed values when the stored value counts as unset,
 * adjust for the current unit setting and round. clampValue can switch a value to the other length
 * unit and then bound it in the resulting unit.
 */
package app.fitness;

import android.content.Context;

import androidx.core.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.resource2.StringDecoder;
import data.ExerciseStats;

public class UnitConverter {
    /**
     * Whole feet, truncated toward zero: 70 inches gives 5.
     */
    public static int inchesToFeet(double inches) {
        return (int) (inches / 12);
    }


    /**
     * The remainder is rounded to one decimal, half-even: 70.25 leaves 10.25, which gives 10.2.
     */
    public static double getInchRemainder(double inches) {
        return new BigDecimal(inches % 12).setScale(1, RoundingMode.HALF_EVEN).doubleValue();
    }

    /**
     * Example: 70.25 gives (5, 10.2); 71.96 gives (5, 12.0), because the rounded remainder does
     * not carry into feet.
     */
    public static Pair<Integer, Double> splitHeight(double inches) {
        int feet = inchesToFeet(inches);
        double inchesRemainder = getInchRemainder(inches);
        return new Pair<>(feet, inchesRemainder);
    }

    /**
     * Rounds half-up from the exact double: formatDecimal(1, 2.25) gives "2.3". NaN or infinity
     * makes the BigDecimal constructor throw NumberFormatException, and the StringDecoder fallback
     * is returned instead.
     */
    public static String formatDecimal(int scale, double number) {
        try {
            return new BigDecimal(number)
                    .setScale(scale, RoundingMode.HALF_UP)
                    .toString();
        } catch (NumberFormatException exception) {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Unknown codes return 0, not the input; 70 with code 3 gives 177.8.
     */
    public static double toMetricLength(double value, int unitType) {
        switch (unitType) {
            case 0:
                return value;
            case 1:
            case 3:
                return value * 2.54;
            case 2:
                return value * 100;
            default:
                return 0;
        }
    }

    /**
     * Math.round on value × 10 rounds half up: 154.324 becomes 154.3.
     */
    public static float roundOneDecimal(float value) {
        return Math.round(value * 10) / 10f;
    }

    public static double toImperialLength(double value, int unitType) {
        switch (unitType) {
            case 0:
                return value;
            case 1:
            case 3:
                return value / 2.54;
            case 2:
                return value / 100;
            default:
                return 0;
        }
    }

    public static double toMetricWeight(double value, int unitType) {
        switch (unitType) {
            case 0:
                return value;
            case 1:
                // Code 1 divides by the factor: 154.3 gives about 70.0.
                return value / 2.2046226218488;
            default:
                return 0;
        }
    }

    public static double toImperialWeight(double value, int unitType) {
        switch (unitType) {
            case 0:
                return value;
            case 1:
                return value * 2.2046226218488;
            default:
                return 0;
        }
    }

    public static int getUserAge(Context context) {
        return PrefUtil.getUserAge(context);
    }

    public static float getCurrentWeight(Context context) {
        float rawWeight = (float) ExerciseStats.getLatestWeight(context);
        // A stored weight of 0 counts as missing.
        if (rawWeight == 0f) {
            // Default is 70 with weight code 1; otherwise 70 goes through toImperialWeight, about
            // 154.3 after rounding.
            rawWeight = PrefUtil.getWeightUnit(context) == 1
                    ? 70f : (float) toImperialWeight(70, 1);
        } else {
            // A stored value is divided by the factor only under code 1; otherwise it is returned
            // as stored.
            rawWeight = PrefUtil.getWeightUnit(context) == 1
                    ? (float) toMetricWeight(rawWeight, 1)
                    : rawWeight;
        }

        return roundOneDecimal(rawWeight);
    }

    public static float getHeightCm(Context context) {
        // -1 marks an absent value, so only a negative stored float triggers the default.
        float height = PrefUtil.getFloat2(context, StringDecoder.decode("", ""), -1);
        if (height < 0) {
            // Height code 0 keeps 165; any other code gives toImperialLength(165, 3), about 64.96,
            // which becomes 65 after rounding.
            height = PrefUtil.getHeightUnit(context) == 0
                    ? 165
                    : (float) toImperialLength(165, 3);
        } else {
            height = PrefUtil.getHeightUnit(context) == 0
                    ? height : (float) toImperialLength(height, 3);
        }
        // Math.round yields an int, widened back to float, so the result is always whole.
        return Math.round(height);
    }

    public static float getWeightKg(Context context) {
        // The target weight follows the same unset and conversion rules as getCurrentWeight, with
        // 60 as the fallback.
        float weight = PrefUtil.getTargetWeight(context);
        if (weight == 0f) {
            weight = PrefUtil.getWeightUnit(context) == 1
                    ? 60f : (float) toImperialWeight(60, 1);
        } else {
            weight = PrefUtil.getWeightUnit(context) == 1
                    ? (float) toMetricWeight(weight, 1) : weight;
        }
        return roundOneDecimal(weight);
    }

    /**
     * With convert set, value first moves to the other length unit and unit flips to match. The
     * rounded value is then bounded: under unit 0 by min and max directly, otherwise by min and
     * max passed through toImperialLength and rounded. Example: 180, unit 0, convert, range
     * 100–250 gives 70.87, which rounds to 71 under unit 1; the bounds become 39 and 98, so the
     * result is 71.
     */
    public static float clampValue(float value, int unit, boolean convert, int minValue, int maxValue) {
        int min = minValue;
        int max = maxValue;
        if (convert) {
            if (unit == 0) {
                value = (float) toImperialLength(value, 3);
                unit = 1;
            } else {
                value = (float) toMetricLength(value, 3);
                unit = 0;
            }
        }
        float current = Math.round(value);
        if (unit == 0) {
            return Math.max(Math.min(current, max), min);
        }
        max = (int) Math.round(toImperialLength(max, 3));
        min = (int) Math.round(toImperialLength(min, 3));
        return Math.max(Math.min(current, max), min);
    }
}

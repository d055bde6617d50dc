package helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Shows a number given as text with at most one decimal. */
public final class NumberFormatHelper {
    private NumberFormatHelper() {
    }

    public static String format(String number) {
        try {
            return new BigDecimal(number).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}

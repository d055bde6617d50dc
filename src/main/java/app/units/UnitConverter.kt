package app.units

import java.math.BigDecimal
import java.math.RoundingMode

/** Unit conversion for stored body values (cm, kg) and the chosen display unit. */
object UnitConverter {
    private const val CM_PER_INCH = 2.54

    /** A stored value as the metric number it is kept in, rounded to two decimals. */
    @JvmStatic
    fun toCm(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    /** A length in cm in the height unit [unit]: 3 = inches (feet and inches), else cm. */
    @JvmStatic
    fun convert(cm: Number, unit: Int): Double = if (unit == 3) cm.toDouble() / CM_PER_INCH else cm.toDouble()
}

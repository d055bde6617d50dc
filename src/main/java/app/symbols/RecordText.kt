package app.symbols

import app.ui2.NumberFormatUtils
import tracker.CoroutineBuilders
import tracker.ElevationUnit

/** Texts of a tracked activity's distance and elevation in the units the user picked. */
object RecordText {
    /** The distance (stored in metres) in the given unit, two decimals. */
    @JvmStatic
    fun formatDistance(unit: CoroutineBuilders, distance: Double): String =
        NumberFormatUtils.formatDouble(distance / unit.factor, 2)

    /** What a stored elevation (metres) is divided by to give the value in the unit. */
    @JvmStatic
    fun elevationFactor(unit: ElevationUnit): Double = 1 / unit.factor
}

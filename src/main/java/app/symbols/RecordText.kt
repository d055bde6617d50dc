package app.symbols

import app.ui2.NumberFormatUtils
import tracker.CoroutineBuilders
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord
import tracker.ElevationUnit

/** Texts of a tracked activity's distance and elevation in the units the user picked. */
object RecordText {
    /** The distance (stored in metres) in the given unit, two decimals. */
    @JvmStatic
    fun formatDistance(unit: CoroutineBuilders, distance: Double): String =
        NumberFormatUtils.formatDouble(distance / unit.factor, 2)

    /** A tracked activity's distance in the unit it was entered in. */
    @JvmStatic
    fun formatDistance(record: ActivityTrackerRecord): String =
        formatDistance(distanceUnit(record), record.distance)

    /** The name of the unit a tracked activity's distance was entered in. */
    @JvmStatic
    fun getUnitRes(record: ActivityTrackerRecord): Int =
        if (distanceUnit(record) == CoroutineBuilders.MILE) R.string.unit_mile else R.string.unit_km

    private fun distanceUnit(record: ActivityTrackerRecord): CoroutineBuilders =
        CoroutineBuilders.values().getOrElse(record.distanceUnit) { CoroutineBuilders.KM }

    /** What a stored elevation (metres) is divided by to give the value in the unit. */
    @JvmStatic
    fun elevationFactor(unit: ElevationUnit): Double = 1 / unit.factor
}

/*
 * Both methods map the Kotlin units to java.util.concurrent.TimeUnit and call its convert, which
 * saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow and truncates when converting to a
 * coarser unit.
 */
package app.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeUnitConverter {
    @JvmStatic
    fun convertAmount(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun convertAmountSafe(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }
}

package app.duration

/**
 * Both functions convert value from sourceUnit into targetUnit.
 */
object TimeUnitConverter {
    @JvmStatic
    fun convertAmount(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.c().convert(value, sourceUnit.c())
    }

    @JvmStatic
    fun convertAmountSafe(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.c().convert(value, sourceUnit.c())
    }
}

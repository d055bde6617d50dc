package tracker

/** The unit a tracked elevation gain is entered and shown in; factor = units per metre. */
enum class ElevationUnit(val factor: Double) {
    METER(1.0),
    FEET(1 / 0.3048)
}

package tracker

/** The unit a tracked distance is entered and shown in; factor = metres per unit. */
enum class CoroutineBuilders(val factor: Double) {
    KM(1000.0),
    MILE(1609.344)
}

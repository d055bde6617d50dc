package review

/** Remembers that a rating prompt may be shown when the user comes back from a screen. */
object ReviewHelper {
    private var pending: Boolean = false

    @JvmStatic
    fun setPendingReview(value: Boolean) {
        pending = value
    }

    @JvmStatic
    fun isPendingReview(): Boolean = pending
}

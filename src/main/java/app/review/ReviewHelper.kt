package app.review

/** Remembers that a rating prompt may be shown when the user comes back from a screen. */
object ReviewHelper {
    private var pending: Boolean = false

    fun setPending(value: Boolean) {
        pending = value
    }

    fun isPending(): Boolean = pending
}

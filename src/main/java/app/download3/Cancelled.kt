package app.download3

/** A download that was cancelled. */
class Cancelled(message: String = "cancelled") : Exception(message)

/** A download that was skipped (another task already fetches the same file). */
class Ignored(message: String = "ignored") : Exception(message)

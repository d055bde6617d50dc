package app.filter

/** The two kinds of search-network entry an empty config query picks from a placement's list. */
object AppConstants {
    const val SEARCH_TYPE_PRIMARY = 0
    const val SEARCH_TYPE_SECONDARY = 1
}

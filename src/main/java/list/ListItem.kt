package list

/** One row of a mixed list: the adapter picks the row's view by [getViewType]. */
abstract class ListItem {
    abstract fun getViewType(): Int
}

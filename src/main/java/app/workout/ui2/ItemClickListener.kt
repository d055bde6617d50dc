package app.workout.ui2

/** Tells which item of a list was tapped. */
interface ItemClickListener<T> {
    fun onItemClick(item: T)
}

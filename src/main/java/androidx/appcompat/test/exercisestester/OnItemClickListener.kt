package androidx.appcompat.test.exercisestester

/** Hears a tap on a row of the exercise tester's list. */
interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}

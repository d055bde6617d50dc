package xm

/** The set of the given values. */
object n_2 {
    @JvmStatic
    fun <T> h(values: Array<T>): Set<T> = values.toSet()
}

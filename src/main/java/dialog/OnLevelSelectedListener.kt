package dialog

/** Hears the level picked in the level picker. */
interface OnLevelSelectedListener {
    fun onSelected(value: Int)
}

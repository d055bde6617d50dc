package app.core

/** Called when the stored body records change. */
fun interface ActionListener {
    fun onChanged()
}

/*
 * Picker outcomes: a chosen epoch-millis time, or a close without choosing.
 */
package app.animtype

interface DatePickListener {
    fun onDateSelected(millis: Long)
    fun onDismissed()
}

/*
 * Declares the two callbacks fired by the summary row's clicks.
 */
package app.training.adapter

interface WorkoutListener {
    fun onCloseClick()
    fun onAddClick()
}

/*
 * Holds the title and body text for one row of ExtInfoAdapter.
 */
package app.workout.ui2

data class ExtInfoDetail(
    val title: String,
    val content: String
)

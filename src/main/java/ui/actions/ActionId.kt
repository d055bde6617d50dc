/*
 * Wraps one integer action id as a data class for list items.
 */
package ui.actions

data class ActionId(
    val id: Int
) {}

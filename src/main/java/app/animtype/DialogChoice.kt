/*
 * A closed set of three singleton answers: allow, deny and later.
 */
package app.animtype

sealed interface DialogChoice {
    object Allow : DialogChoice
    object Deny : DialogChoice
    object Later:DialogChoice
}

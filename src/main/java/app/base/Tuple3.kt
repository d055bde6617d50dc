/*
 * Immutable generic triple whose toString prints its three values labeled StateTuple3.
 */
package app.base

data class Tuple3<out A, out B, out C> (

    val a: A,

    val b: B,

    val c: C

) {

    override fun toString(): String = "StateTuple3(a=$a, b=$b, c=$c)"

}

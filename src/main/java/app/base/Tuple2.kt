/*
 * Immutable generic pair whose toString prints both values under the StateTuple2 label.
 */
package app.base

data class Tuple2<out A, out B> (

    val a: A,

    val b: B

) {

    override fun toString(): String = "StateTuple2(a=$a, b=$b)"

}

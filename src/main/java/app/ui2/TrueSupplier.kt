/*
 * A function object that takes no arguments and always returns true.
 */
package app.ui2

class TrueSupplier : () -> Boolean? {

    override fun invoke(): Boolean? {
        return true
    }
}

/*
 * Base class for keyed extras backed by a mutable map; equality and hashing use only that map.
 */
package app.viewmodel

abstract class CreationExtras {

    abstract operator fun <T> get(key: Key<T>): T?

    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    interface Key<T>

    object Empty : CreationExtras() {
        /**
         * Always returns null, whatever the map holds.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    companion object
}

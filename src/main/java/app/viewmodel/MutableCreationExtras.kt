/*
 * Map-backed extras whose constructors all copy entries into this instance's own map, so later
 * sets leave the source unchanged.
 */
package app.viewmodel

class MutableCreationExtras : CreationExtras {

    /**
     * A missing key yields null.
     */
    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }

    constructor() : this(Empty)

    constructor(initialExtras: CreationExtras) : this(initialExtras.extras)

    constructor(initialExtras: Map<Key<*>, Any?>) {
        extras.putAll(initialExtras)
    }
}

/*
 * Holds a listener weakly and answers getKeys with the key array captured at construction.
 */
package app.events

import java.lang.ref.WeakReference

class WeakKeyedListener(target: KeyedListener) : KeyedListener {
    private val keys: Array<String>
    private val targetRef: WeakReference<KeyedListener>

    init {
        targetRef = WeakReference(target)
        keys = target.getKeys()
    }

    override fun getKeys(): Array<String> {
        return keys
    }
}

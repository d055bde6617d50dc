/*
 * Persists a list of strings as one string, joined with a decoded separator on write and split on
 * it on read.
 */
package app.core

import com.chibatching.kotpref.KotprefModel
import app.resource2.StringDecoder

object StringListPreference : KotprefModel() {

    override val kotprefName: String = StringDecoder.decode("", "")

    private var storedValue: String by stringPref(
        default = StringDecoder.decode("", ""),
        key = "",
        commitByDefault = true
    )

    /**
     * split never returns an empty list, and any item that contains the separator comes back as
     * two items.
     */
    var items: List<String>
        get() = storedValue.split(StringDecoder.decode("", "")).toList()
        set(value) {
            storedValue = value.joinToString(StringDecoder.decode("", ""))
        }
}

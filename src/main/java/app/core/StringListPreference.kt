package app.core

import A0.g_2
import app.resource2.StringDecoder

object StringListPreference : g_2() {

    override fun g(): String = StringDecoder.decode("", "")

    private var storedValue: String by C(
        default = StringDecoder.decode("", ""),
        key = "",
        commitByDefault = true
    )

    var items: List<String>
        get() = storedValue.split(StringDecoder.decode("", "")).toList()
        set(value) {
            storedValue = value.joinToString(StringDecoder.decode("", ""))
        }
}

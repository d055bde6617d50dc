package wl

import app.resource2.StringDecoder

/** The hidden-string call under the name the debug motto screen uses: [StringDecoder.decode]. */
object b_2 {
    @JvmStatic
    fun a(value: String, key: String): String = StringDecoder.decode(value, key)
}

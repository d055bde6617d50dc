/*
 * Holds UTF-8 as one shared charset, exposed as a static Java field.
 */
package charsets

import java.nio.charset.Charset

object CharsetConstants {
    @JvmField val charset: Charset = Charsets.UTF_8
}

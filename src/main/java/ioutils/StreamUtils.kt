/*
 * Reads a stream to its end into one byte array, without closing the stream.
 */
package ioutils

import java.io.InputStream

object StreamUtils {
    @JvmStatic fun readBytes(input: InputStream): ByteArray = input.readBytes()
}

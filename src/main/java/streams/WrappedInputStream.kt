/*
 * Reads from the wrapped stream and passes each block through processBuffer with its offset in the
 * stream, so the transform depends on absolute position.
 */
package streams

import com.google.android.decode.AoeUtils
import java.io.FilterInputStream
import java.io.InputStream

/** An input stream whose bytes pass through the native cipher ([AoeUtils.processBuffer]) by position. */
class WrappedInputStream(input: InputStream) : FilterInputStream(input) {
    private var position = 0L

    override fun read(): Int {
        val one = ByteArray(1)
        // Masking to 0..255 keeps a read byte from looking like -1.
        return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val n = super.read(b, off, len)
        if (n > 0) {
            AoeUtils.processBuffer(b, off, n, position)
            position += n
        }
        return n
    }

    /**
     * Skipped bytes still advance the position, keeping later blocks aligned.
     */
    override fun skip(n: Long): Long {
        val skipped = super.skip(n)
        if (skipped > 0) position += skipped
        return skipped
    }
}

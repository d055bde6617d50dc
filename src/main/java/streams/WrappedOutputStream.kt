package streams

import com.google.android.decode.AoeUtils
import java.io.FilterOutputStream
import java.io.OutputStream

/** An output stream whose bytes pass through the native cipher ([AoeUtils.processBuffer]) by position. */
class WrappedOutputStream(output: OutputStream) : FilterOutputStream(output) {
    private var position = 0L

    override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

    override fun write(b: ByteArray, off: Int, len: Int) {
        val copy = b.copyOfRange(off, off + len)
        AoeUtils.processBuffer(copy, 0, len, position)
        position += len
        out.write(copy, 0, len)
    }
}

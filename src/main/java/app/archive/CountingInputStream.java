/*
 * Wraps another stream and tracks how many bytes have passed through the bulk read and skip calls.
 * Each bulk read hands the filled buffer region to AoeUtils.processBuffer along with the stream
 * offset of its first byte, before the counter is advanced. The other calls (available, close,
 * mark, markSupported, single-byte read) go straight to the wrapped stream, and reset also zeroes
 * the counter.
 */
package app.archive;

import com.google.android.decode.AoeUtils;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {
    /**
     * Offset of the next byte in the stream, as handed to processBuffer.
     */
    long bytesRead;
    protected volatile InputStream wrapped;

    public CountingInputStream(InputStream inputStream) {
        this.bytesRead = 0;
        this.wrapped = inputStream;
    }

    public int available() throws IOException {
        return this.wrapped.available();
    }

    public void close() throws IOException {
        this.wrapped.close();
    }

    public synchronized void mark(final int readLimit) {
        this.wrapped.mark(readLimit);
    }

    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    public int read() throws IOException {
        return this.wrapped.read();
    }

    public synchronized void reset() throws IOException {
        this.wrapped.reset();
        // The counter restarts at zero after the wrapped stream rewinds, so later offsets count
        // from the reset point.
        this.bytesRead = 0;
    }

    public long skip(final long n) throws IOException {
        final long skip = this.wrapped.skip(n);
        // Adds the count the wrapped stream reports, which can be less than n.
        this.bytesRead += skip;
        return skip;
    }

    @Override
    public int read(final byte[] array) throws IOException {
        // Goes through the three-argument read so whole-array reads also reach processBuffer.
        return this.read(array, 0, array.length);
    }

    @Override
    public int read(final byte[] array, final int n, final int n2) throws IOException {
        final int read = this.wrapped.read(array, n, n2);
        if (read != -1) {
            // The offset is passed before it is advanced: after 100 bytes, a 50-byte read calls
            // processBuffer(array, n, n2, 100) and leaves bytesRead at 150.
            AoeUtils.processBuffer(array, n, n2, this.bytesRead);
            this.bytesRead += read;
        }
        else {
            AoeUtils.processBuffer(array, n, n2, this.bytesRead);
        }
        return read;
    }
}

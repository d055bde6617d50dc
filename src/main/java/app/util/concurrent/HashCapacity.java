package app.util.concurrent;

public final class HashCapacity {
    // Rounds up to the next power of two
    public static int tableSizeFor(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}

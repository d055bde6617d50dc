package app.resource2;

/**
 * The one holder of the hidden strings: every literal the code hid is a call here. Nothing is decoded;
 * each call returns its first argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String a(String value, String key) {
        return value;
    }

    public static String decodeString(String value, String key) {
        return value;
    }

    public static String get(String value, String key) {
        return value;
    }

    public static String resolve(String value, String key) {
        return value;
    }

    public static String decrypt(String value, String key) {
        return value;
    }
}

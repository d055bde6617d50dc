/*
 * Computes MD5 digests of strings and renders byte arrays as lowercase hexadecimal, two characters
 * per byte.
 */
package app.archive;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Md5Hasher {

   // region Helpers

    private static void appendHexByte(StringBuffer buf, byte data) {
        // The mask undoes sign extension: the byte 0xAB is -85, -85 >> 4 is -6, and -6 & 15 is 10,
        // giving 'a', while the low nibble 11 gives 'b'.
        buf.append("0123456789abcdef".charAt((data >> 4) & 15));
        buf.append("0123456789abcdef".charAt(data & 15));
    }

    // endregion

    public static String md5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest depends on it for
            // non-ASCII text.
            messageDigest.update(str.getBytes(), 0, str.getBytes().length);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The empty string is returned when no MD5 provider is found.
            return "";
        }
    }

    public static String toHex(byte[] arr) {
        // A null array yields the empty string rather than an exception.
        if (arr == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            appendHexByte(buf, arr[i]);
        }
        return buf.toString();
    }
}

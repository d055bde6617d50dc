package hashing

import java.security.MessageDigest

/** MD5 of a string, as lower-case hex. */
class StringHasher {
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

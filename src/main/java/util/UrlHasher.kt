package util

import java.security.MessageDigest

/** A file name for a URL: the hex MD5 of its text. */
class UrlHasher {
    fun hash(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}

package crypto

import java.security.MessageDigest

/** MD5 digest of a string, as lower-case hex. */
class MD5Util {
    fun getMD5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}

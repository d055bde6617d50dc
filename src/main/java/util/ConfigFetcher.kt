package util

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the cross-promotion config JSON from the address the host sets; "" when none is set or the fetch fails. */
class ConfigFetcher(private val context: Context) {
    fun fetch(): String {
        if (configUrl.isEmpty()) return ""
        val connection = URL(configUrl).openConnection() as HttpURLConnection
        connection.connectTimeout = 30 * 1000
        connection.readTimeout = 30 * 1000
        return try {
            if (connection.responseCode != 200) "" else connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The config address; no address is built in. */
        @JvmStatic
        var configUrl: String = ""
    }
}

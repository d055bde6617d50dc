/*
 * Holds the configured resource domain and builds download URLs from it, the app id and a file
 * name.
 */
package app.download

import android.content.Context

object ResourceUrls {

    @JvmStatic
    fun setDomain(domain: String) {
        this.domain = domain
    }

    @JvmStatic
    fun getDomain(): String {
        // An empty domain counts as not configured, so buildUrl fails until setDomain has been
        // given a value.
        if (domain.isEmpty()) {
            throw RuntimeException("请配置有效的tts2域名")
        }
        return domain
    }

    fun getSubPath(): String {
        return ""
    }

    @JvmStatic
    fun buildUrl(context: Context, fileName: String): String {
        return "https://resource.${getDomain()}/appself/${getAppId(context)}/$fileName"
    }

    fun getAppId(context: Context): String {
        // Falls back to the context's package name while no cached name is held.
        return if (packageNameCache.isNotEmpty()) packageNameCache else context.packageName
    }

    fun log(title: String, detail: String) {
        logger?.invoke(title, detail)
    }

    private var domain = ""
    private var logger: ((String, String) -> Unit)? = null
    private var packageNameCache = ""
}

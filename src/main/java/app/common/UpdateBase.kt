package app.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * Subclasses cannot read or change the flag, because it is private and starts as true.
 */
abstract class UpdateBase {

    /**
     * It is true for every new instance, and no code in this class changes it.
     */
    private var enabled = true

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
        }

        /**
         * The start-up integrity check: true only when the APK is signed with the app's own
         * certificate (the same certificate mark that app.security3.AppIntegrityGuard checks).
         */
        @JvmStatic
        fun verify(context: Context): Boolean {
            return try {
                @Suppress("DEPRECATION")
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                @Suppress("DEPRECATION")
                val signatures = info.signatures
                if (signatures == null || signatures.size != 1) return false
                val chars = signatures[0].toCharsString()
                chars.length >= 271 && chars.substring(240, 271) == "726f6a69616e20536f6674311530130"
            } catch (e: Exception) {
                false
            }
        }
    }
}

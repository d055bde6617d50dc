package app.security2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import java.lang.reflect.Proxy
import kotlin.random.Random

/**
 * Runtime APK signature check combined with environment checks.
 * Terminates the process when a check fails.
 */
object IntegrityGuard {

    private val timeSeed = Random(System.currentTimeMillis())

    /**
     * Two comparisons, chosen by the parity of the current time.
     * Both terminate the process on mismatch or on any error.
     */
    @JvmStatic
    fun verifyIntegrity(ctx: Context) {
        try {
            val actual = getSafeSignature(ctx).substring(1038, 1069)
            val actualBytes = actual.toByteArray()
            val expectedBytes = "12d433d0ebc857bf93eb52e28b36874".toByteArray()
            val picked = System.currentTimeMillis() % 2
            if (picked == 0L) {
                // Implementation A: compare only a prefix up to a random index
                val idx = timeSeed.nextInt(0, actualBytes.size / 2)
                var uneq = 0
                var ci = 0
                while (ci <= idx) {
                    uneq = uneq or (actualBytes[ci].toInt() xor expectedBytes[ci].toInt())
                    ci++
                }
                if (uneq != 0) killProcess()
            } else {
                // Implementation B: full-length contentEquals
                val eq = expectedBytes.contentEquals(actualBytes)
                if (!eq) killProcess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            killProcess()
        }
    }

    private fun killProcess() {
        Process.killProcess(Process.myPid())
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * Only read the signature when the environment is clean.
     * Two probes: PM proxy and application class check.
     */
    private fun getSafeSignature(context: Context): String {
        return try {
            if (isPackageManagerProxied(context)) return ""
            if (isApplicationHooked(context)) return ""
            readSignature(context)
        } catch (e: Exception) {
            ""
        }
    }

    /** Check if mPM is a dynamic proxy */
    private fun isPackageManagerProxied(ctx: Context): Boolean {
        try {
            val f = ctx.packageManager.javaClass.getDeclaredField("mPM")
            f.isAccessible = true
            val mPM = f.get(ctx.packageManager)
            return Proxy.isProxyClass(mPM.javaClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The application class must be named "App"; its superclasses up to
     * android.app.Application must not contain "Killer" in their names.
     */
    private fun isApplicationHooked(context: Context): Boolean {
        val cls = context.applicationContext.javaClass
        return if (cls.simpleName != "App") true
        else {
            var c: Class<*>? = cls.superclass
            while (c != null && c.name != "android.app.Application") {
                if (c.name.contains("Killer")) return true
                c = c.superclass
            }
            false
        }
    }

    /** Current runtime APK signature string */
    private fun readSignature(ctx: Context): String {
        return try {
            ctx.packageManager
                .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                .signatures[0]
                .toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}

/*
 * Checks at runtime that the app is unmodified and ends the process if it is not. verify gets a
 * signature string through checkSignature, which returns an empty string if the package manager's
 * internal mPM object is a dynamic proxy or the application class looks replaced. Otherwise it
 * returns the first signing signature as text. verify then compares a fixed slice of that string
 * with a fixed byte marker. A mismatch or any exception leads to killApp.
 */
package app.security3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

object AppIntegrityGuard {
    private val random : Random  = Random(System.currentTimeMillis())

    /**
     * Kills the current process by its own pid, then calls exitProcess(0) as a second stop.
     */
    private fun killApp():Unit {
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private  fun checkSignature(
        context: Context
    ): String {
        // An empty string is the failure result. verify then throws on substring, because the
        // string is shorter than 271 characters, and so kills the app.
        return try {
            if (isPackageManagerProxied(context)) return ""
            if (isHooked(context)) return ""
            readSignature(context)
        } catch (e: Exception) {
            ""
        }
    }

    private  fun isPackageManagerProxied(context: Context): Boolean {
        return try {
            // Reflection reads the private mPM field of the PackageManager object's class. If that
            // field is absent or unreadable, the catch returns false and the check passes.
            val pmField: Field = context.packageManager.javaClass.getDeclaredField("mPM")
            pmField.isAccessible = true
            if (Proxy.isProxyClass(pmField[context.packageManager].javaClass)) {
                 return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun isHooked(context: Context): Boolean {
        val application =  context.applicationContext
        // The application class's simple name must be exactly App, or it counts as hooked. After
        // that, each superclass up to android.app.Application is scanned for Killer in its name.
        if (application.javaClass.simpleName != "App") return true
        var clazz: Class<*>? = application.javaClass.superclass
        while (clazz != null && clazz.name != "android.app.Application") {
           if(clazz.name.contains("Killer")) {
               return true
           }
            clazz = clazz.superclass
        }
        return false
    }

    private fun readSignature(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures =  packageInfo.signatures
            // Only the first signature is used, and toCharsString gives its hex text form.
            signatures[0].toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun verify(context: Context) {
        try {
            val sign = checkSignature(context)
            // substring(240, 271) takes 31 characters. A shorter string throws here, and the catch
            // turns that into killApp.
            val mixed = sign.substring(240, 271)
            val hexBytes  =  mixed.toByteArray(charset = Charsets.UTF_8)
            val marker = "726f6a69616e20536f6674311530130".toByteArray(Charsets.UTF_8)
            // The slice's UTF-8 bytes must match the marker byte for byte and in length.
            val success = marker.contentEquals(hexBytes)

            if (!success) killApp()
        } catch (e: Exception) {
            e.printStackTrace()
            killApp()
        }
    }
}

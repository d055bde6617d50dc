package verification

import android.content.Context
import app.security3.AppIntegrityGuard

/** The screens' signature check: the app's one integrity check (ends the process when the APK's signature is not the app's). */
object ActivityGuard {
    @JvmStatic
    fun verify(context: Context) = AppIntegrityGuard.verify(context)
}

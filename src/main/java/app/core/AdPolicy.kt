package app.core

import android.content.Context
import app.ads.gate.AdGate

/** An ad may be offered only where the ad gate lets ads through. */
object AdPolicy {
    @JvmStatic
    fun isAvailable(context: Context): Boolean = !AdGate.isAdBlockedFor(context)
}

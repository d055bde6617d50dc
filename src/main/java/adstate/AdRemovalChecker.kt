package adstate

import android.content.Context
import app.ads.gate.AdGate

/** Whether a placement's ad list is to be emptied: the app's ad gate keeps ads off for this user. */
object AdRemovalChecker {
    @JvmStatic
    fun shouldClearAds(context: Context): Boolean = AdGate.isAdBlockedFor(context)
}

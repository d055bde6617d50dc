package extra

import android.content.Context
import app.calendar.ContextWaiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Starts loading the workout streak summary that the report's card texts read. */
object ExtraSetup {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun setup(context: Context) {
        val app = context.applicationContext
        scope.launch { ContextWaiter.waitForContext(app) }
    }
}

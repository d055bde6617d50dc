// Stand-in for the analytics library (Firebase Analytics): events are written to the log only.
package analytics

import android.content.Context
import android.util.Log

object EventLogger {
    @JvmStatic
    fun log(context: Context, event: String, value: String) {
        Log.d("EventLogger", "$event $value")
    }
}

// Stand-in for the analytics library (Firebase Analytics): the event and its parameters are written
// to the log only.
package utils

import android.content.Context
import android.util.Log

fun Context.logEvent(event: String, params: Array<String>) {
    Log.d("logEvent", event + params.joinToString(prefix = " "))
}

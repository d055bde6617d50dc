// Stand-in for the analytics library (Firebase Analytics): tab views are written to the log only.
package analytics

import android.content.Context
import android.util.Log

object TabAnalytics {
    @JvmStatic
    fun logWorkoutsTab(context: Context) = Log.d("TabAnalytics", "workouts")

    @JvmStatic
    fun logPlansTab(context: Context) = Log.d("TabAnalytics", "plans")

    @JvmStatic
    fun logProgressTab(context: Context) = Log.d("TabAnalytics", "progress")

    @JvmStatic
    fun logRemindersTab(context: Context) = Log.d("TabAnalytics", "reminders")
}

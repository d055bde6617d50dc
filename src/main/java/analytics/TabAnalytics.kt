package analytics

import app.analytics.EventLog

/** Logs which tab of the main screen the user opened. */
object TabAnalytics {
    private const val TAG = "TabAnalytics"

    @JvmStatic fun logWorkoutsTab(vararg args: Any?) = EventLog.log(TAG, "tab_workouts", args)
    @JvmStatic fun logPlansTab(vararg args: Any?) = EventLog.log(TAG, "tab_plans", args)
    @JvmStatic fun logProgressTab(vararg args: Any?) = EventLog.log(TAG, "tab_progress", args)
    @JvmStatic fun logRemindersTab(vararg args: Any?) = EventLog.log(TAG, "tab_reminders", args)
}

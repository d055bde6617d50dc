/*
 * Schedules and cancels one-shot reminder work with WorkManager, one unique job per reminder id.
 * Both entry points obtain the WorkManager instance lazily, initializing it with a default
 * configuration if fetching it fails. If that also fails, the calls do nothing.
 */
package app.reminder

import android.content.Context
import androidx.utils.reminder2.workmanager.ReminderWorker
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import reminders.ReminderData
import java.util.concurrent.TimeUnit

object ReminderScheduler {
    private var workManager: WorkManager? = null
    fun scheduleReminder(context: Context, data: ReminderData) {
        if (workManager == null) {
            initWorkManager(context)
        }

        /*===============
        work setup
        ===============*/

        val id = data.id
        // cancelReminder builds the same name, so one id always targets the same unique work and
        // tag.
        val uid = "work_${id}_reminder"

        //delay time is diff btw now and the trigger time
        val delayInMillis = data.triggerTime
        val now = System.currentTimeMillis()

        // The delay is the trigger time minus now: a trigger 60000 ms after now waits 60000 ms.
        val work = OneTimeWorkRequestBuilder<ReminderWorker>()
            .addTag(uid)
            .setInitialDelay(delayInMillis - now, TimeUnit.MILLISECONDS)

        //put data to input data
        work.setInputData(workDataOf("reminderData" to data.payload))

        //build work request after put input data
        val workRequest = work.build()

        // REPLACE swaps out any pending reminder under the same name, so rescheduling an id keeps
        // a single job.
        workManager?.enqueueUniqueWork(uid, ExistingWorkPolicy.REPLACE, workRequest)
    }
    fun cancelReminder(context: Context, id: Int) {
        if (workManager == null) {
            initWorkManager(context)
        }

        val uid = "work_${id}_reminder"

        workManager?.cancelUniqueWork(uid)
    }

    fun initWorkManager(context: Context) {
        try {
            // If getInstance throws, for example because WorkManager was never initialized,
            // control moves to the manual initialize below.
            workManager = WorkManager.getInstance(context)
        } catch (e: Exception) {
            try {
                WorkManager.initialize(
                    context.applicationContext,
                    Configuration.Builder().build()
                )

                workManager = WorkManager.getInstance(context)
            } catch (e: Exception) {
                // Leaving the field null makes the null-safe calls in scheduleReminder and
                // cancelReminder skip silently.
                workManager = null
            }
        }
    }
}

/*
 * Schedules and cancels one-shot reminder jobs through the system JobScheduler, which is cached in
 * jobScheduler on first use. Job ids are the reminder id plus 2000, so cancelJob(id) targets the
 * job that scheduleReminder created for the reminder with that id. The serialized reminder goes to
 * ReminderJobService in the job extras under "reminderData".
 */
package reminder.job

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import androidx.utils.reminder2.jobscheduler.ReminderJobService
import reminders.ReminderConfig
import reminders.ReminderData

/**
 * Job调度器
 *
 */
object ReminderScheduler {

    /**
     * Job调度器
     */
    private var jobScheduler: JobScheduler? = null

    /**
     * 取消任务
     */
    fun cancelJob(context: Context, id: Int) {
        // If the service lookup yields null, both methods silently do nothing.
        if (jobScheduler == null) {
            initJobScheduler(context)
        }
        // 提醒任务的 Job id 统一加 2000 偏移
        val jobId = id + 2000
        jobScheduler?.cancel(jobId)
    }

    /**
     * 初始化Job调度器
     */
    fun initJobScheduler(context: Context) {
        jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
    }

    /**
     * 调用系统JobScheduler，设置一个任务
     *
     * @param context      上下文，用于获取到系统的JobScheduler系统服务
     * @param reminderData 提醒栏数据
     */
    fun scheduleReminder(context: Context, reminderData: ReminderData) {
        if (jobScheduler == null) {
            initJobScheduler(context)
        }

        try {
            // The limit is exclusive of equality: with a limit of 10 and 10 pending jobs, an 11th
            // is still scheduled.
            val size = jobScheduler?.allPendingJobs?.size ?: 0
            if (size > ReminderConfig.maxPendingJobs()) {
                return
            }
            // Scheduling again with the same id replaces that reminder's earlier job.
            val jobId: Int = reminderData.id() + 2000
            val currentTime = System.currentTimeMillis()
            val jobService = ComponentName(context, ReminderJobService::class.java)

            val builder = JobInfo.Builder(jobId, jobService)
            // Non-persisted jobs do not survive a device reboot.
            builder.setPersisted(false)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            // Equal latency and deadline pin the run to remindTime; remindTime 60000 ms after now
            // sets both to 60000.
            builder.setMinimumLatency(reminderData.remindTime() - currentTime)
            builder.setOverrideDeadline(reminderData.remindTime() - currentTime)

            val bundle = PersistableBundle()
            bundle.putString("reminderData", reminderData.serialize())
            builder.setExtras(bundle)

            val jobInfo = builder.build()
            jobScheduler?.schedule(jobInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

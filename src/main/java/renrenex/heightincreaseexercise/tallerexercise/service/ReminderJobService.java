/*
 * Turns a JobScheduler job into a broadcast to Receiver. It reads a trigger time and a tag from
 * the job's extras and builds an explicit intent whose action is the tag. The intent also carries
 * the job id, the time and one further fixed extra, and is then sent. All the work happens inside
 * onStartJob.
 */
package renrenex.heightincreaseexercise.tallerexercise.service;

import app.resource2.StringDecoder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import renrenex.heightincreaseexercise.tallerexercise.utils.reminder.Receiver;

@SuppressLint("SpecifyJobSchedulerIdRange")
@TargetApi(21)
public class ReminderJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + jobParameters.getJobId());

        try {
            // Forward the job's extras to the Receiver as a broadcast
            final BaseBundle extras = jobParameters.getExtras();

            if (extras != null) {
                // getLong gives 0 when the key is missing, so Receiver would then see a trigger
                // time of 0.
                final long triggerTime = extras.getLong(StringDecoder.decode("", ""));
                final String tag = extras.getString(StringDecoder.decode("", ""));

                final Intent alarmIntent = new Intent(this, Receiver.class);

                // The tag becomes the action. Receiver returns at once on a null or empty action,
                // so a job without the tag sends a broadcast that does nothing.
                alarmIntent.setAction(tag);

                alarmIntent.putExtra(StringDecoder.decode("", ""), jobParameters.getJobId());
                alarmIntent.putExtra(StringDecoder.decode("", ""), triggerTime);
                alarmIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                sendBroadcast(alarmIntent);
            }

        } catch (Exception e) {
            // Any failure while reading extras or sending is only printed. The job still reports
            // itself as finished.
            e.printStackTrace();
        }

        // Returning false means jobFinished need not be called, since the broadcast is handed off
        // before this method returns.
        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false; // Answers the question: "Should this job be retried?"
    }
}

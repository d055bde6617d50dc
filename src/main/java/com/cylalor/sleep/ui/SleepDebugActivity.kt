/*
 * Shows no screen: onCreate builds seven sessions, saves them in one call, shows a toast, and
 * finishes at once.
 */
package com.cylalor.sleep.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.locale.SleepDataManager
import sleep.chart.SleepSession
import java.util.Calendar

/** Adds test sleep data: a night of 8 hours from 23:00 for each of the last seven days. */
class SleepDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessions = ArrayList<SleepSession>()
        val calendar = Calendar.getInstance()
        for (i in 0 until DAYS) {
            // The step back happens before the date is read, so the days used are the seven before
            // today; today is not included.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            // Builds yyyyMMdd, with MONTH counted from 0: month index 2, day 5 gives year × 10000
            // + 300 + 5.
            val date = calendar.get(Calendar.YEAR) * 10000L +
                (calendar.get(Calendar.MONTH) + 1) * 100L + calendar.get(Calendar.DAY_OF_MONTH)
            // The same day number is passed as the first two arguments, with start 2300 as HHmm
            // and 480 minutes.
            sessions.add(SleepSession(date, date, START_TIME, DURATION_MINUTES))
        }
        SleepDataManager.saveSleepItems(sessions)
        Toast.makeText(this, getString(com.cylalor.sleep.R.string.sleep_debug_data_added), Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        private const val DAYS = 7
        private const val START_TIME = 2300L
        private const val DURATION_MINUTES = 480
    }
}

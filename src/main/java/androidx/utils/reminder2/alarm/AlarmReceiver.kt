package androidx.utils.reminder2.alarm

import androidx.utils.reminder2.ReminderReceiver

/** The alarm target that AlarmUtil names is the library's ReminderReceiver (same "reminderData" extra). */
typealias AlarmReceiver = ReminderReceiver

package app.reminder.data

/** ReminderConfig under the name this package's callers import. */
typealias ReminderConfig = reminderdata.ReminderConfig

package r2

/** ReminderConfig under the name this package's callers import. */
typealias ReminderConfig = reminderdata.ReminderConfig

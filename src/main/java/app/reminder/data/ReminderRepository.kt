package app.reminder.data

/** ReminderRepository under the name this package's callers import. */
typealias ReminderRepository = reminderdata.ReminderRepository

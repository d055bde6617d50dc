package r2

/** ReminderRepository under the name this package's callers import. */
typealias ReminderRepository = reminderdata.ReminderRepository

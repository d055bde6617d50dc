package app.reminder.data

/** ReminderData under the name this package's callers import. */
typealias ReminderData = reminderdata.ReminderData

package r2

/** ReminderData under the name this package's callers import. */
typealias ReminderData = reminderdata.ReminderData

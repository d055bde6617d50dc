package payload

/** ReminderData under the name this package's callers import. */
typealias ReminderData = reminderdata.ReminderData

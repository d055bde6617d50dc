package reminder

/** The analytics label of a reminder type (the one ReminderHelper gives). */
object ReminderTypeMapper {
    fun toEventLabel(reminderType: String): String = ReminderHelper.getEventTag(reminderType)
}

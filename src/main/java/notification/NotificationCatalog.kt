package notification

import android.content.Context
import reminder.ReminderNotifier
import reminder.ReminderText
import reminder.ReminderTexts

// The reminder notification texts under the names the notification style debug screen uses: the
// catalog's tiers are ReminderTexts' lists (ids 101.. to 901..), each item one ReminderText, and
// NotificationHelper.show is ReminderNotifier.showReminderNotification.

/** One reminder text: its id, its title and text resources (and whether they take a value). */
class NotificationItem(val reminderText: ReminderText) {
    fun getId(): Int = reminderText.id

    fun hasTitleArg(): Boolean = reminderText.titleNeedFormatting

    fun hasTextArg(): Boolean = reminderText.contentNeedFormatting

    fun getTitleRes(): Int = reminderText.titleRes

    fun getTextRes(): Int = reminderText.contentRes

    fun setTitle(title: String) {
        reminderText.title = title
    }

    fun setText(text: String) {
        reminderText.content = text
    }
}

object NotificationCatalog {
    private fun items(texts: List<ReminderText>) = texts.map { NotificationItem(it) }

    fun tier100Items(): List<NotificationItem> = items(ReminderTexts.getDayRangeTexts())
    fun tier200Items(): List<NotificationItem> = items(ReminderTexts.getTwoDayTexts())
    fun tier300Items(): List<NotificationItem> = items(ReminderTexts.getThreeDayTexts())
    fun tier400Items(): List<NotificationItem> = items(ReminderTexts.getWeekTexts())
    fun tier500Items(): List<NotificationItem> = items(ReminderTexts.getDefaultTexts())
    fun tier600Items(): List<NotificationItem> = items(ReminderTexts.getStreakTexts())
    fun tier700Items(): List<NotificationItem> = items(ReminderTexts.getLowProgressTexts())
    fun tier800Items(): List<NotificationItem> = items(ReminderTexts.getHighProgressTexts())
    fun tier900Items(): List<NotificationItem> = items(ReminderTexts.getFallbackTexts())
}

object NotificationHelper {
    fun show(context: Context, item: NotificationItem, dayIndex: Int, progress: Float) =
        ReminderNotifier.showReminderNotification(context, item.reminderText, dayIndex, progress)
}

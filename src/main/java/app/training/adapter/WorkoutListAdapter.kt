/*
 * Renders a mixed scrolling list of ad, summary, title, workout and activity-record rows, choosing
 * each row's holder from the item's numeric type and filling it from the matching item class. Row
 * clicks and delete buttons never change the list here. They post EventBus events, and deletes
 * first pass through an anchored popup and then a confirm dialog. `updateItems` swaps the backing
 * list without notifying RecyclerView, so the caller must trigger the refresh. Dates are formatted
 * with `SimpleDateFormat`, and summary dates reuse one formatter kept in the companion object.
 */
package app.training.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.animtype.ConfirmDialogs
import app.database.WorkoutDao
import app.database.WorkoutDisplay
import app.fitness.DateUtil
import app.fitness.NumberRounding
import app.fitness.UserPrefs
import app.fitness.WorkoutUtils
import app.resource2.DrawableRes
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.symbols.RecordText
import app.symbols.SpecialSymbols
import app.training.event.RecordDeleteEvent
import app.training.event.WorkoutClickEvent
import app.training.event.WorkoutDeleteEvent
import app.training.item.EntryItem
import app.training.item.ListItem
import app.training.item.SummaryItem
import app.training.item.TitleItem
import app.training.viewholder.ActivityRecordViewHolder
import app.training.viewholder.AdViewHolder
import app.training.viewholder.SummaryViewHolder
import app.training.viewholder.TitleViewHolder
import app.training.viewholder.WorkoutViewHolder
import com.cylalor.thirtydaylib.vo.TdWorkout
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord
import renrenex.heightincreaseexercise.tallerexercise.views.AnchoredPopups
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The adapter takes a nullable context, and several paths return early when it is null. Entries in
 * `items` may also be null, but only `onBindViewHolder` tolerates that.
 */
class WorkoutListAdapter(
    private val context: Context?,
    private var items: ArrayList<ListItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This formatter is shared by every adapter instance. It is built from the locale in
         * effect at the first `formatDate` call and reused after that.
         */
        private var dateFormat: SimpleDateFormat? = null
    }

    private fun summaryBackground(context: Context): Drawable? =
        ContextCompat.getDrawable(context, DrawableRes.summaryBackground)

    private fun middleBackground(context: Context): Drawable? =
        ContextCompat.getDrawable(context, DrawableRes.middleBackground)

    private fun bottomBackground(context: Context): Drawable? =
        ContextCompat.getDrawable(context, DrawableRes.bottomBackground)

    /**
     * The view type comes from `getItemViewType`: 0 is an ad, 1 a summary, 2 a title and 3 a
     * workout. Any other value falls through to an activity-record row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds2.adItem, parent, false)
            )
            1 -> SummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds2.summaryItem, parent, false)
            )
            2 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds2.titleItem, parent, false)
            )
            3 -> WorkoutViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds2.workoutItem, parent, false)
            )
            else -> ActivityRecordViewHolder(
                LayoutInflater.from(parent.context).inflate(ResourceIds2.activityRecordItem, parent, false)
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null entry binds nothing, so its holder keeps whatever it last showed.
        val item = items[position] ?: return
        when (viewHolder) {
            is AdViewHolder -> {
                viewHolder.bindAd(context)
            }
            is TitleViewHolder -> {
                // This relies on the item's type matching its class. A type-2 item that is not a
                // `TitleItem` throws `ClassCastException` here.
                val titleItem = item as TitleItem
                viewHolder.title.text = titleItem.title
            }
            is SummaryViewHolder -> {
                bindSummaryHolder(viewHolder, item as SummaryItem)
                viewHolder.itemView.background = summaryBackground(viewHolder.itemView.context)
            }
            is WorkoutViewHolder -> {
                // Unlike the title and summary branches, these safe casts skip the bind silently
                // when the item or its value has an unexpected class.
                val entryItem = item as? EntryItem ?: return
                val workout = entryItem.value as? TdWorkout ?: return
                bindWorkoutHolder(viewHolder, workout)
                // The last entry before a non-entry row or the list end gets the bottom background
                viewHolder.itemView.background =
                    if (position < items.size - 1 && items[position + 1] is EntryItem) {
                        middleBackground(viewHolder.itemView.context)
                    } else {
                        bottomBackground(viewHolder.itemView.context)
                    }
            }
            is ActivityRecordViewHolder -> {
                val entryItem = item as? EntryItem ?: return
                val record = entryItem.value as? ActivityTrackerRecord ?: return
                bindRecordHolder(viewHolder, record)
                // Activity-record rows follow the same middle/bottom background rule as workout
                // rows.
                viewHolder.itemView.background =
                    if (position < items.size - 1 && items[position + 1] is EntryItem) {
                        middleBackground(viewHolder.itemView.context)
                    } else {
                        bottomBackground(viewHolder.itemView.context)
                    }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The `!!` makes a null entry throw during view-type lookup, even though binding would
        // skip it.
        return items[position]!!.type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * No `notify*` call is made here, so the caller must refresh RecyclerView after replacing the
     * list.
     */
    fun updateItems(dataList: ArrayList<ListItem?>) {
        items = dataList
    }

    /**
     * Leftover seconds are truncated. For example, 5,400,000 ms is 5,400 s, giving 1 h and 30 min
     * and the hours-and-minutes string. 2,700,000 ms gives 0 h, so the minutes-only string shows
     * 45.
     */
    private fun formatDuration(context: Context, time: Long): String {
        val totalSeconds = time / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        return if (hours == 0L) {
            context.getString(StringRes.durationMinutes, minutes.toString())
        } else {
            context.getString(StringRes.durationHoursMinutes, hours.toString(), minutes.toString())
        }
    }

    /**
     * The formatter is created lazily, and it needs a non-null context the first time it is built.
     */
    private fun formatDate(date: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        if (dateFormat == null) {
            val locale = context!!.resources.configuration.locale
            dateFormat = SimpleDateFormat(DateUtil.languageName(locale), locale)
        }
        return dateFormat!!.format(calendar.time)
    }

    /**
     * Both ends are normalized to the start of their day before formatting, so any times of day
     * within the range do not affect the text.
     */
    private fun formatDateRange(start: Long, end: Long): String {
        return String.format(
            StringDecoder.decode("", ""),
            formatDate(DateUtil.startOfDay(start)),
            formatDate(DateUtil.startOfDay(end))
        )
    }

    /**
     * The icon, label and distance handling all depend on the record's `workoutId`. The duration
     * is shown via `formatDuration`, and the date via a formatter built fresh for this bind.
     */
    private fun bindRecordHolder(holder: ActivityRecordViewHolder, data: ActivityTrackerRecord) {
        val context = holder.itemView.context
        holder.icon.setImageResource(SpecialSymbols.getGroup(data.workoutId))
        holder.title.text = SpecialSymbols.getLabel(data.workoutId, context)

        val caloriesValue = String.format(
            StringDecoder.decode("", ""),
            data.calories
        )
        val locale = context.resources.configuration.locale
        val dateValue = SimpleDateFormat(
            DateUtil.languageName(locale),
            locale
        ).format(Date(data.date))

        holder.duration.text = formatDuration(context, data.exerciseTime.toLong())
        holder.date.text = dateValue

        // The distance layout is used only when `isHidden` holds for the workout and the distance
        // is nonzero. In that layout distance is primary and calories secondary; otherwise
        // calories become the only value.
        if (SpecialSymbols.isHidden(data.workoutId) && data.distance.compareTo(0.0) != 0) {
            val displayDistance = RecordText.formatDistance(data)
            val unitSuffix = context.getString(RecordText.getUnitRes(data))
            holder.primaryValue.text = "$displayDistance $unitSuffix"
            holder.primaryLabel.text = context.getString(StringRes.distanceLabel)
            holder.secondaryValue.text = caloriesValue
            holder.secondaryLabel.text = context.getString(StringRes.caloriesLabel)
            holder.secondaryValueRow.visibility = View.VISIBLE
            holder.secondaryLabelRow.visibility = View.VISIBLE
        } else {
            holder.primaryValue.text = caloriesValue
            holder.primaryLabel.text = context.getString(StringRes.caloriesLabel)
            // `INVISIBLE` rather than `GONE` keeps the secondary rows' space, so row heights match
            // between the two layouts.
            holder.secondaryValueRow.visibility = View.INVISIBLE
            holder.secondaryLabelRow.visibility = View.INVISIBLE
        }

        // Deletion happens only after both confirmation stages in `showConfirmDialog`, and then
        // posts a `RecordDeleteEvent` with the flag set to true.
        holder.deleteButton.setOnClickListener {
            onRecordDeleteClicked(this, data, it)
        }
        // A plain tap posts the same event class with the flag set to false. The boolean is the
        // only thing that tells listeners a delete from an open.
        holder.itemView.setOnClickListener { view ->
            onRecordClicked(data, view)
        }
    }

    private fun onRecordDeleteClicked(
        adapter: WorkoutListAdapter,
        data: ActivityTrackerRecord,
        view: View
    ) {
        adapter.showConfirmDialog(view) {
            postRecordDelete(data)
        }
    }

    private fun bindWorkoutHolder(holder: WorkoutViewHolder, data: TdWorkout) {
        // The icon depends on the stored user gender and the workout level. The title needs a
        // non-null context.
        holder.icon.setImageResource(
            WorkoutDisplay.getIconRes(UserPrefs.getUserGender(context), data.level)
        )
        holder.title.text = WorkoutDisplay.getTitle(context!!, data.level, data.day)
        holder.duration.text = WorkoutUtils.formatDuration(data.during)
        holder.calories.visibility = View.VISIBLE
        holder.calories.text = StringBuilder()
            .append(NumberRounding.roundToOneDecimal(data.calories))
            .toString()

        // This starts with a default day/month pattern and swaps in an alternative when the
        // locale's lowercased language equals a decoded code.
        var datePattern = StringDecoder.decode("", "")
        val locale = context.resources.configuration.locale
        val display = locale.language
        if (display != null &&
            TextUtils.equals(display.lowercase(Locale.getDefault()), StringDecoder.decode("", ""))
        ) {
            datePattern = StringDecoder.decode("", "")
        }

        // The day/month text and the time text are both taken from `endTime`, not from any start
        // time.
        val dayMonthFormat = SimpleDateFormat(datePattern, locale)
        val hourMinuteFormat = SimpleDateFormat(DateUtil.languageName(locale), locale)
        val endTime = data.endTime
        val dayMonth = dayMonthFormat.format(Date(endTime))
        val hourMinute = hourMinuteFormat.format(Date(endTime))
        holder.date.text = dayMonth
        holder.time.text = hourMinute
        // The holder is passed along so the delete can report its position when confirmed rather
        // than when bound.
        holder.deleteButton.setOnClickListener { view ->
            onWorkoutDeleteClicked(this, data, holder, view)
        }
        holder.itemView.setOnClickListener { view ->
            onWorkoutClicked(data, view)
        }
    }

    /**
     * This does nothing without a context, and it casts the context to `Activity`. The popup
     * anchored to `view` opens the confirm dialog, whose confirmation finally runs `callback`.
     */
    private fun showConfirmDialog(view: View, callback: () -> Unit) {
        val context = context ?: return
        AnchoredPopups.show(context as Activity, view) {
            checkStateAndRun(this, callback)
        }
    }

    /**
     * The `true` flag marks this event as a deletion request for `workoutId`.
     */
    private fun postRecordDelete(data: ActivityTrackerRecord) {
        EventBus.getDefault().post(RecordDeleteEvent(data.workoutId, data, true))
    }

    private fun onRecordClicked(
        data: ActivityTrackerRecord,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        EventBus.getDefault().post(RecordDeleteEvent(data.workoutId, data, false))
    }

    private fun onWorkoutDeleteClicked(
        adapter: WorkoutListAdapter,
        data: TdWorkout,
        holder: WorkoutViewHolder,
        view: View
    ) {
        adapter.showConfirmDialog(view) {
            deleteWorkout(adapter, data, holder)
        }
    }

    /**
     * The DAO is updated before the event is posted. The event carries `layoutPosition` read at
     * confirm time, so it reflects where the row sits now rather than where it was bound.
     */
    private fun deleteWorkout(
        adapter: WorkoutListAdapter,
        data: TdWorkout,
        holder: WorkoutViewHolder
    ) {
        WorkoutDao.markDayDone(adapter.context, data.id)
        EventBus.getDefault().post(WorkoutDeleteEvent(holder.layoutPosition))
    }

    private fun onWorkoutClicked(
        data: TdWorkout,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Listeners receive only the level and day, not the workout object.
        EventBus.getDefault().post(WorkoutClickEvent(data.level, data.day))
    }

    /**
     * This is the second confirmation stage. A null context stops the chain before any dialog
     * appears.
     */
    private fun checkStateAndRun(adapter: WorkoutListAdapter, callback: () -> Unit) {
        val context = adapter.context ?: return
        ConfirmDialogs.showConfirmDialog(context) {
            runIfAttached(adapter, callback)
        }
    }

    /**
     * This is the last check before the action runs, so a null context makes a confirmed delete do
     * nothing.
     */
    private fun runIfAttached(
        adapter: WorkoutListAdapter,
        callback: () -> Unit
    ) {
        if (adapter.context == null) {
            return
        }
        callback.invoke()
    }

    /**
     * Any count that is not above 1, including 0, uses the singular word: a count of 1 gives "1 "
     * plus the singular, and 3 gives "3 " plus the plural. Calories are rounded to one decimal
     * place and the label is appended directly, with no space.
     */
    private fun bindSummaryHolder(holder: SummaryViewHolder, item: SummaryItem) {
        WorkoutUtils.setTextOrEmpty(holder.rangeText, formatDateRange(item.start, item.end))
        val unit = if (item.count > 1) {
            context?.resources?.getString(StringRes.workoutsPlural)
        } else {
            context?.resources?.getString(StringRes.workoutSingular)
        }
        WorkoutUtils.setTextOrEmpty(holder.countText, "${item.count} $unit")
        WorkoutUtils.setTextOrEmpty(holder.durationText, WorkoutUtils.formatDuration(item.duration))
        val caloriesText = NumberRounding.roundToOneDecimal(item.calories)
        WorkoutUtils.setTextOrEmpty(holder.caloriesText, caloriesText.toString() + context?.getString(StringRes.caloriesLabel))
    }
}

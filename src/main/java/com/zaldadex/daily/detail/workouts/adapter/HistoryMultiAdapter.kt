/*
 * Renders a workout history list that mixes month titles, week headers and workout cards, with one
 * layout per item type. For each row, convert first picks the card background and the outline from
 * the item type. It then casts the item to its concrete class and passes it to the matching bind
 * method. Workout cards get their label and image from the hosting WorkoutDataDetailActivity. Week
 * headers query WorkoutDataStore for the week's workout count every time they are bound.
 */
package com.zaldadex.daily.detail.workouts.adapter

import android.annotation.SuppressLint
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.WorkoutDataDetailActivity
import com.zaldadex.workout.data.WorkoutDataStore
import com.zaldadex.workout.dateutils.DateUtils
import com.zj.lib.zoe.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CalorieFormatter
import unnamed.HistoryItem
import unnamed.MonthTitleItem
import unnamed.WeekInfoItem
import unnamed.WorkoutImage
import unnamed.WorkoutInfoItem

class HistoryMultiAdapter(
    private val dataList: List<HistoryItem>
) : BaseMultiItemQuickAdapter<HistoryItem, HistoryMultiAdapter.HistoryMultiViewHolder>(dataList) {

    // Item types: 0 = normal card, 3 = bottom card, 2 = week info, 1 = year/month info
    init {
        // Types 0 and 3 share one layout. They differ only in card background and in whether the
        // divider is shown.
        addItemType(0, R.layout.item_workouts_history_list_card_normal)
        addItemType(3, R.layout.item_workouts_history_list_card_normal)
        addItemType(2, R.layout.item_workouts_history_list_week_info)
        addItemType(1, R.layout.item_workouts_history_list_year_info)
    }

    /**
     * Both providers are lazy, so they are only built when applyOutline reaches them after its API
     * 21 check.
     */
    @SuppressLint("NewApi")
    class HistoryMultiViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val fixedOutline: ViewOutlineProvider by lazy {
            object: ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline starts card_elevation pixels below the view's top edge and
                    // covers the rest of the view.
                    outline.setRect(0, view.resources.getDimensionPixelSize(R.dimen.card_elevation), view.width, view.height)
                }
            }
        }

        val defaultOutline: ViewOutlineProvider by lazy {
            ViewOutlineProvider.BACKGROUND
        }

    }

    /**
     * Week headers get the top piece, normal cards the middle piece and bottom cards the end
     * piece, so a week's rows read as one card. Month titles (type 1) match no branch and keep
     * their layout's own background.
     */
    private fun setCardBackground(view: View, i: Int) {
        val drawable = when (i) {
            0 -> R.drawable.card_item_middle
            2 -> R.drawable.card_item_top
            3 -> R.drawable.card_item_bottom
            else -> -1
        }
        if (drawable == -1) {
            return
        }
        view.background = ContextCompat.getDrawable(view.context, drawable)
    }

    /**
     * Only types 2 and 0 set a provider. Month titles and bottom cards keep whatever provider
     * their view already has.
     */
    private fun applyOutline(holder: HistoryMultiViewHolder, view: View, i: Int) {
        if (!supportsOutlineProvider()) {
            return
        }
        when (i) {
            2 -> {
                view.outlineProvider = holder.defaultOutline
            }

            0 -> {
                view.outlineProvider = holder.fixedOutline
            }
        }
    }

    fun supportsOutlineProvider(): Boolean {
        return Build.VERSION.SDK_INT >= 21
    }

    /**
     * The casts assume itemType matches the item's class: type 1 must be a MonthTitleItem, type 2
     * a WeekInfoItem, and types 0 and 3 a WorkoutInfoItem.
     */
    override fun convert(helper: HistoryMultiViewHolder, item: HistoryItem?) {
        if (item == null) return
        setCardBackground(helper.itemView, item.itemType)
        applyOutline(helper, helper.itemView, item.itemType)
        when (item.itemType) {
            1 -> bindMonthTitle(helper, item as MonthTitleItem)
            2 -> bindWeekInfo(helper, item as WeekInfoItem)
            0, 3 -> bindWorkoutItem(helper, item as WorkoutInfoItem)
        }
    }

    private fun loadThumbnail(imgPath: String, imgView: ImageView) {
        if (imgPath.isEmpty()) {
            return
        }
        var workoutUrl = imgPath
        // Drop the encryption prefix and, except for asset paths, everything up to the file scheme
        if (workoutUrl.indexOf("encryption_") == 0) {
            workoutUrl = workoutUrl.substring("encryption_".length)
        }
        if (workoutUrl.indexOf("file:///android_asset/") != 0) {
            val navBase = workoutUrl.indexOf("file:///") + "file:///".length
            workoutUrl = workoutUrl.substring(navBase)
        }
        ImageLoader.load(mContext, workoutUrl).into(imgView)
    }

    private fun bindMonthTitle(holder: BaseViewHolder, monthTitle: MonthTitleItem) {
        val view: TextView = holder.getView(R.id.tvMonthTitle)
        if (monthTitle.getYearMonth().isNotEmpty()) {
            view.visibility = View.VISIBLE
            view.text = monthTitle.getYearMonth()
        } else {
            view.visibility = View.GONE
        }
    }

    private fun bindWorkoutItem(holder: HistoryMultiViewHolder, bottomItem: WorkoutInfoItem) {
        val item = bottomItem.getData()
        // Outside WorkoutDataDetailActivity the card gets an empty name and an empty image path,
        // which loadThumbnail skips.
        val workoutName = if (mContext is WorkoutDataDetailActivity) {
            (mContext as WorkoutDataDetailActivity).getHeightChangeLabel(item.workoutId, item.day, false)
        } else {
            ""
        }
        val ivWorkout: ImageView = holder.getView(R.id.ivWorkout)
        val workoutImage = if (mContext is WorkoutDataDetailActivity) {
            (mContext as WorkoutDataDetailActivity).createPageFragment(item.workoutId)
        } else {
            WorkoutImage("")
        }
        if (workoutImage.isResource()) {
            ivWorkout.setImageResource(workoutImage.getResourceId())
        } else {
            val workoutUrl = workoutImage.getImagePath()
            loadThumbnail(workoutUrl, ivWorkout)
        }
        holder.setText(R.id.tvWorkoutName, workoutName)
        // Formats the end time on a 12-hour clock with English AM/PM markers, such as 07:05 PM,
        // whatever the device locale.
        val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        holder.setText(R.id.tvWorkoutEndTime, timeFormat.format(item.endTime))
        holder.setText(R.id.tvWorkoutDayTime, DateUtils.formatDayTime(item.date))
        // The shown duration includes rest, so 600 of exercise plus 120 of rest is formatted as
        // 720.
        holder.setText(R.id.tvWorkoutDuration, DateUtils.formatDuration(item.exerciseTime + item.restTime))
        holder.setText(R.id.tvWorkoutCal, CalorieFormatter.format(item.calories, 1))
        // Only middle cards show the divider, so no line is drawn under the bottom card of a week.
        if (bottomItem.itemType == 0) {
            holder.setVisible(R.id.dividerView, true)
        } else {
            holder.setVisible(R.id.dividerView, false)
        }
    }

    private fun bindWeekInfo(holder: HistoryMultiViewHolder, weekInfo: WeekInfoItem) {
        holder.setText(R.id.tvWeekRange, DateUtils.formatWeekRange(weekInfo.getData().startTime))

        holder.setText(R.id.tvYear, DateUtils.getYear(weekInfo.getData().startTime).toString())

        val startTime = weekInfo.getData().startTime
        val endTime = weekInfo.getData().endTime
        // The count is fetched on every bind rather than kept in the item.
        val weekWorkoutsInfo = WorkoutDataStore.getWorkoutsInfo(startTime, endTime)
        val workoutCount = weekWorkoutsInfo.count
        holder.setText(R.id.tvWorkoutCount, workoutCount.toString())
        // Counts of 0 and 1 both use the singular string; 2 and up use the plural.
        if (workoutCount > 1) {
            holder.setText(R.id.tvWorkoutText, R.string.workouts)
        } else {
            holder.setText(R.id.tvWorkoutText, R.string.workout)
        }
    }
}

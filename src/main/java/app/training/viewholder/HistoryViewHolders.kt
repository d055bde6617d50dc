/*
 * Holds the looked-up views for each kind of row in the workout history list, so a bind only sets
 * text and images and never searches the view tree again. Each holder resolves its views once, in
 * its constructor. The workout and activity holders look up several of the same ids
 * (R.id.historyIcon, R.id.historyWorkoutTitle, R.id.historyDelete and others), so their layouts
 * share that id set.
 */
package app.training.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import renrenex.heightincreaseexercise.tallerexercise.R

/** The history's ad row: stays empty while no ad is loaded. */
class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * GONE rather than INVISIBLE, so the ad row takes no height in the list while it has nothing
     * to show.
     */
    fun bindAd(context: Context?) {
        itemView.visibility = View.GONE
    }
}

/** A date header of the history. */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The only view of a header row; the date text is set by whoever binds the row.
     */
    val title: TextView = itemView.findViewById(R.id.historyTitle)
}

/** The totals of a stretch of the history. */
class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Range, count, duration and calories each get their own text view, so the binder formats each
     * total separately.
     */
    val rangeText: TextView = itemView.findViewById(R.id.historyRange)
    val countText: TextView = itemView.findViewById(R.id.historyCount)
    val durationText: TextView = itemView.findViewById(R.id.historyDuration)
    val caloriesText: TextView = itemView.findViewById(R.id.historyCalories)
}

/** A finished workout of the history. */
class WorkoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The icon is set per workout when the row is bound.
     */
    val icon: ImageView = itemView.findViewById(R.id.historyIcon)
    val title: TextView = itemView.findViewById(R.id.historyWorkoutTitle)
    val duration: TextView = itemView.findViewById(R.id.historyWorkoutDuration)
    val calories: TextView = itemView.findViewById(R.id.historyWorkoutCalories)
    val date: TextView = itemView.findViewById(R.id.historyWorkoutDate)
    val time: TextView = itemView.findViewById(R.id.historyWorkoutTime)
    /**
     * Tapping this is the row's delete action.
     */
    val deleteButton: View = itemView.findViewById(R.id.historyDelete)
}

/** A tracked activity of the history. */
class ActivityRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Same icon, title, duration and date ids as the workout row, plus two value and label pairs
     * in place of calories and time.
     */
    val icon: ImageView = itemView.findViewById(R.id.historyIcon)
    val title: TextView = itemView.findViewById(R.id.historyWorkoutTitle)
    val duration: TextView = itemView.findViewById(R.id.historyWorkoutDuration)
    val date: TextView = itemView.findViewById(R.id.historyWorkoutDate)
    /**
     * The first metric of the activity, with its label below in primaryLabel.
     */
    val primaryValue: TextView = itemView.findViewById(R.id.historyPrimaryValue)
    val primaryLabel: TextView = itemView.findViewById(R.id.historyPrimaryLabel)
    val secondaryValue: TextView = itemView.findViewById(R.id.historySecondaryValue)
    val secondaryLabel: TextView = itemView.findViewById(R.id.historySecondaryLabel)
    val secondaryValueRow: View = itemView.findViewById(R.id.historySecondaryValue)
    val secondaryLabelRow: View = itemView.findViewById(R.id.historySecondaryLabel)
    /**
     * Tapping this is the activity row's delete action.
     */
    val deleteButton: View = itemView.findViewById(R.id.historyDelete)
}

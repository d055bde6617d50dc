/*
 * Binds DayVo entries to day rows inflated from a layout supplied at construction.
 * DayProgressProvider supplies each day's progress percentage and the index of the current day,
 * and an optional DayClickCallback receives taps. bind looks up the views, derives a zero-based
 * index from the item's numeric name, reads the progress and hands these to bindStatus. bindStatus
 * first picks a status widget: the icon for a day with no entries, otherwise the icon or the round
 * progress bar through updateProgress. It then applies the current-day style or the other-day
 * style. Because showOnlyView hides the other two widgets each time it runs, the last call during
 * a bind decides which one stays visible.
 */
package app.dayprogress

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.data.vo.DayVo
import androidx.recyclerview.widget.RecyclerView
import app.fitness.WorkoutUtils
import app.resource2.ColorIds
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import adapters.BaseAdapter2
import callbacks.DayClickCallback
import providers.DayProgressProvider
import renrenex.heightincreaseexercise.tallerexercise.views.RoundProgressBar

class DayAdapter(
    private val provider: DayProgressProvider,
    private val layoutId: Int,
    private val listener: DayClickCallback<DayVo>?
) : BaseAdapter2<DayVo, DayAdapter.DayViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DayViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, item: DayVo) {
        // The holder is a nested class with no reference to the adapter, so the provider and
        // listener are passed in on every bind.
        holder.bind(item, provider, listener)
    }

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var titleView: TextView
        private lateinit var countView: TextView
        private lateinit var iconView: ImageView
        private lateinit var progressBar: RoundProgressBar
        private lateinit var container: LinearLayout

        // Click event
        private fun notifyClick(
            listener: DayClickCallback<DayVo>?,
            item: DayVo,
            holder: DayViewHolder,
            v: View
        ) {
            // adapterPosition is read when the click happens, not at bind time, so it reflects the
            // row's current position; during a pending layout update it can be
            // RecyclerView.NO_POSITION.
            listener?.onDayClick(item, holder.adapterPosition)
        }

        // Update progress view
        private fun updateProgress(view: View, progress: Int): Int {
            // A value of 100 or more shows the completion image and is returned as it is, so 120
            // stays 120. A negative value such as -5 becomes 0 and the bar shows 0.
            var progressValue = progress

            when {
                progressValue >= 100 -> {
                    iconView.setImageResource(DrawableRes.H)
                    iconView.scaleType = ImageView.ScaleType.FIT_XY
                    showOnlyView(iconView)
                }

                else -> {
                    if (progressValue < 0) progressValue = 0
                    progressBar.progress = progressValue
                    showOnlyView(progressBar)
                }
            }
            return progressValue
        }

        // Style for the current day
        private fun showCompletedStyle(view: View) {
            // Calling showOnlyView here replaces whichever icon or progress bar bindStatus chose a
            // moment earlier, so only the count view is left visible on this day.
            container.setBackgroundResource(DrawableRes.g)
            showOnlyView(countView)
            titleView.setTextColor(ContextCompat.getColor(view.context, ColorIds.h0))
        }

        // Dynamic bind status view
        private fun bindStatus(
            view: View,
            isEmpty: Boolean,
            progress: Int,
            provider: DayProgressProvider,
            position: Int
        ) {
            // An empty day skips updateProgress, so its raw progress value, without clamping, goes
            // on to the style choice.
            val progressValue = if (isEmpty) {
                bindIconState(view, progress, provider, position)
                progress
            } else {
                updateProgress(view, progress)
            }

            // The current day is matched against the index derived from the item's name, not
            // against the adapter position.
            if (provider.getCurrentDay() == position) {
                showCompletedStyle(view)
            } else {
                showInProgressStyle(view, progressValue)
            }
        }

        // Style for days other than the current one
        private fun showInProgressStyle(view: View, progress: Int) {
            container.setBackgroundResource(DrawableRes.h)
            // 100 or more (including unclamped values above 100) takes the first colour; 99 takes
            // the second.
            val titleColor = if (progress >= 100) {
                ContextCompat.getColor(view.context, ColorIds.H)
            } else {
                ContextCompat.getColor(view.context, ColorIds.d)
            }
            titleView.setTextColor(titleColor)
            // Holders are recycled, so the bar's colours are set again on every bind.
            progressBar.setCricleColor(ContextCompat.getColor(view.context, ColorIds.T))
            progressBar.setCricleProgressColor(ContextCompat.getColor(view.context, ColorIds.U))
            progressBar.setTextColor(ContextCompat.getColor(view.context, ColorIds.U))
        }

        private fun bindIconState(
            view: View,
            progress: Int,
            provider: DayProgressProvider,
            position: Int
        ) {
            // Only exactly 100 gets the completion image; an empty day with 150 instead gets one
            // of the two other icons, depending on whether it is the current day.
            if (progress == 100) {
                iconView.setImageResource(DrawableRes.H)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                if (provider.getCurrentDay() == position) {
                    iconView.setImageResource(DrawableRes.p0)
                } else {
                    iconView.setImageResource(DrawableRes.q0)
                }
                iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            showOnlyView(iconView)
        }

        // Hides the count, progress and icon views, then shows the given one
        private fun showOnlyView(viewToShow: View) {
            countView.visibility = View.GONE
            progressBar.visibility = View.GONE
            iconView.visibility = View.GONE

            // Passing a view that is none of these three leaves all three hidden.
            when (viewToShow) {
                countView -> countView.visibility = View.VISIBLE
                progressBar -> progressBar.visibility = View.VISIBLE
                iconView -> iconView.visibility = View.VISIBLE
            }
        }

        fun bind(item: DayVo, provider: DayProgressProvider, listener: DayClickCallback<DayVo>?) {
            titleView = itemView.findViewById(ResourceIds.Tf)
            countView = itemView.findViewById(ResourceIds.Tb)
            iconView = itemView.findViewById(ResourceIds.V6)
            progressBar = itemView.findViewById(ResourceIds.H9)
            container = itemView.findViewById(ResourceIds.B8)

            val context = itemView

            // Title for the zero-based day index
            val index = if (TextUtils.isDigitsOnly(item.name)) {
                // A name of "3" gives index 2; a name containing any non-digit character gives 0.
                item.name.toInt() - 1
            } else 0
            WorkoutUtils.setTextOrEmpty(titleView, WorkoutUtils.getDayLabel(context.context, index))

            // An application can consider as empty when the list of actions is empty
            val isEmpty = item.dayList.isNullOrEmpty() || item.dayList.size <= 0
            val progress = provider.getProgress(item)

            bindStatus(context, isEmpty, progress, provider, index)

            // The listener is replaced on each bind, so a click always reports the item from the
            // latest bind.
            itemView.setOnClickListener { view ->
                notifyClick(listener, item, this@DayViewHolder, view)
            }

            // Forces the progress bar to redraw with the progress and colours set above.
            progressBar.invalidate()
        }
    }
}

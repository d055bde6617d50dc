/*
 * Binds each recently used workout into a row with its label, a status line and a thumbnail.
 * Nothing is bound unless the adapter's context is WorkoutDataDetailActivity, which supplies the
 * label and the image. The status line joins two phrases with a comma: first progress or recency,
 * then days left or times done.
 */
package com.zaldadex.daily.detail.workouts.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.WorkoutDataDetailActivity
import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.dateutils.DateUtils
import com.zj.lib.zoe.image.ImageLoader

class RecentAdapter(private val dataList: List<RecentWorkout>): BaseQuickAdapter<RecentWorkout, BaseViewHolder>(R.layout.item_workouts_recent_list, dataList) {
    override fun convert(helper: BaseViewHolder, workout: RecentWorkout?) {
        if (workout == null) return
        if (mContext is WorkoutDataDetailActivity) {
            helper.setText(R.id.tvWorkoutName, (mContext as WorkoutDataDetailActivity).getHeightChangeLabel(workout.workoutId, workout.day,true))
            // One timestamp is taken and reused for every boundary check, so all the branches
            // below compare against the same moment.
            val today = System.currentTimeMillis()
            // 状态信息
            val progress: Float = workout.getProgress()
            // Any non-negative progress takes precedence over recency and is truncated, so 42.7
            // shows as 42%.
            var progressInfo = if (progress >= 0) {
                mContext.getString(R.string.X_completed, "${progress.toInt()}%")
            } else {
                // Branches are tried in order and the first match wins. At or after
                // recentStartTime shows recent, then since the day start shows hours ago, then
                // from two day-starts back shows yesterday. Anything older shows its formatted
                // date.
                if (workout.lastTime >= DateUtils.recentStartTime(today)) {
                    mContext.getString(R.string.recent)
                } else if (workout.lastTime >= DateUtils.dayStartTime(today)
                    && workout.lastTime < DateUtils.recentStartTime(today)){
                    mContext.getString(R.string.hours_ago, DateUtils.getHoursAgo(workout.lastTime).toString())
                } else if (workout.lastTime < DateUtils.dayStartTime(today)
                    && workout.lastTime >= DateUtils.daysAgoStartTime(today, 2)) {
                    mContext.getString(R.string.yesterday)
                } else {
                    DateUtils.formatDate(workout.lastTime)
                }
            }

            // 剩余次数信息
            val leftDayCount: Int = workout.getLeftDayCount()
            // A non-negative count shows days left, with 0 and 1 using the singular string. A
            // negative count falls back to the number of times the workout was done, so 3 gives
            // the x_time string.
            var leftInfo = if (leftDayCount >= 0) {
                if (leftDayCount <= 1) {
                    mContext.getString(R.string.xx_day_left, leftDayCount.toString())
                } else {
                    mContext.getString(R.string.xx_days_left, leftDayCount.toString())
                }
            } else {
                if (workout.getWorkedCount() > 1){
                    mContext.getString(R.string.x_time, workout.getWorkedCount().toString())
                } else {
                    mContext.getString(R.string.one_time, workout.getWorkedCount().toString())
                }
            }
            helper.setText(R.id.tvSubText, "$progressInfo, $leftInfo")
            val ivWorkout = helper.getView<ImageView>(R.id.ivWorkout)
            // A resource id is set directly; otherwise the image path goes through loadThumbnail.
            val workoutImageUrl = (mContext as WorkoutDataDetailActivity).createPageFragment(workout.workoutId)
            if (workoutImageUrl.isResource()) {
                ivWorkout.setImageResource(workoutImageUrl.getResourceId())
            } else {
                val workoutUrl = workoutImageUrl.getImagePath()
                loadThumbnail(workoutUrl, ivWorkout)
            }
        }
    }

    private fun loadThumbnail(imgPath:String, imgView: ImageView) {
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
        ImageLoader.load(mContext, workoutUrl)
            .into(imgView)
    }
}

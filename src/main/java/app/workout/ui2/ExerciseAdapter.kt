/*
 * Lists exercises in a RecyclerView through BaseAdapter2, which calls createViewHolder to inflate
 * each row and bindItem to fill it. Each bind shows the id with the name, the introduction, and a
 * video icon only when the exercise has a video URL. Tapping the name speaks it through
 * TtsManager, and tapping the icon opens YoutubeVideoActivity with the id and URL as extras.
 */
package app.workout.ui2

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.test.exercisestester.YoutubeVideoActivity
import androidx.core.data.ExerciseVo
import androidx.recyclerview.widget.RecyclerView
import binder.BaseAdapter2
import clicks.clickWithDebounce
import com.zj.lib.tts.TtsManager

class ExerciseAdapter : BaseAdapter2<ExerciseVo, ExerciseAdapter.ExerciseViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ExerciseViewHolder {
        val view = inflater.inflate(LayoutIds.itemExercise, parent, false)
        return ExerciseViewHolder(view)
    }

    override fun bindItem(holder: ExerciseViewHolder, item: ExerciseVo) {
        holder.bind(item)
    }

    class ExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: ExerciseVo): Unit = with(itemView) {
            val tvName = findViewById<TextView>(ViewIds.exerciseName)
            tvName.text = "${item.id}-${item.name}"
            val tvDesc = findViewById<TextView>(ViewIds.exerciseIntro)
            tvDesc.text = item.introduce

            val icYoutube = findViewById<ImageView>(ViewIds.videoIcon)
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // icon.
            icYoutube.visibility = if (TextUtils.isEmpty(item.videoUrl)) View.GONE else View.VISIBLE

            // Both listeners are set again on every bind, so a recycled row speaks or plays the
            // item it shows now, not the one it showed before.
            tvName.clickWithDebounce {
                TtsManager.getInstance().speak(itemView.context, item.name, true)
            }
            icYoutube.clickWithDebounce {
                val ctx = itemView.context
                startVideoActivity(ctx, item)
            }
        }

        private fun startVideoActivity(ctx: Context, item: ExerciseVo) {
            val intent = Intent(ctx, YoutubeVideoActivity::class.java)
            intent.putExtra("action_id", item.id)
            intent.putExtra("video_url", item.videoUrl)
            ctx.startActivity(intent)
        }
    }
}

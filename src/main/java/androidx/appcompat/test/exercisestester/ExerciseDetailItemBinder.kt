/*
 * Binds each ExerciseVo to an item_exercise_content row in a multitype list. The row shows the
 * id-and-name title and the introduction text. Tapping the title speaks the name through the TTS
 * engine, and tapping the video icon opens YoutubeVideoActivity. onCreateViewHolder inflates the
 * row, and onBindViewHolder hands the item to ViewHolder.bind, which looks up its views again on
 * every bind.
 */
package androidx.appcompat.test.exercisestester

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.test.R
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.workout.commonutils.ui.setOnClickWithInterval
import androidx.core.data.ExerciseVo
import com.zj.lib.tts.TtsEngineManager
import me.drakeet.multitype.ItemViewBinder

class ExerciseDetailItemBinder() :
    ItemViewBinder<ExerciseVo, ExerciseDetailItemBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ExerciseVo
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_exercise_content, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ExerciseVo) {
            val titleTextView = itemView.findViewById<TextView>(R.id.titleView)
            // For id 12 and name Squat, the title reads 12-Squat.
            titleTextView.text = "${item.id}-${item.name}"

            val contentTextView = itemView.findViewById<TextView>(R.id.contentView)
            contentTextView.text = item.introduce

            val videoImageView = itemView.findViewById<ImageView>(R.id.videoView)
            // TextUtils.isEmpty is true for both null and an empty string, so the video icon is
            // removed from the layout whenever there is no URL.
            videoImageView.visibility = if (TextUtils.isEmpty(item.videoUrl)==true) View.GONE else View.VISIBLE

            titleTextView.setOnClickWithInterval {
                TtsEngineManager.getInstance().speak(itemView.context, item.name, true)
            }

            videoImageView.setOnClickWithInterval {
                startYoutubeActivity(itemView.context, item)
            }

        }

        /**
         * The id and URL go into the intent extras under the action_id and video_url keys, so
         * these keys must match what YoutubeVideoActivity expects.
         */
        private fun startYoutubeActivity(context: Context, exerciseVo: ExerciseVo) {
            val intent = Intent(context, YoutubeVideoActivity::class.java)
            intent.putExtra("action_id", exerciseVo.id)
            intent.putExtra("video_url", exerciseVo.videoUrl)
            context.startActivity(intent)
        }
    }
}

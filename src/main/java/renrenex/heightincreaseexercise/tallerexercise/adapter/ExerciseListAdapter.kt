/*
 * Adapter for the list of replacement exercises. Each row looks up its action in
 * ExerciseRepository for the name and the animation frames, and shows either a duration or a
 * repetition count. Each row image gets its own ActionPlayer, kept in a map keyed by that
 * ImageView, so a recycled row reuses its player. pause, resume and release act on every player
 * created so far, and release also empties the map.
 */
package renrenex.heightincreaseexercise.tallerexercise.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import com.cylalor.thirtydaylib.data.ExerciseRepository
import com.cylalor.workouthelper.widget.ActionPlayer
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.utils.TimeFormatUtil

/** The exercises offered as replacements: animation, name and time ("s") or count of each. */
class ExerciseListAdapter(
    private val context: Context,
    private val actions: List<ActionListVo>,
    private val isRepMode: Boolean
) : BaseAdapter() {
    /**
     * Keyed by ImageView, so the map grows with the number of row views the list creates, not with
     * the number of actions.
     */
    private val players = HashMap<ImageView, ActionPlayer>()

    override fun getCount(): Int = actions.size

    override fun getItem(position: Int): ActionListVo = actions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_replace_exercise, parent, false)
        val action = actions[position]
        val exercise = ExerciseRepository.instance.getExercise(action.actionId)
        // When the repository has no exercise for the id, the row shows the intro_exercise string
        // formatted with the action id instead.
        view.findViewById<TextView>(R.id.name_text).text = exercise?.name ?: context.getString(R.string.intro_exercise, action.actionId)
        view.findViewById<TextView>(R.id.time_text).text =
            if (TextUtils.equals(action.unit, "s")) TimeFormatUtil.format(action.time) else "x ${action.time}"
        val image = view.findViewById<ImageView>(R.id.action_image)
        val player = players.getOrPut(image) { ActionPlayer(context, image, "replacelist") }
        // Frames are set on every bind, so a player on a recycled row gets the frames of the
        // action now at this position.
        player.setActionFrames(ExerciseRepository.instance.getActionFrames(action.actionId))
        player.play()
        player.setPaused(false)
        return view
    }

    fun pause() = players.values.forEach { it.setPaused(true) }

    fun resume() = players.values.forEach { it.setPaused(false) }

    fun release() {
        players.values.forEach { it.release() }
        // After the map is cleared, the next getView builds a fresh player for each image it
        // binds.
        players.clear()
    }
}

/*
 * Shows two mutually exclusive equipment choices for one workout action and lets the user toggle
 * between the source action and its mapped equipment variant. findViews binds the two TextViews.
 * updateState highlights the side matching the current action and wires the other side to
 * changeDifficult. changeDifficult persists the swap off the main thread, then notifies the
 * listener and redraws. Callers must set workout and action before the views are used.
 */
package renrenex.heightincreaseexercise.tallerexercise.viewhandler

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldadex.workout.commonutils.ui.setOnNoMultiClickListener
import androidx.core.data.ExerciseVo
import com.cylalor.thirtydaylib.data.WorkoutDataHelper
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.utils.EquipmentUtils
import renrenex.heightincreaseexercise.tallerexercise.utils.WorkoutSettings
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EquipmentChangeViewHandler constructor(view: View) : BaseViewHandler(view) {

    var workout: WorkoutVo? = null
    var action: ActionListVo? = null
    private var firstView: TextView? = null
    private var secondView: TextView? = null

    var listener: DifficultyChangeListener? = null

    private fun changeDifficult() {
        if (action == null || context == null || workout == null) return

        doAsync {
            val workoutid = workout!!.workoutId
            val currentAction = action!!

            val durAId = currentAction.srcActionId
            val bodyWeightId = currentAction.actionId
            // switch to the mapped equipment action, or back to the source action
            val targetAction = if (durAId == bodyWeightId) {
                // If actionId equals srcActionId (for example both 12), the action is in its
                // source form and the target is its mapped equipment action; otherwise the target
                // reverts to srcActionId. A missing map entry throws here on the background
                // thread.
                EquipmentUtils.EquipmentMapHolder.getActionMap().get(durAId)!!
            } else {
                durAId
            }

            // The replacement is stored in settings and applied to the workout data before any UI
            // work, both keyed by the source id.
            WorkoutSettings.setReplacedAction(
                workoutid,
                durAId,
                targetAction
            )

            WorkoutDataHelper.replaceAction(context, workout, durAId, targetAction)

            uiThread {
                // The listener receives the action id shown before the swap and the id it was
                // swapped to.
                listener?.onDifficultyChanged(bodyWeightId, targetAction)
                updateState()
            }
        }
    }

    override fun findViews() {
        firstView = view.findViewById(R.id.tv_body_weight)
        secondView = view.findViewById(R.id.tv_dumb_bell)
    }

    fun bindExercise(vo: ExerciseVo?) {}

    /**
     * Requires action to be non-null once the views exist. The selected side gets the selected
     * background and colour and loses its click listener, so only the unselected side can trigger
     * changeDifficult.
     */
    fun updateState() {
        if (firstView == null || secondView == null) return

        val normalTextColor = ContextCompat.getColor(context, R.color.disable_text_color)
        val selectedTextColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        val currentAction = action!!
        if (currentAction.actionId == currentAction.srcActionId) {
            firstView?.setBackgroundResource(R.drawable.round_equipment_selected_bg)
            firstView?.setTextColor(selectedTextColor)
            firstView!!.setOnClickListener(null)
            secondView?.setBackgroundResource(R.drawable.round_equipment_normal_bg)
            secondView?.setTextColor(normalTextColor)
            secondView?.setOnNoMultiClickListener {
                changeDifficult()
            }
        } else {
            secondView?.setBackgroundResource(R.drawable.round_equipment_selected_bg)
            secondView?.setTextColor(selectedTextColor)
            secondView?.setOnClickListener(null)
            firstView?.setBackgroundResource(R.drawable.round_equipment_normal_bg)
            firstView?.setTextColor(normalTextColor)
            firstView?.setOnNoMultiClickListener {
                changeDifficult()
            }
        }
    }

    override fun release() {

    }

    interface DifficultyChangeListener {
        fun onDifficultyChanged(came: Int, to: Int)
    }

}

/*
 * Shows one action of a workout, with both passed as serializable arguments. onViewCreated looks
 * up the action's exercise and frames in the workout's maps by action id, fills the name and
 * description views and hands the frames to the play view. The fragment's lifecycle then drives
 * the play view: it plays on resume, pauses on pause, and is destroyed and dropped with the view.
 */
package com.cylalor.workouthelper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import com.cylalor.workouthelper.R
import com.cytevex.widget.ActionPlayView

/**
 * One action of a workout ("action_data" of "workout_data"): its name and description, and its
 * frames playing while the fragment is shown.
 */
class ActionInfoFragment : Fragment() {
    private var playView: ActionPlayView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_action_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If either argument is missing or of another type, the page stays as inflated and no play
        // view is kept, so the lifecycle calls below do nothing.
        val action = arguments?.getSerializable("action_data") as? ActionListVo ?: return
        val workout = arguments?.getSerializable("workout_data") as? WorkoutVo ?: return
        // An action id with no exercise in the map gives null, and both texts are then set to
        // null.
        val exercise = workout.exerciseVoMap[action.actionId]
        view.findViewById<TextView>(R.id.tv_action_name).text = exercise?.name
        view.findViewById<TextView>(R.id.tv_action_info).text = exercise?.introduce
        playView = view.findViewById<ActionPlayView>(R.id.action_play_view).also {
            it.setFrames(workout.actionFramesMap[action.actionId])
        }
    }

    override fun onResume() {
        super.onResume()
        playView?.play()
    }

    override fun onPause() {
        super.onPause()
        playView?.pause()
    }

    override fun onDestroyView() {
        playView?.destroy()
        playView = null
        super.onDestroyView()
    }
}

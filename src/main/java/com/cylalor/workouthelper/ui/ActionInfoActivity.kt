/*
 * Hosts the detail screen for one action. On creation it reads an action and a workout from the
 * launching intent's extras. Only when both are present does it pass them in the arguments of a
 * new ActionInfoFragment and place that fragment in the content frame.
 */
package com.cylalor.workouthelper.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldadex.workout.commonutils.ui.StatusBarUtils
import com.cylalor.workouthelper.R
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo

class ActionInfoActivity : AppCompatActivity() {

    private var workout: WorkoutVo? = null
    private var action: ActionListVo? = null
    /**
     * Stays uninitialised when either extra is missing, because setupFragment returns before
     * assigning it.
     */
    private lateinit var infoFragment: ActionInfoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_info)
        setupFragment()
    }

    fun createInfoFragment(): ActionInfoFragment {
        return ActionInfoFragment()
    }

    fun setupFragment() {
        StatusBarUtils.setupStatusBar(this)
        // The safe cast leaves the field null when the extra is absent or of another type; the
        // check below then returns early and the layout shows with no fragment.
        this.action = intent.getSerializableExtra("action_data") as? ActionListVo
        this.workout = intent.getSerializableExtra("workout_data") as? WorkoutVo

        val workout = this.workout
        val action = this.action
        if (action == null || workout == null) {
            return
        }

        this.infoFragment = createInfoFragment()
        val bundle = Bundle()
        // The fragment receives both values under the same keys the activity read them from.
        bundle.putSerializable("action_data", this.action)
        bundle.putSerializable("workout_data", this.workout)
        infoFragment.setArguments(bundle)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_content, infoFragment)
        fragmentTransaction.commit()
    }

}

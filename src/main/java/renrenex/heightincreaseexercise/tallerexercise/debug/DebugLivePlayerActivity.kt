/*
 * A debug screen that previews each action of a loaded workout in the currently configured player.
 * initViews loads the workout and picks a player implementation from the PlayerConfig flags. It
 * also fills a two-column grid with the workout's action ids. Grid clicks and the prev and next
 * buttons all move currentIndex, then call updateView. updateView reads the action at that index
 * from dataList, shows its id and restarts frame playback. The lifecycle callbacks pause, resume
 * and destroy the same play view.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.LottieActionPlayer as DefaultActionPlayer
import ui.actions.ActionAdapter as ActionIdBinder
import ui.actions.ActionId as ActionIdItem
import app.exercise.video.GymActionPlayer as AlternateActionPlayer
import base.BaseActivity
import com.obrobex.userdefineplan.utils.ActionFrameUtils as ActionPlayHelper
import databinding.ActivityDebugLivePlayerBinding
import com.zaldadex.workout.commonutils.ui.ClickUtils
import renrenex.heightincreaseexercise.tallerexercise.views.ActionVideoPlayerView as CustomActionPlayer
import app.workout.ui2.ItemClickListener as OnItemClickListener
import player.PlayerConfig
import player.PlayerUtils
import res.DrawableIds
import res.LayoutIds
import workout.loadWorkout

class DebugLivePlayerActivity : BaseActivity() {

    private val binding by viewbinding.ActivityBindingDelegate(LivePlayerBindingFactory())
    private val adapter = com.drakeet.multitype.MultiTypeAdapter()
    private var actionAdapter: ActionIdBinder? = null

    /**
     * This indexes workout.dataList and is the only input updateView uses to pick the action.
     */
    var currentIndex: Int = 0

    var workout: WorkoutVo? = null
    /**
     * initViews replaces this with the workout's actionIdList. It feeds the grid items and the
     * upper bound for next.
     */
    private var actionIds: List<Int>? = ArrayList()

    private var currentAction: ActionListVo? = null

    override fun getLayoutId() = LayoutIds.activity_debug_live_player

    override fun initViews() {
        super.initViews()

        workout = loadWorkout()
        actionIds = workout?.actionIdList

        // The custom flag is checked first, so it wins when both flags are set. The player is
        // created only here, once per activity creation.
        val video = if (PlayerConfig.isCustomPlayerEnabled()) {
            CustomActionPlayer(this)
        } else if (PlayerConfig.isAlternatePlayerEnabled()) {
            AlternateActionPlayer(this)
        } else {
            DefaultActionPlayer(this)
        }
        binding.actionPlayView.setPlayer(video)

        binding.rvActions.adapter = adapter
        binding.rvActions.layoutManager = GridLayoutManager(this, 2)

        actionAdapter = ActionIdBinder(object : OnItemClickListener<Int> {
            override fun onItemClick(item: Int) {
                // Maps the clicked id back to its position in dataList, so prev and next continue
                // from the tapped action. The ?: 0 fallback only covers a null workout or a null
                // dataList.
                currentAction = workout?.dataList?.find { data -> data.actionId == item }
                currentIndex = workout?.dataList?.indexOf(currentAction) ?: 0

                updateView()
            }
        })
        adapter.register(ActionIdItem::class.java, actionAdapter!!)

        // Each id is wrapped in an ActionIdItem so the binder registered above renders it.
        adapter.items = actionIds!!.map(::ActionIdItem)
        adapter.notifyDataSetChanged()

        // Starts the screen on the action at index 0.
        updateView()
        binding.apply {
            ClickUtils.onClick(btnPrev, ::onPrevClick)
            ClickUtils.onClick(btnNext, ::onNextClick)
            ClickUtils.onClick(btnBack, ::onBackClick)
            ClickUtils.onClick(tvPlayMode, ::onPlayModeClick)

            // Only the custom player gets the panel backgrounds, and the other players keep the
            // layout defaults.
            if (PlayerConfig.isCustomPlayerEnabled()) {
                bottomPanel.setBackgroundResource(DrawableIds.bg_player_panel)
                infoPanel.setBackgroundResource(DrawableIds.bg_player_panel)
            }
        }
    }

    private fun onPrevClick(v: LinearLayout) {
        // Clamps at 0, so pressing prev on the first action replays it.
        currentIndex = (currentIndex - 1).coerceAtLeast(0)
        updateView()
    }

    private fun onNextClick(v: LinearLayout) {
        // Clamps to the last id index. With 5 ids, pressing next at index 4 stays at 4.
        currentIndex = (currentIndex + 1).coerceAtMost(actionIds!!.size - 1)
        updateView()
    }

    private fun onBackClick(v: ImageButton) {
        onBackPressed()
    }

    // Switches the player flags according to the current play mode
    private fun onPlayModeClick(v: AppCompatTextView) {
        // Modes 2 to 5 each flip one flag, and any other mode changes nothing. The player object
        // set in initViews is not swapped here. updateView only restarts the current action.
        when (PlayerUtils.getPlayMode()) {
            2 -> {
                PlayerConfig.setCustomPlayerEnabled(false)
            }
            3 -> {
                PlayerConfig.setCustomPlayerEnabled(true)
            }
            4 -> {
                PlayerConfig.setAlternatePlayerEnabled(false)
            }
            5 -> {
                PlayerConfig.setAlternatePlayerEnabled(true)
            }
        }

        updateView()
    }

    private fun updateView() {
        // currentAction is re-derived from currentIndex, which overwrites the one found in a grid
        // click.
        currentAction = workout?.dataList?.get(currentIndex)
        binding.tvActionId.text = currentAction?.actionId.toString()
        // Pauses before starting the new action's frames on the same view.
        binding.actionPlayView.pause()
        ActionPlayHelper.playActionFrames(this, binding.actionPlayView, currentAction!!.actionId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the play view after the base class has finished its own teardown.
        binding.actionPlayView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.actionPlayView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts each time the screen returns to the foreground, matching the pause in
        // onPause.
        binding.actionPlayView.play()
    }

    /**
     * The binding delegate calls this to bind the generated binding to the activity's root view.
     */
    private class LivePlayerBindingFactory : (ComponentActivity) -> ActivityDebugLivePlayerBinding {
        override fun invoke(activity: ComponentActivity): ActivityDebugLivePlayerBinding {
            return ActivityDebugLivePlayerBinding.bind(viewbinding.rootViewOf(activity))
        }
    }

}

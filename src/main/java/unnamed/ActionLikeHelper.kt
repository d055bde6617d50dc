/*
 * The caller owns the record list. bindLikeViews shows the current action's stored state and
 * installs the click handlers. toggle finds or creates the record, flips it, redraws and posts the
 * change. handleReceiveEvent redraws another page's buttons from the event alone.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import org.greenrobot.eventbus.EventBus
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The like / dislike buttons of the workout player's pages: each tap sets the current action's
 * state in the player's record list (1 like, -1 dislike, a second tap clears it) and tells the
 * other pages through a DataReceiveEvent.
 */
object ActionLikeHelper {
    class LikeRecord(val actionId: Int, var state: Int)

    /**
     * An action with no record counts as 0, so neither button shows selected.
     */
    @JvmStatic
    fun stateOf(records: List<LikeRecord>, actionId: Int): Int =
        records.firstOrNull { it.actionId == actionId }?.state ?: 0

    @JvmStatic
    fun bindLikeViews(
        records: MutableList<LikeRecord>, fragment: Fragment, context: Context, sharedData: WorkoutSharedData,
        dislikeView: View?, likeView: View?, workoutId: Int
    ) {
        val actionId = sharedData.currentAction.actionId
        showState(dislikeView, likeView, stateOf(records, actionId))
        // The handlers capture the action id at binding time, and the isAdded check drops taps
        // that arrive after the fragment is detached.
        likeView?.setOnClickListener { if (fragment.isAdded) toggle(records, actionId, 1, dislikeView, likeView) }
        dislikeView?.setOnClickListener { if (fragment.isAdded) toggle(records, actionId, -1, dislikeView, likeView) }
    }

    @JvmStatic
    fun initLikeViews(
        records: MutableList<LikeRecord>, fragment: Fragment, context: Context, sharedData: WorkoutSharedData,
        dislikeView: View?, likeView: View?, day: Int
    ) = bindLikeViews(records, fragment, context, sharedData, dislikeView, likeView, day)

    @JvmStatic
    fun handleReceiveEvent(event: DataReceiveEvent, context: Context, root: View) {
        showState(root.findViewById(R.id.action_iv_dislike), root.findViewById(R.id.action_iv_like), event.state)
    }

    private fun toggle(records: MutableList<LikeRecord>, actionId: Int, state: Int, dislikeView: View?, likeView: View?) {
        val record = records.firstOrNull { it.actionId == actionId } ?: LikeRecord(actionId, 0).also { records.add(it) }
        // Tapping the other button switches directly: state 1 followed by a dislike tap gives -1,
        // not 0.
        record.state = if (record.state == state) 0 else state
        showState(dislikeView, likeView, record.state)
        EventBus.getDefault().post(DataReceiveEvent(actionId, record.state))
    }

    private fun showState(dislikeView: View?, likeView: View?, state: Int) {
        // Both flags are set on every call, so at most one button is selected, and state 0 clears
        // both.
        likeView?.isSelected = state == 1
        dislikeView?.isSelected = state == -1
    }
}

/*
 * Feeds a RecyclerView with a list of workout actions. In normal mode the list starts with one
 * summary row showing the action count and the total duration. Each action row shows the exercise
 * name, its time or repetition count, and either an animated frame player or a loaded cover image,
 * depending on which player class the current AnimationController mode selects. Every action
 * holder created adds its play view to activePlayers and itself to attachedHolders, so the host
 * can pause, resume or release all of them together, and releaseAll empties both lists.
 * setActionList and setWorkout replace the data and refresh the whole list, while clicks on the
 * summary row go out through WorkoutListener.
 */
package app.training.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.core.content.WorkoutResourceConfig
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.ads.ids.AdForceShowPolicy
import app.animation.LottieActionPlayer
import app.core.BackendFactory
import app.core.ExerciseUtils
import app.database.WorkoutDisplay
import app.exercise.video.GymActionPlayer
import app.fitness.ScreenUtils
import app.fitness.WorkoutUtils
import app.motto.AnimationController
import app.motto.LiveVideoTestHelper
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.resources4.SimplePlayer
import app.settings.WorkoutSettings
import app.training.host.WorkoutHost
import app.ui.click.ViewClicks
import app.ui2.NumberFormatUtils
import com.obrobex.userdefineplan.utils.ActionFrameUtils
import com.obrobex.userdefineplan.utils.WhiteLightAnimator

/**
 * Action rows at a position up to and including visibleLimit show their add button. exerciseMap
 * and actionFramesMap are looked up by ActionListVo.actionId.
 */
class WorkoutAdapter(private var context: Context, list: ArrayList<ActionListVo>, private var actionFramesMap: Map<Int, ActionFrames>?, private var exerciseMap: Map<Int, ExerciseVo>?, private var visibleLimit: Int, private val host: WorkoutHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a copy, so later changes to the caller's list do not reach the adapter until
     * setActionList or setWorkout is called.
     */
    private var actionList: ArrayList<ActionListVo>? = ArrayList(list)
    private var listener: WorkoutListener? = null
    /**
     * When true, every row's subtitle is formatted as a time, whatever its unit.
     */
    private var showTimeAsDuration: Boolean = false

    /**
     * One entry per ActionViewHolder ever created, added in its init block. Entries stay until
     * releaseAll clears them, even when RecyclerView recycles the holder.
     */
    val activePlayers = ArrayList<ActionPlayView>()
    /**
     * Only action-row holders are kept here, added in onCreateViewHolder, so releaseAll can detach
     * their views.
     */
    private val attachedHolders: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    /**
     * Compared with adapter positions in bindBackground. Positions start at 0, so -1 matches no
     * row.
     */
    private var selectedIndex = -1

    /**
     * In compact mode there is no summary row, and position 0 is already the first action.
     */
    private var compactMode = false


    override fun getItemCount(): Int {

        // A null list yields an empty adapter, so even the summary row is not shown.
        val data = actionList ?: return 0

        // One extra item for the summary row. For example, 4 actions give 5 items, positions 0 to
        // 4.
        return data.size + 1
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id, so ids follow positions rather than the actions
        // themselves.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {

        if (compactMode) {
            return TYPE_OTHER
        }

        // 普通模式：第一项是汇总行
        return if (position == 0) TYPE_SUMMARY else TYPE_OTHER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (holder) {
            is ExpandHeaderHolder -> {
                // 头部行不做任何数据绑定
                return
            }

            is SummaryHolder -> {
                // 普通模式下，position = 0
                bindSummary(holder)
            }

            is ActionViewHolder -> {
                // 普通模式下，动作位置要 -1
                bindItem(holder, position)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Later bindings such as padding, strings and player creation use this context, so it is
        // refreshed from the RecyclerView's parent.
        context = parent.context
        when (viewType) {
            TYPE_HEADER -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(ResourceIds2.resourceIdUpperE1, parent, false) as View
                return ExpandHeaderHolder(headerView)
            }

            TYPE_SUMMARY -> {
                val summaryView = LayoutInflater.from(parent.context)
                    .inflate(ResourceIds2.resourceIdUpperA1, parent, false) as View
                return SummaryHolder(summaryView)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ResourceIds2.resourceIdUpperD1, parent, false) as View
                val actionViewHolder = ActionViewHolder(view)
                // Registered at creation, not at bind, so each holder is listed once however often
                // it is rebound.
                attachedHolders.add(actionViewHolder)
                return actionViewHolder
            }
        }
    }

    private fun bindItem(holder: ActionViewHolder, position: Int) {
        // Binding is skipped while any of the three data sources is missing, and the recycled row
        // then keeps its previous content.
        if (actionList == null || exerciseMap == null || actionFramesMap == null) {
            return
        }
        // Titles and the item tag use the list index, while buttons and background use the raw
        // adapter position.
        val actualPos = adjustPosition(position)
        val vo: ActionListVo = actionList!!.get(actualPos) ?: return

        bindTitles(holder, vo, actualPos)
        bindButtons(holder, position)

        // 再处理播放器
        bindPlayerState(holder, vo)

        // 背景色
        bindBackground(holder, position)
    }

    /**
     * ensurePlayerType must run first, so that the instance check below sees the player this bind
     * will actually use.
     */
    private fun bindPlayerState(holder: ActionViewHolder, vo: ActionListVo) {
        // 先确保播放器类型正确
        ensurePlayerType(holder)

        if (holder.playView.getPlayer() is GymActionPlayer) {
            bindPlayer(holder, vo)
        } else {
            bindFrames(holder, vo)
        }
    }

    private fun bindBackground(holder: ActionViewHolder, position: Int) {
        // The selected row gets one background, the first compact-mode row another, and every
        // other row the default one.
        if (this.selectedIndex == position) {
            holder.rowLayout.setBackgroundResource(DrawableRes.b)
        } else if (compactMode && position == 0) {
            holder.rowLayout.setBackgroundResource(DrawableRes.c)
        } else {
            holder.rowLayout.setBackgroundResource(DrawableRes.a)
        }


        // With visibleLimit 3, positions 0 to 3 show the add button and position 4 onward hide it.
        if (position <= this.visibleLimit) {
            holder.addButton.visibility = View.VISIBLE
        } else {
            holder.addButton.visibility = View.GONE
        }
    }

    private fun bindTitles(
        holder: ActionViewHolder,
        vo: ActionListVo,
        actualPos: Int
    ) {
        // 标题
        val name: String
        // Unless ads are always force-shown, the title appends the exercise id, for example
        // "Squat-12" for an exercise named Squat with id 12.
        if (!AdForceShowPolicy.isForceShowAlways()) {
            name = exerciseMap!!.get(vo.actionId)!!.name + "-" + exerciseMap!!.get(vo.actionId)?.id
        } else {
            name = exerciseMap!!.get(vo.actionId)!!.name
        }
        WorkoutUtils.setTextOrEmpty(holder.titleView, name)
        // The subtitle is formatted as a time when vo.unit equals the decoded unit string or
        // showTimeAsDuration is set. Otherwise it shows the raw count.
        val time: String
        // 副标题时间/次数
        if (TextUtils.equals(StringDecoder.decode("", ""), vo.unit) || showTimeAsDuration) time =
            ExerciseUtils.formatTime(vo.time)
        else time = vo.time.toString() + ""
        WorkoutUtils.setTextOrEmpty(holder.unitView, time)
        // 设置 tag
        holder.itemView.tag = actualPos

        // lineCount reflects the text view's last layout. A title measured as wrapping gets no top
        // padding on the subtitle, and a single line gets 2 dp.
        val padding: Int = if ((holder.titleView.lineCount > 1)) 0 else (NumberFormatUtils.dpToPxInt(2f))
        holder.unitView.setPadding(0, padding, 0, 0)
    }

    private fun bindButtons(holder: ActionViewHolder, position: Int) {
        // Compact rows show their footer and info areas with no left inset. Normal rows are
        // indented by 27 dp and hide both areas.
        if (compactMode) {
            // 紧凑模式必须显示
            holder.footerLayout.visibility = View.VISIBLE
            holder.infoLayout.visibility = View.VISIBLE


            holder.contentLayout.setPadding(0, 0, 0, 0)
        } else {
            val padding = ScreenUtils.dpToPx(context, 27f)
            holder.contentLayout.setPadding(padding, 0, 0, 0)
            holder.expandRegion.setPadding(padding, 0, 0, 0)
            holder.footerLayout.visibility = View.GONE
            holder.infoLayout.visibility = View.GONE
        }

        // Only the first position gets the top divider, and only the last position gets the bottom
        // one. With 5 actions, itemCount is 6, so position 5 gets it.
        holder.topDivider.visibility = if ((position == 0)) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility =
            if ((position == itemCount - 1)) View.VISIBLE else View.GONE
    }

    /**
     * This is the cover-image path: the frame player and the row are hidden, and the delete button
     * and overlay are shown instead.
     */
    private fun bindPlayer(holder: ActionViewHolder, vo: ActionListVo) {
        holder.playView.visibility = View.GONE
        holder.rowLayout.visibility = View.GONE

        holder.deleteButton.visibility = View.VISIBLE
        holder.overlayView.visibility = View.VISIBLE

        // A light-sweep animation starts on animTarget while the cover is fetched.
        val animator = WhiteLightAnimator.startWhiteLightSweep(context, holder.animTarget)

        // The cover URL is built from the action id and the release flag of WorkoutResourceConfig.
        // The animator and the affected views are passed to the loader along with it.
        var actionUrl = ActionFrameUtils.buildActionUrl(vo.actionId, 3, WorkoutResourceConfig.isRelease())
        ActionFrameUtils.loadActionCover(
            context,
            actionUrl,
            animator,
            holder.rowLayout,
            holder.overlayView,
            holder.deleteButton
        )
    }

    /**
     * This is the frame-animation path, with visibility set the opposite way from bindPlayer.
     */
    private fun bindFrames(holder: ActionViewHolder, vo: ActionListVo) {
        holder.playView.visibility = View.VISIBLE
        holder.rowLayout.visibility = View.VISIBLE

        holder.deleteButton.visibility = View.GONE
        holder.overlayView.visibility = View.GONE

        val frames = actionFramesMap!!.get(vo.actionId)
        // If the map has no frames for this action, no new frames are handed to the play view.
        frames?.let { holder.playView.d(it) }
    }

    /**
     * 格式化总时间。
     */
    private fun formatTotalTime(list: ArrayList<ActionListVo>?): String {
        // WorkoutDisplay gives the total in seconds, and formatDuration is given milliseconds. For
        // example, 90 seconds is passed as 90000.
        val totalSeconds = WorkoutDisplay.calculateTotalSeconds(context, list)
        val formatted = ExerciseUtils.formatDuration(context, totalSeconds * 1000)
        return formatted
    }

    private fun bindSummary(holder: SummaryHolder) {
        // The header shows the number of actions, not counting the summary row itself.
        holder.headerTitle.setText(actionList!!.size.toString())
        holder.countView.setText(formatTotalTime(actionList))
        holder.timeView.setText(context.getText(StringRes.c7))
        // With one action or none, the label under the total is replaced with a different string
        // resource.
        if (actionList!!.size <= 1) {
            holder.timeView.setText(context.getText(StringRes.D1))
        }

        if (LiveVideoTestHelper.getInstance().isTestAvailable) {
            holder.saveLabel.setText(context.getText(StringRes.g3))
        }

        // Whether the hide button shows is read from the persisted WorkoutSettings flag on every
        // bind.
        if (WorkoutSettings.getInstance().isSummaryShown) {
            holder.hideButton.setVisibility(View.VISIBLE)
        } else {
            holder.hideButton.setVisibility(View.GONE)
        }

        // Tapping this row hides the button at once and stores the flag as false, so later binds
        // keep it hidden, and then notifies the listener.
        ViewClicks.throttleClick(holder.addRow) { v: View ->
            holder.hideButton.setVisibility(View.GONE)

            WorkoutSettings.getInstance().setSummaryShown(false)
            if (listener != null) {
                listener!!.onCloseClick()
            }
        }

        // The icon is hidden, but its click handler is still attached and forwards to onAddClick.
        holder.infoIcon.setVisibility(View.GONE)

        ViewClicks.throttleClick(holder.infoIcon) { v: View? ->
            if (listener != null) {
                listener!!.onAddClick()
            }
        }
    }

    /**
     * 根据当前动画模式切换播放器实现。
     */
    private fun ensurePlayerType(holder: ActionViewHolder) {
        val current = holder.playView.getPlayer()

        val instance: AnimationController = AnimationController.getInstance()
        // Reduced mode wants GymActionPlayer and normal mode wants LottieActionPlayer. Any other
        // mode falls back to SimplePlayer.
        val targetClass = if (instance.isReducedMode) {
            GymActionPlayer::class.java
        } else if (instance.isNormalMode) {
            LottieActionPlayer::class.java
        } else {
            SimplePlayer::class.java
        }

        // A holder whose current player is already of the wanted class keeps it, so rebinding does
        // not recreate players.
        if (targetClass.isInstance(current)) return
        // a() is called on the play view before a new player from BackendFactory is installed.
        holder.playView.a()

        // 使用 BackendFactory 创建新的播放器
        val backend = BackendFactory.createBackend(context)
        holder.playView.setPlayer(backend)
    }

    private fun adjustPosition(position: Int): Int {
        // Checking the view type of position 0 tells the two modes apart. Normal mode reports
        // TYPE_SUMMARY there, so action positions shift down by one, for example position 3
        // becomes list index 2.
        if (getItemViewType(0) == TYPE_OTHER) {
            return position // 紧凑模式没有汇总行，不偏移
        }

        return position - 1
    }

    private fun detachFromParent(view: View?) {
        if (view != null && view.parent != null) {
            try {
                (view.parent as ViewGroup).removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * c() is forwarded to every registered play view, including those whose holders are off screen
     * or recycled.
     */
    fun pauseAll() {
        for (player in activePlayers) {
            player.c()
        }
    }

    /**
     * e() is forwarded to the same set of play views as pauseAll.
     */
    fun resumeAll() {
        for (player in activePlayers) {
            player.e()
        }
    }

    /**
     * After a() is called on every play view, both tracking lists are emptied, so a later call
     * finds nothing to release.
     */
    fun releaseAll() {
        for (player in activePlayers) player.a()
        activePlayers.clear()
        for (holder in attachedHolders) {
            detachFromParent(holder.itemView)
        }
        attachedHolders.clear()
    }

    fun setActionList(list: ArrayList<ActionListVo>) {
        try {
            // The list is copied again, so later changes by the caller are not seen. Any exception
            // during the refresh is printed and swallowed.
            actionList = ArrayList(list)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setWorkout(workout: WorkoutVo?) {
        // A null workout keeps the current data but still triggers a full refresh.
        if (workout != null) {
            actionList = ArrayList(workout.getDataList())
            actionFramesMap = workout.getActionFramesMap()
            exerciseMap = workout.getExerciseVoMap()
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: WorkoutListener?) {
        this.listener = listener
    }

    /**
     * Looks up every row view once, and registers its play view in the adapter's activePlayers so
     * the adapter-wide pause, resume and release calls reach it.
     */
    inner class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rowLayout: LinearLayout
        var titleView: TextView
        var unitView: TextView
        var playView: ActionPlayView
        var infoLayout: LinearLayout
        private var expandIcon: ImageView
        var topDivider: View
        var bottomDivider: View
        var contentLayout: LinearLayout
        var footerLayout: LinearLayout
        var addButton: ImageView
        var deleteButton: ImageView
        var overlayView: View
        var animTarget: ImageView
        var expandRegion: View


        init {
            rowLayout =
                view.findViewById<LinearLayout>(ResourceIds.d8)
            titleView = view.findViewById<TextView>(ResourceIds.ke)
            unitView = view.findViewById<TextView>(ResourceIds.le)
            playView =
                view.findViewById<ActionPlayView>(ResourceIds.je)
            infoLayout =
                view.findViewById<LinearLayout>(ResourceIds.a8)
            expandIcon = view.findViewById<ImageView>(ResourceIds.Q6)
            topDivider = view.findViewById<View>(ResourceIds.ah)
            bottomDivider = view.findViewById<View>(ResourceIds.Fg)
            contentLayout = view.findViewById<LinearLayout>(ResourceIds.D8)
            footerLayout = view.findViewById<LinearLayout>(ResourceIds.z8)
            addButton = view.findViewById<ImageView>(ResourceIds.G1)
            deleteButton = view.findViewById<ImageView>(ResourceIds.G6)
            overlayView = view.findViewById<View>(ResourceIds.c0)
            animTarget = view.findViewById<ImageView>(ResourceIds.vh)
            expandRegion = view.findViewById<View>(ResourceIds.e0)

            activePlayers.add(playView)
        }
    }

    /**
     * Clicking the toggle row flips the details text between shown and hidden, and switches the
     * toggle icon to match.
     */
    inner class ExpandHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var detailsView: TextView
        private var toggleRow: View
        private val toggleIcon: ImageView

        init {
            detailsView =
                view.findViewById<TextView>(ResourceIds.ef)
            toggleRow = view.findViewById<View>(ResourceIds.i5)
            toggleIcon = view.findViewById<ImageView>(ResourceIds.L6)

            toggleRow.setOnClickListener { v: View? ->
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsView.setVisibility(View.GONE)
                    toggleIcon.setImageResource(DrawableRes.t0)
                } else {
                    detailsView.setVisibility(View.VISIBLE)
                    toggleIcon.setImageResource(DrawableRes.u0)
                }
            }
        }
    }

    /**
     * All views are looked up once. When the icon is laid out, its screen position is reported to
     * the host.
     */
    inner class SummaryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerTitle: TextView
        val countView: TextView
        val timeView: TextView
        val addRow: View
        val hideButton: View
        val saveLabel: TextView
        val infoIcon: ImageView

        init {
            headerTitle =
                view.findViewById<TextView>(ResourceIds.ie)
            countView = view.findViewById<TextView>(ResourceIds.Yf)
            timeView = view.findViewById<TextView>(ResourceIds.C3)
            addRow = view.findViewById<View>(ResourceIds.K1)
            hideButton = view.findViewById<View>(ResourceIds.r9)
            saveLabel = view.findViewById<TextView>(ResourceIds.ee)
            infoIcon = view.findViewById<ImageView>(ResourceIds.P6)

            // 布局完成后上报图标在屏幕上的位置
            infoIcon.post {
                val location = IntArray(2)
                infoIcon.getLocationOnScreen(location) // [x, y]
                host.getPositionLiveData()?.n(Pair(location[0], location[1]))
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_SUMMARY = 2
        private const val TYPE_OTHER = 1
    }
}

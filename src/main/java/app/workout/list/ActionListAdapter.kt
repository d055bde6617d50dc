/*
 * Fills each workout action row with its name, a time or repetition count and a preview shown by
 * an ActionPlayView. createViewHolder records every row's player. bindItem passes the current
 * workout, selection flag and listeners to the holder's bind, which may swap the inner player by
 * play mode and then picks a cover layout or direct frames by the player's actual type. As a
 * lifecycle observer, the adapter plays, pauses and destroys all recorded players on ON_RESUME,
 * ON_PAUSE and ON_DESTROY.
 */
package app.workout.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cytevex.widget.ActionPlayView
import androidx.constraintlayout.widget.Group
import androidx.core.content.WorkoutResourceConfig
import androidx.core.data.ExerciseVo
import androidx.core.view.MotionEventCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter2
import app.animation.LottieActionPlayer
import app.config.AppConfigHolder
import app.exercise.video.GymActionPlayer
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.resources4.SimplePlayer
import app.text.TextBinder
import app.utils.DensityUtil
import app.utils.onLongClick
import clickutils.setThrottledClickListener as onThrottledClick
import com.obrobex.userdefineplan.utils.ActionFrameUtils
import com.obrobex.userdefineplan.utils.WhiteLightAnimator
import com.obrobex.userdefineplan.utils.WorkoutFrameMapper

/**
 * 当前训练动作列表适配器
 *
 * 显示训练计划中的动作名称、时长/次数和动作预览，支持拖拽排序。
 *
 * 【播放器类型】
 * 根据 AppConfigHolder 中 playbackConfig.getMode() 决定（未配置时为 1）：
 * - 3: GymActionPlayer（显示封面和白光扫过动画）
 * - 0: SimplePlayer
 * - 其他: 保持创建时设置的播放器
 */
class ActionListAdapter(
    private val context: Context,
    workout: WorkoutVo,
    // 是否显示删除按钮和拖拽区域
    private var showSelection: Boolean,
    // 动作点击回调
    private val listener: ActionClickListener<ActionListVo>?,
    // 拖拽开始监听器：按下拖拽区域时通知
    private var dragListener: DragStartListener?
) : BaseAdapter2<ActionListVo, ActionListAdapter.ActionViewHolder>(), LifecycleObserver {

    // 当前训练计划
    var workout: WorkoutVo = workout

    // 播放器列表，用于生命周期管理
    private val players = ArrayList<ActionPlayView>()

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        val view: View =
            inflater.inflate(LayoutIds.adapter_active_detail_action_list, parent, false)
        val holder = ActionViewHolder(view)
        // 将ViewHolder中的播放器加入列表，便于统一管理
        if (holder.player != null) {
            // Each player is recorded once per created holder; later swaps replace only its inner
            // player, so the same ActionPlayView stays in the list.
            players.add(holder.player)
        }
        return holder
    }

    override fun bindItem(holder: ActionViewHolder, item: ActionListVo) {
        // Reads workout and showSelection at bind time, so assigning a new workout only changes
        // rows bound afterwards.
        holder.bind(item, workout, showSelection, listener, dragListener)
    }

    /**
     * 动作列表ViewHolder
     *
     * 管理单个动作项的显示和交互，包括视频播放器
     */
    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 动作预览播放器
        val player = itemView.findViewById<ActionPlayView>(ViewIds.player)

        /**
         * New rows start with the factory's player, or a LottieActionPlayer when there is no
         * factory; play mode 1, the default when there is no playback config, keeps this choice.
         */
        init {
            // 初始化播放器：优先使用配置的播放器工厂
            val factory = AppConfigHolder.getInstance().playerFactory
            player.setPlayer(
                if (factory != null) factory.create(itemView.getContext())
                else LottieActionPlayer(itemView.getContext())
            )
        }

        /**
         * 绑定动作数据到视图
         *
         * @param item 动作数据
         * @param workout 训练计划（用于查找动作名称）
         * @param showSelection 是否显示删除按钮和拖拽区域
         * @param listener 点击/长按回调
         * @param dragListener 拖拽开始回调
         */
        fun bind(
            item: ActionListVo, workout: WorkoutVo, showSelection: Boolean,
            listener: ActionClickListener<ActionListVo>?, dragListener: DragStartListener?
        ) {
            val itemView: View = itemView
            val mName = itemView.findViewById<TextView>(ViewIds.play_index)
            val mCount = itemView.findViewById<TextView>(ViewIds.action_time)
            val player = itemView.findViewById<ActionPlayView>(ViewIds.player)
            val delete = itemView.findViewById<View>(ViewIds.delete)
            val touchView = itemView.findViewById<View>(ViewIds.drag_area)
            val playerLoading: View = itemView.findViewById(ViewIds.player_loading)
            val lottieCover: ImageView = itemView.findViewById(ViewIds.lottie_cover)
            val lightAnim: ImageView = itemView.findViewById(ViewIds.light_anim)
            val durationGroup = itemView.findViewById<Group>(ViewIds.duration)
            // 显示用时或次数
            mCount.setVisibility(View.VISIBLE)
            player.setVisibility(View.VISIBLE)

            // 查找动作名称
            val actionVo: ExerciseVo? = workout.exerciseVoMap.get(item.actionId)
            var name = if (actionVo != null) actionVo.name else null
            // 配置开启时在名称前显示动作ID
            if (AppConfigHolder.getInstance().showIdInName) {
                // With showIdInName on, action 12 named Squat shows as 12_Squat; when the id has
                // no entry in exerciseVoMap the name is null and the concatenation yields 12_null.
                name = item.actionId.toString() + "_" + name
            }

            TextBinder.bindText(mName, name)
            // A unit of s in any letter case shows the time through formatTime; any other unit
            // shows a count, so a time of 12 becomes x12.
            TextBinder.bindText(
                mCount,
                if ("s".equals(item.unit, true)) TextBinder.formatTime(
                    item.time
                ) else "x" + item.time
            )
            // 根据名称行数调整padding
            if (mName.getLineCount() > 1) {
                // A name wrapping to several lines gets no top padding; a single line gets
                // DensityUtil.dp(context, 2f) on top.
                mName.setPadding(0, 0, 0, 0)
            } else {
                mName.setPadding(0, DensityUtil.dp(itemView.getContext(), 2f), 0, 0)
            }

            // ---------- 播放器初始化逻辑 ----------
            val holder = this
            val currentPlayer = this.player
            // 判断模式切换：如果播放器类型不匹配，重新设置播放器
            val playbackConfig = AppConfigHolder.getInstance().playbackConfig
            val mode = if (playbackConfig != null) playbackConfig.getPlayMode() else 1
            // The old player is destroyed before the replacement is set; a factory may supply any
            // type, so the layout branch below tests the actual player type, not the mode.
            if (mode == 3 && currentPlayer.player !is GymActionPlayer) {
                currentPlayer.destroy()
                val factory = AppConfigHolder.getInstance().playerFactory
                currentPlayer.setPlayer(
                    if (factory != null) factory.create(holder.itemView.getContext())
                    else GymActionPlayer(holder.itemView.getContext())
                )
            }
            // A row already holding the wanted type keeps its player, so rebinding does not
            // recreate it.
            if (mode == 0 && currentPlayer.player !is SimplePlayer) {
                currentPlayer.destroy()
                val factory = AppConfigHolder.getInstance().playerFactory
                currentPlayer.setPlayer(
                    if (factory != null) factory.create(holder.itemView.getContext())
                    else SimplePlayer(holder.itemView.getContext())
                )
            }

            // 根据播放器类型选择加载方式
            if (player.player is GymActionPlayer) {
                // Gym模式：显示封面和白光动画
                player.setVisibility(View.INVISIBLE)
                // The player is made INVISIBLE rather than GONE so it keeps its space; the
                // duration group is hidden and the cover and loading view are shown while the
                // cover loads.
                durationGroup.setVisibility(View.GONE)
                lottieCover.setVisibility(View.VISIBLE)
                playerLoading.setVisibility(View.VISIBLE)
                // 启动白光扫过动画
                val animator =
                    WhiteLightAnimator.startWhiteLightSweep(itemView.getContext(), lightAnim)
                // 构建封面地址
                val imgUrl = ActionFrameUtils.buildActionUrl(
                    item.actionId,
                    3,
                    WorkoutResourceConfig.isRelease()
                )
                // The cover address depends on the action id, the constant 3 and the release flag;
                // the sweep animator and the three views are passed to loadActionCover.
                ActionFrameUtils.loadActionCover(
                    itemView.getContext(),
                    imgUrl,
                    animator,
                    durationGroup,
                    playerLoading,
                    lottieCover
                )
            } else {
                // 非Gym模式：直接设置动作帧
                player.setVisibility(View.VISIBLE)
                // Each branch sets all four visibilities, because a recycled row may still carry
                // the other branch's layout.
                durationGroup.setVisibility(View.VISIBLE)
                lottieCover.setVisibility(View.GONE)
                playerLoading.setVisibility(View.GONE)
                player.setFrames(WorkoutFrameMapper.getActionFrames(itemView.getContext(), item.actionId))
            }
            // ---------- 播放器初始化逻辑 ----------

            // 删除按钮和拖拽区域的显示
            delete.setVisibility(if (showSelection) View.VISIBLE else View.GONE)
            // The drag area copies the delete button's visibility, so both show or hide together
            // with showSelection.
            touchView.setVisibility(delete.getVisibility())
            // The position is read when tapped, not when bound, so it follows moves made by drag
            // sorting; a row no longer in the adapter reports RecyclerView.NO_POSITION.
            delete.onThrottledClick { listener?.onItemClick(item, holder.getAdapterPosition()) }
            // 按下拖拽区域时开始拖拽排序
            touchView.setOnTouchListener(fun(v: View, event: MotionEvent): Boolean {
                // Only ACTION_DOWN starts a drag; getActionMasked strips the pointer index bits
                // before the comparison.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener?.onDragStart(holder)
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false
            })
            this.itemView.onLongClick {
                // 长按触发回调
                listener?.onItemLongClick(item, holder.getAdapterPosition())
            }
        }
    }

    /**
     * 视图销毁时清理所有播放器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // After every recorded player is destroyed the list is cleared, so later ON_RESUME or
        // ON_PAUSE events loop over nothing until new holders are created.
        for (player in players) {
            player.destroy()
        }
        players.clear()
    }

    /**
     * 页面可见时恢复所有播放器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        for (player in players) {
            player.play()
        }
    }

    /**
     * 页面不可见时暂停所有播放器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        for (player in players) {
            player.pause()
        }
    }
}

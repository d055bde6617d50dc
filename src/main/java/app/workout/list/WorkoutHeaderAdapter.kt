/*
 * Shows a header row with the workout's action count and an add button that appears only when an
 * add listener is given. The compact flag picks the layout and also enables extra binding. In that
 * mode the tip text is replaced when the playback config is enabled. A control panel is also shown
 * or hidden by the shared panel controller's expanded state, and its close button collapses it.
 */
package app.workout.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter2
import app.config.AppConfigHolder
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import clickutils.setThrottledClickListener as onThrottledClick

/**
 * 训练计划头部列表适配器
 *
 * 显示动作数量和添加动作按钮；紧凑模式下额外处理提示文本和控制面板。
 */
class WorkoutHeaderAdapter(
    // 紧凑模式标志：决定使用哪种头部布局，并启用额外处理
    private val compact: Boolean,
    workout: WorkoutVo,
    // 添加动作点击回调
    private val onAddClick: View.OnClickListener?,
    // 关闭控制面板后触发的回调
    val onDismissClick: View.OnClickListener?
) : BaseAdapter2<String, WorkoutHeaderAdapter.HeaderViewHolder>() {

    // 训练计划数据，用于展示次数和绑定
    var workout = workout

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        val view: View = inflater.inflate(
            if (compact) LayoutIds.adapter_workout_header_compat
            else LayoutIds.adapter_workout_header,
            parent, false
        )
        return HeaderViewHolder(view)
    }

    override fun bindItem(holder: HeaderViewHolder, item: String) {
        // The String item is ignored; every header row binds from the adapter's current workout
        // and add listener.
        holder.bind(workout, onAddClick)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 绑定数据到视图
         *
         * @param workout 训练计划
         * @param listener 添加动作回调
         */
        fun bind(workout: WorkoutVo, listener: View.OnClickListener?) {
            val itemView: View = itemView

            // 添加按钮：有回调时可见
            val add = itemView.findViewById<View>(ViewIds.header_add)
            if (listener != null) {
                add.setVisibility(View.VISIBLE)
            } else {
                add.setVisibility(View.GONE)
            }
            // The throttled handler is installed even without a listener, where a tap does nothing
            // and the button is GONE.
            add.onThrottledClick { listener?.onClick(it) }

            // 动作数量文本：(动作数量)
            val mCount = itemView.findViewById<TextView>(ViewIds.count)
            // A workout of 5 actions shows (5).
            mCount.setText("(" + workout.dataList.size + ")")

            // 紧凑模式额外处理
            if (compact) {
                // 配置开启时替换提示文本
                val config = AppConfigHolder.getInstance().playbackConfig
                // Otherwise the layout's own text is kept.
                if (config != null && config.isEnabled()) {
                    val mPlaySoundSwitch = itemView.findViewById<TextView>(ViewIds.play_sound_switch)
                    mPlaySoundSwitch.setText(itemView.getContext().getText(StringIds.video_play_tips))
                }

                // 控制面板视图
                val controlPanel = itemView.findViewById<View>(ViewIds.container_control_panel)
                // 根据控制器的expanded状态决定是否可见
                val controller = AppConfigHolder.getInstance().panelController
                // A missing controller counts as collapsed, so the panel stays GONE.
                val isExpanded = controller != null && controller.getExpanded()
                controlPanel.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
                // 点击关闭按钮：隐藏面板、收起控制器并回调
                val closeSetting = itemView.findViewById<View>(ViewIds.close_setting)
                // Set up only when the inflated layout contains a close button.
                if (closeSetting != null) {
                    closeSetting.onThrottledClick { v: View ->
                        controlPanel.setVisibility(View.GONE)

                        // The controller is fetched again at tap time rather than reused from
                        // bind; the panel is hidden first, then the controller is collapsed, then
                        // onDismissClick receives the tapped view.
                        val controller = AppConfigHolder.getInstance().panelController
                        controller?.setExpanded(false)
                        // 回调点击事件（使用点击的view）
                        onDismissClick?.onClick(v)
                    }
                }
            }
        }
    }
}

/*
 * Shows a vertical list of MusicItem rows through InnerAdapter, a BaseQuickAdapter that is created
 * and attached in the constructor. For each row, convert sets the name and cover and picks a top,
 * middle or bottom background from the row's position among the data items. It then styles the row
 * by whether the item is current, selected or neither. Taps on rows that are not current go, after
 * debouncing, to the ItemSelectListener set through setOnItemSelectListener. Because rows are
 * recycled, every branch sets all the views and the click handler it touches, so no state from a
 * previous item can linger.
 */
package renrenex.heightincreaseexercise.tallerexercise.music.view

import databinding.ItemMusicSelectBinding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.media.music.utils.MusicUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ktx.clickWithDebounce

import musiccover.MusicCoverLoader
import musicmodel.MusicItem

import widget.BaseRecyclerView

import resources.ColorIds
import resources.DrawableIds
import resources.LayoutIds

class HeightMusicSelectRecyclerView : BaseRecyclerView {
    val innerAdapter: InnerAdapter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        innerAdapter = InnerAdapter(context)
        setLayoutManager(LinearLayoutManager(context))
        setAdapter(innerAdapter)
    }

    class InnerAdapter(private val context: Context) : BaseQuickAdapter<MusicItem, BaseViewHolder>(LayoutIds.item_music_select) {
        private var listener: ItemSelectListener? = null
        override fun convert(helper: BaseViewHolder, item: MusicItem) {
            // Header views count toward adapterPosition, so they are subtracted. For example, with
            // one header, adapterPosition 1 gives index 0, the first data row.
            val index = helper.adapterPosition - headerLayoutCount
            val count = data.size
            val binding = ItemMusicSelectBinding.bind(helper.itemView)

            // 设置数据
            binding.tvName.text = MusicUtils.getDisplayName(context, item)
            loadCover(binding.ivCover, item)


            // 设置分割线
            if (index == 0) {
                binding.root.setBackgroundResource(DrawableIds.bg_music_item_top)
                binding.viewTopLine.visibility = View.VISIBLE
                binding.viewBottomLine.visibility = View.GONE
            } else if (index == count - 1) {
                binding.root.setBackgroundResource(DrawableIds.bg_music_item_bottom)
                binding.viewTopLine.visibility = View.GONE
                binding.viewBottomLine.visibility = View.VISIBLE
            } else {
                binding.root.setBackgroundResource(DrawableIds.bg_music_item_middle)
                binding.viewTopLine.visibility = View.GONE
                binding.viewBottomLine.visibility = View.GONE
            }

            // 设置音乐时长和不可点击icon
            if (item.isCurrent()) {
                binding.ivState.visibility = View.GONE
                binding.viewCurrent.visibility = View.VISIBLE
                binding.tvName.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_highlight))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_highlight))
                binding.tvDuration.text = MusicUtils.formatDuration(item.duration())
            } else if (item.isSelected()) {
                binding.ivState.visibility = View.VISIBLE
                binding.ivState.setImageResource(DrawableIds.ic_music_selected)
                binding.viewCurrent.visibility = View.GONE
                binding.tvName.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_highlight))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_highlight))
                binding.tvDuration.text = MusicUtils.formatDuration(item.duration())
            } else {
                binding.ivState.visibility = View.VISIBLE
                binding.ivState.setImageResource(DrawableIds.ic_music_unselected)
                binding.viewCurrent.visibility = View.GONE
                binding.tvName.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_normal))
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, ColorIds.music_text_normal))
                binding.tvDuration.text = MusicUtils.formatDuration(item.duration())
            }

            //点击事件
            if (!item.isCurrent()) {
                binding.root.clickWithDebounce {
                    // If no listener has been set, the tap does nothing.
                    listener?.onItemSelected(item)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }

        private fun loadCover(imageView: ImageView, item: MusicItem) {
            val musicCover = MusicCoverLoader
            musicCover.load(context, item, imageView)
        }

        /**
         * Passing null removes the listener, and later taps are then ignored.
         */
        fun setOnItemSelectListener(listener: ItemSelectListener?) {
            this.listener = listener
        }
    }

    interface ItemSelectListener {
        fun onItemSelected(item: MusicItem)
    }
}

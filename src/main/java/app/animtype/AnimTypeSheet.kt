/*
 * Shows a bottom sheet where the user picks one of four animation types, each shown as a card with
 * its own looping preview player. onCreate inflates the binding and calls the overridden
 * setContentView, which attaches the sheet behavior, builds the cards in populateItems and wires
 * the close, confirm and apply buttons. Card taps change only the mutable selected field and the
 * highlight. Nothing is saved until confirm or apply compares selected with the value captured at
 * opening and writes it to AnimationSettings. The four player views are kept in fields so dismiss
 * can destroy them before the dialog closes.
 */
package app.animtype

import app.util.ContextUtil
import app.ui.binding.StatsRowBinding
import app.dialog.BaseBottomSheetDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.lifecycle.data.vo.ActionFrames
import app.action2.buildActionFrames
import app.animation.LottieActionPlayer
import app.core.DataSyncer
import app.exercise.video.GymActionPlayer
import app.motto.AnimationController
import app.motto.AnimationSettings
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.resources4.SimplePlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import extensions.setOnDebounceClick as singleClick

/**
 * 动作类型选择底部弹窗
 */
class AnimTypeSheet(
    context: Context,
    private var selected: Int,
    private val hideHeader: Boolean
) : BaseBottomSheetDialog(context) {
    
    /**
     * Callbacks to the caller: onTypeChanged fires from confirm only when the type changed, while
     * onTypeApplied fires from apply whether or not it changed.
     */
    interface AnimTypeListener {
        fun onTypeChanged(type: Int)
        fun onTypeApplied(type: Int)
    }
    
    // 数据类
    data class AnimType(
        val id: Int,        // 类型ID
        var check: Boolean  // 是否选中
    )
    
    /**
     * Set by showWithListener after the sheet is shown; it stays null if the sheet is opened with
     * plain show(), so neither callback runs.
     */
    private var listener: AnimTypeListener? = null
    /**
     * Assigned in onCreate before setContentView is called, because the overridden setContentView
     * reads it.
     */
    private lateinit var binding: StatsRowBinding
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Card roots in display order; each root's tag holds its type Int, which selectItem and
     * scrollToItemDeferred read back with an unchecked cast.
     */
    private val items = ArrayList<View>()
    // 打开弹窗时的选中类型
    private val initialSelected = selected
    
    // 动作类型列表
    private val animTypes by lazy { createAnimTypes() }
    
    // 动作View
    private lateinit var playerView0: ActionPlayView
    private lateinit var playerView1: ActionPlayView
    private lateinit var playerView2: ActionPlayView
    private lateinit var playerView3: ActionPlayView
    
    // 动作帧（懒加载）
    private val frames0Checked by lazy { makeFrames0Checked() }
    /**
     * Each frame set is built on first read, so only the sets for the types actually bound are
     * created; with cards 4, 5, 2 and 3 that is frames1Checked, frames1, frames3Checked and
     * frames3.
     */
    private val previewFrames by lazy { makePreviewFrames() }
    private val frames1Checked by lazy { makeFrames1Checked() }
    private val frames1 by lazy { makeFrames1() }
    private val frames3Checked by lazy { makeFrames3Checked() }
    private val frames3 by lazy { makeFrames3() }
    
    companion object {
        /**
         * The result of buildActionFrames is forced non-null with !!, so a null result throws on
         * the first read of the lazy property that uses it, inside bindItem.
         */
        private fun makePreviewFrames(): ActionFrames {
            return buildActionFrames(88888, 0, false)!!
        }
        
        private fun makeFrames0Checked(): ActionFrames {
            return buildActionFrames(99999, 0, true)!!
        }
        
        private fun makeFrames3(): ActionFrames {
            return buildActionFrames(99999, 3, false)!!
        }
        
        private fun makeFrames3Checked(): ActionFrames {
            return buildActionFrames(99999, 3, true)!!
        }
        
        private fun makeFrames1(): ActionFrames {
            return buildActionFrames(99999, 1, false)!!
        }
        
        private fun makeFrames1Checked(): ActionFrames {
            return buildActionFrames(99999, 1, true)!!
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StatsRowBinding.inflate(layoutInflater, null, false)
        val contentView = binding.root
        setContentView(contentView)
    }
    
    override fun onStart() {
        super.onStart()
        // Runs after setContentView has set behavior, so the sheet is put into state 3 each time
        // the dialog starts.
        behavior?.setState(3)
    }
    
    /**
     * Order matters here: super.setContentView must run first so the view has a parent for
     * setupBehavior, and populateItems needs the binding set in onCreate.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        DataSyncer.sync(StringDecoder.decode("", ""))
        setupBehavior(view)
        findViewById<View>(ResourceIds.btnClose)?.setOnClickListener { onCloseClick(it) }
        populateItems()
        // secondText is the button wired to onApplyClick, so hiding it leaves only confirm and
        // onTypeApplied cannot fire.
        if (hideHeader) {
            binding.secondText.visibility = View.GONE
        }
        binding.firstText.singleClick { onConfirmClick(it) }
        binding.secondText.singleClick { onApplyClick(it) }
    }
    
    /**
     * The four player fields are lateinit and are assigned only in populateItems, so dismiss
     * depends on setContentView having run first.
     */
    override fun dismiss() {
        playerView0.destroy()
        playerView1.destroy()
        playerView2.destroy()
        playerView3.destroy()
        super.dismiss()
    }
    
    /**
     * show() runs before the listener is stored; the listener is read only later, from the confirm
     * and apply handlers.
     */
    fun showWithListener(listener: AnimTypeListener) {
        super.show()
        this@AnimTypeSheet.listener = listener
    }
    
    /**
     * Binds one card: tags it with its type, rounds its corners, stores its player view, sets
     * spacers and highlight, starts the preview and wires the tap.
     */
    private fun bindItem(type: Int, index: Int, root: View) {
        root.tag = type
        val container = root.findViewById<ViewGroup>(ResourceIds.cardContainer)
        val leftSpacer = root.findViewById<Space>(ResourceIds.spaceStart)
        val middleSpacer = root.findViewById<Space>(ResourceIds.spaceMiddle)
        val rightSpacer = root.findViewById<Space>(ResourceIds.spaceEnd)
        val selectBackground = root.findViewById<ImageView>(ResourceIds.ivSelectBackground)
        val selectIcon = root.findViewById<ImageView>(ResourceIds.ivSelectIcon)
        val playerView = root.findViewById<ActionPlayView>(ResourceIds.actionPlayView)
        val title = root.findViewById<TextView>(ResourceIds.tvTitle)
        val description = root.findViewById<TextView>(ResourceIds.tvDescription)
        
        roundCorners(container)
        
        // Types 0 and 4 share playerView0 and types 1 and 5 share playerView1, so the cards 4, 5,
        // 2 and 3 fill all four fields once.
        when (type) {
            0, 4 -> playerView0 = playerView
            1, 5 -> playerView1 = playerView
            2 -> playerView2 = playerView
            3 -> playerView3 = playerView
        }
        
        // 设置间隔
        leftSpacer.visibility = View.GONE
        middleSpacer.visibility = View.GONE
        rightSpacer.visibility = View.GONE
        
        // The first card shows the left and middle spacers, the last shows middle and right, and
        // the others show only middle; with four types, index 3 equals animTypes.size - 1 = 3 and
        // gets middle and right.
        when (index) {
            0 -> {
                leftSpacer.visibility = View.VISIBLE
                middleSpacer.visibility = View.VISIBLE
            }
            animTypes.size - 1 -> {
                middleSpacer.visibility = View.VISIBLE
                rightSpacer.visibility = View.VISIBLE
            }
            else -> {
                middleSpacer.visibility = View.VISIBLE
            }
        }
        
        // 设置选中状态
        if (selected == type) {
            selectBackground.setBackgroundResource(DrawableRes.bgAnimTypeSelected)
            selectIcon.visibility = View.VISIBLE
        } else {
            selectBackground.setBackgroundResource(DrawableRes.bgAnimTypeNormal)
            selectIcon.visibility = View.GONE
        }
        
        // 根据类型设置播放器和内容
        when (type) {
            0 -> {
                playerView0.visibility = View.VISIBLE
                if (!playerView0.isPlaying()) {
                    playerView0.setPlayer(SimplePlayer(context))
                    playerView0.setFrames(frames0Checked); playerView0.play()
                }
                title.text = context.getString(StringRes.animTypeTitleAnimation)
                description.text = context.getString(StringRes.animTypeDescChecked)
            }
            1 -> {
                playerView1.visibility = View.VISIBLE
                if (!playerView1.isPlaying()) {
                    playerView1.setPlayer(SimplePlayer(context))
                    playerView1.setFrames(previewFrames); playerView1.play()
                }
                title.text = context.getString(StringRes.animTypeTitleAnimation)
                description.text = context.getString(StringRes.animTypeDescUnchecked)
            }
            2 -> {
                playerView2.visibility = View.VISIBLE
                if (!playerView2.isPlaying()) {
                    playerView2.setPlayer(GymActionPlayer(context))
                    playerView2.setFrames(frames3Checked); playerView2.play()
                }
                title.text = context.getString(StringRes.animTypeTitleGym)
                description.text = context.getString(StringRes.animTypeDescChecked)
            }
            3 -> {
                playerView3.visibility = View.VISIBLE
                if (!playerView3.isPlaying()) {
                    playerView3.setPlayer(GymActionPlayer(context))
                    playerView3.setFrames(frames3); playerView3.play()
                }
                title.text = context.getString(StringRes.animTypeTitleGym)
                description.text = context.getString(StringRes.animTypeDescUnchecked)
            }
            4 -> {
                playerView0.visibility = View.VISIBLE
                if (!playerView0.isPlaying()) {
                    LottieActionPlayer.Companion
                    playerView0.setPlayer(LottieActionPlayer(context))
                    playerView0.setFrames(frames1Checked); playerView0.play()
                }
                title.text = context.getString(StringRes.animTypeTitleAnimation)
                description.text = context.getString(StringRes.animTypeDescChecked)
            }
            5 -> {
                playerView1.visibility = View.VISIBLE
                if (!playerView1.isPlaying()) {
                    LottieActionPlayer.Companion
                    playerView1.setPlayer(LottieActionPlayer(context))
                    playerView1.setFrames(frames1); playerView1.play()
                }
                title.text = context.getString(StringRes.animTypeTitleAnimation)
                description.text = context.getString(StringRes.animTypeDescUnchecked)
            }
        }
        
        // A tap changes only the selection; the preview players keep running as they are.
        container.setOnClickListener { onItemClick(type, it) }
    }
    
    private fun onItemClick(type: Int, view: View?) {
        selected = type
        selectItem(type)
    }
    
    /**
     * Redraws the highlight on every card. isVisible records whether the tapped card's icon was
     * already showing, so tapping the current selection does not scroll: with card 2 selected,
     * tapping 2 again sets isVisible true and skips the scroll.
     */
    private fun selectItem(type: Int) {
        var isVisible = false
        for (item in items) {
            val itemType = item.tag as Int
            val selectBackground = item.findViewById<ImageView>(ResourceIds.ivSelectBackground)
            val selectIcon = item.findViewById<ImageView>(ResourceIds.ivSelectIcon)
            
            if (itemType == type) {
                selectBackground.setBackgroundResource(DrawableRes.bgAnimTypeSelected)
                isVisible = selectIcon.visibility == View.VISIBLE
                selectIcon.visibility = View.VISIBLE
            } else {
                selectBackground.setBackgroundResource(DrawableRes.bgAnimTypeNormal)
                selectIcon.visibility = View.GONE
            }
        }
        
        if (!isVisible) {
            scrollToItem(type)
        }
    }
    
    /**
     * Posting delays the scroll until after the current call, so the widths in
     * scrollToItemDeferred are read later, giving layout a chance to run first.
     */
    private fun scrollToItem(type: Int) {
        binding.scrollView.post {
            scrollToItemDeferred(type)
        }
    }
    
    /**
     * If no card has the type, targetIndex stays 0 and the view scrolls to the start. The first
     * card scrolls to 0, the last to containerWidth, and a middle card to half the container width
     * minus half an item width: with containerWidth 1200 and itemWidth 300 that is 600 - 150 =
     * 450. Errors are only printed.
     */
    private fun scrollToItemDeferred(type: Int) {
        try {
            var targetIndex = 0
            for (i in items.indices) {
                if (items[i].tag as Int == type) {
                    targetIndex = i
                    break
                }
            }
            
            val containerWidth = binding.container.width
            val itemWidth = ContextUtil.itemWidth(context)
            
            when (targetIndex) {
                0 -> smoothScrollToX(0, containerWidth)
                items.size - 1 -> smoothScrollToX(containerWidth, containerWidth)
                else -> {
                    val scrollX = containerWidth / 2 - itemWidth / 2
                    val scrollY = 0
                    binding.scrollView.smoothScrollTo(scrollX, scrollY)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun setupBehavior(view: View) {
        val parent = view.parent as View
        // The cast needs the content view to be attached already, so this must run after
        // super.setContentView.
        behavior = BottomSheetBehavior.from(parent)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            
            // Any drag is answered by requesting STATE_EXPANDED again, so dragging does not move
            // the sheet away from expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
        behavior?.addBottomSheetCallback(callback)
    }
    
    private fun smoothScrollToX(scrollX: Int, containerWidth: Int) {
        val scrollY = 0
        binding.scrollView.smoothScrollTo(scrollX, scrollY)
    }
    
    /**
     * Builds the cards in the fixed order 4, 5, 2 and 3 with indices 0 to 3, which match the
     * spacer rule in bindItem; items is filled in the same order, which the index lookup in
     * scrollToItemDeferred relies on.
     */
    private fun populateItems() {
        items.clear()
        
        val inflater = LayoutInflater.from(context)
        val layoutId = ResourceIds2.itemAnimType
        val item1 = inflater.inflate(layoutId, null)
        val item2 = inflater.inflate(layoutId, null)
        val item3 = inflater.inflate(layoutId, null)
        val item4 = inflater.inflate(layoutId, null)
        
        bindItem(4, 0, item1)
        bindItem(5, 1, item2)
        bindItem(2, 2, item3)
        bindItem(3, 3, item4)
        
        items.add(item1)
        items.add(item2)
        items.add(item3)
        items.add(item4)
        
        binding.container.addView(item1)
        binding.container.addView(item2)
        binding.container.addView(item3)
        binding.container.addView(item4)
        
        // A positive selected scrolls to its card, and 0 or below scrolls to the start;
        // containerWidth is read now, before the post.
        if (selected > 0) {
            scrollToItem(selected)
        } else {
            val containerWidth = binding.container.width
            binding.scrollView.post {
                scrollToStart(containerWidth)
            }
        }
    }
    
    private fun scrollToStart(containerWidth: Int) {
        smoothScrollToX(0, containerWidth)
    }
    
    /**
     * The ids here match the types bound in populateItems, and bindItem uses the size of this list
     * for its last-card spacer rule.
     */
    private fun createAnimTypes(): List<AnimType> {
        return listOf(
            AnimType(4, false),
            AnimType(5, false),
            AnimType(2, false),
            AnimType(3, false)
        )
    }
    
    private fun roundCorners(view: ViewGroup) {
        // Clips the card and its children to the outline of its background, so the player preview
        // follows the shape of the background.
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }
    
    private fun onCloseClick(view: View) {
        dismiss()
    }
    
    /**
     * An unchanged selection just closes with no callback. A changed one closes, saves the type to
     * AnimationSettings, syncs the current animation label and calls onTypeChanged.
     */
    private fun onConfirmClick(view: TextView) {
        if (initialSelected != selected) {
            dismiss()
            AnimationSettings.instance.setAnimationType(selected)
            DataSyncer.sync(StringDecoder.decode("", ""), AnimationController.instance.getAnimationLabel())
            listener?.onTypeChanged(selected)
        } else {
            dismiss()
        }
    }
    
    /**
     * Saves and syncs only when the type changed, but always closes and calls onTypeApplied with
     * the current selection.
     */
    private fun onApplyClick(view: AppCompatTextView) {
        if (initialSelected != selected) {
            AnimationSettings.instance.setAnimationType(selected)
            DataSyncer.sync(StringDecoder.decode("", ""), AnimationController.instance.getAnimationLabel())
        }
        dismiss()
        listener?.onTypeApplied(selected)
    }
}

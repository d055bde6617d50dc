/*
 * Hosts the FAQ as a dialog-style screen with a horizontal tab strip and a vertical list of
 * questions, filling in the hooks of FaqBaseActivity. initViews reads the requested tab, item and
 * flag from the launching Intent, calls loadData and wires three tap targets. setupRecyclerViews
 * builds both lists from getTabItems and getFaqItems. When a tab is selected, it also restores
 * that tab and scrolls to the selected item or tab. Tapping a tab scrolls the content to it, and
 * scrolling the content reports the fully visible range through onVisibleRangeChanged; opening and
 * finishing add transition animations.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq

import adapters.FaqContentAdapter
import adapters.FaqTabAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityFaqDialogBinding
import decor.DecorViewHelper
import extensions.setOnDebounceClick
import renrenex.heightincreaseexercise.tallerexercise.views.FixedLinearLayoutManager
import insets.applySystemBarPadding
import listeners.FaqListenerHolder
import logging.LogTags
import res.Anims
import res.Dimens
import res.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import res.ViewIds
import utils.EventLogger
import utils.LanguageUtils
import utils.ScreenUtils
import viewbinding.ActivityViewBindingProperty
import viewbinding.findRootView

/**
 * Activity that shows the FAQ tabs and their questions.
 */
class FaqDialogActivity : FaqBaseActivity() {
    private val binding: ActivityFaqDialogBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityFaqDialogBinding.bind(findRootView(activity))
    }

    private fun onCloseLayoutClicked(v: ConstraintLayout) {
        // Ignores taps that arrive after the activity is destroyed.
        if (isDestroyed) return
        EventLogger.logEvent(this, LocalStrings.resolve("", ""), LocalStrings.resolve("", ""))
        // The screen finishes and notifies the listener only when one is registered; without a
        // listener the tap only logs the event, and the screen stays open.
        if (FaqListenerHolder.getInstance().getListener() != null) {
            finish()
            FaqListenerHolder.getInstance().getListener().onActionClicked(this)
        }
    }

    private fun onLayerClicked(v: Layer) {
        // The close layer and the background both just finish the activity.
        closeDialog()
    }

    private fun onLayoutClicked(v: ConstraintLayout) {
        closeDialog()
    }

    override fun onDialogShown() {
    }

    override fun closeDialog() {
        finish()
    }

    /**
     * The header getter returns the content list and the list getter returns the tab list, so
     * base-class code that uses them gets those views.
     */
    override fun getHeaderRecyclerView(): RecyclerView = binding.contentList

    override fun getListRecyclerView(): RecyclerView = binding.tabList

    // Horizontal spacing between tabs, with the same spacing before the first one
    private class TabSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * Every tab gets spacing on its right, and only position 0 also gets it on its left; with
         * spacing 16 and three tabs, the strip has 16px before the first tab, between each pair
         * and after the last.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.right = spacing
            if (itemPosition == 0) {
                outRect.left = spacing
            }
        }
    }

    override fun setupRecyclerViews() {
        val headers = getTabItems()
        val items = getFaqItems()
        // If either list is null, nothing is set up, including the initial tab selection further
        // down.
        if (headers == null || items == null) return

        binding.tabList.let { list ->
            val rtl = !LanguageUtils.isForcedLtr(this) && LanguageUtils.isRtl(this)
            list.setLayoutManager(FixedLinearLayoutManager(this, RecyclerView.HORIZONTAL, rtl))
            list.setItemAnimator(null)
            val adapter = FaqTabAdapter(this, headers, isDialogMode()) { position -> onPageSelected(position) }
            setTabAdapter(adapter)
            list.setAdapter(adapter)

            val spacing = list.resources.getDimension(Dimens.tabSpacing).toInt()
            list.addItemDecoration(TabSpacingDecoration(spacing))
        }

        binding.contentList.let { contentList ->
            val screenWidth = ScreenUtils.getScreenWidth(this)
            // Half the screen width is added below the last item so the list can scroll past its
            // end; a 1080px-wide screen adds 540px.
            val endPadding = screenWidth / 2
            val headerBottomPadding = contentList.resources.getDimension(Dimens.sectionSpacing).toInt()

            setContentLayoutManager(LinearLayoutManager(this))
            contentList.setLayoutManager(getContentLayoutManager())
            val adapter = FaqContentAdapter(this, items, isDialogMode(), false)
            setContentAdapter(adapter)
            contentList.setAdapter(adapter)

            contentList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view)
                    // An item directly followed by an entry of view type 1 gets section spacing
                    // below it. The last item's bottom is then overwritten by endPadding, so with
                    // 10 items, position 9 gets endPadding.
                    if (pos + 1 < getFaqItems().size && getFaqItems().get(pos + 1).getViewType() == 1) {
                        outRect.bottom = headerBottomPadding
                    }
                    if (pos == getFaqItems().size - 1) {
                        outRect.bottom = endPadding
                    }
                }
            })

            contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (getContentLayoutManager() == null) return
                    // The visible range is reported only while the list is dragging or settling,
                    // not for scroll changes that happen while it is idle.
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            // Both positions can be RecyclerView.NO_POSITION (-1) when no item is
                            // fully visible, and they are passed on unchanged.
                            val startPosition = getContentLayoutManager()!!.findFirstCompletelyVisibleItemPosition()
                            val endPosition = getContentLayoutManager()!!.findLastCompletelyVisibleItemPosition()
                            onVisibleRangeChanged(startPosition, endPosition)
                        } catch (e: Throwable) {
                            // A failure here is logged and does not escape the scroll callback.
                            Log.e(LogTags.tag(), LocalStrings.resolve("", ""), e)
                        }
                    }
                }
            })
        }

        // A negative selected tab skips restoring the selection; otherwise a non-negative selected
        // item takes precedence over the tab for the initial scroll.
        if (getSelectedTab() >= 0) {
            val headerAdapter = getTabAdapter()
            headerAdapter?.setSelectedPosition(getSelectedTab())
            setCurrentTab(getSelectedTab())
            if (getSelectedItem() >= 0) {
                scrollToItem(getSelectedItem())
            } else {
                scrollToTab(getSelectedTab())
            }
        }
    }

    private fun onPageSelected(position: Int) {
        // Scrolls the content first, then marks the tab as current.
        scrollToTab(position)
        setCurrentTab(position)
    }

    override fun getLayoutResId(): Int {
        // Edge-to-edge is enabled as a side effect of supplying the layout id.
        enableEdgeToEdge()
        return LayoutIds.faqDialogActivity
    }

    override fun initViews() {
        applySystemBarPadding(findViewById<View>(ViewIds.faqRoot))
        // Missing extras default to -1 for the tab and the item, and to false for the flag.
        setRequestedTab(intent.getIntExtra(LocalStrings.resolve("", ""), -1))
        setRequestedItem(intent.getIntExtra(LocalStrings.resolve("", ""), -1))
        setRequestedFlag(intent.getBooleanExtra(LocalStrings.resolve("", ""), false))
        loadData()
        binding.actionLayout.setOnDebounceClick { onCloseLayoutClicked(it) }
        binding.closeLayer.setOnDebounceClick { onLayerClicked(it) }
        binding.backgroundLayout.setOnDebounceClick { onLayoutClicked(it) }

        val root = window.decorView
        // The decor view is cast to ViewGroup for DecorViewHelper.attach.
        DecorViewHelper.attach(this, this, root as ViewGroup)
    }

    override fun onBackPressedHook() {
    }

    override fun finish() {
        super.finish()
        // The close animation runs on every finish, including those from closeDialog and the
        // action layout.
        overridePendingTransition(Anims.closeEnter, Anims.closeExit)
    }

    companion object {
        /**
         * Launches the FAQ host Activity.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, FaqDialogActivity::class.java))
            // The open animation is applied to the calling activity right after it starts this
            // one.
            activity.overridePendingTransition(Anims.openEnter, Anims.openExit)
        }
    }
}

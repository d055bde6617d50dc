/*
 * Shows a FAQ screen with a horizontal category strip above a vertical list of entries, built on
 * the hooks of FaqBaseActivity. start() packs a category index, an entry index and a style flag
 * into the intent. readIntentAndSetup reads them back, applies the alternate look, builds the
 * lists and wires the action button. setupLists creates both adapters and their spacing, plus a
 * scroll listener that reports the fully visible entry range back to the base class.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource2.StringDecoder as LocalStrings
import app.R
import clickutils.setThrottledClickListener
import databinding.ActivityHeightFaqBinding
import faqlist.FaqCategoryAdapter
import faqlist.FaqEntryAdapter
import handler.ActionHandlerRegistry
import renrenex.heightincreaseexercise.tallerexercise.views.FixedLinearLayoutManager
import insets.applySystemBarInsets
import insets.setupSystemBars
import viewbinding.ActivityViewBindingProperty
import uihelper.WindowDecorator
import util.EventLogger
import util.LayoutDirectionHelper
import util.ScreenHelper

class HeightFaqActivity : FaqBaseActivity() {

    /**
     * Resolved through BindingFactory, which binds the activity's root view, so it can only be
     * used once the content view is set.
     */
    private val binding: ActivityHeightFaqBinding by ActivityViewBindingProperty(BindingFactory())

    override fun applyInsets() {
        applySystemBarInsets(findViewById(R.id.insets_target))
    }

    override fun setupToolbar() {
        supportActionBar?.apply {
            setTitle(R.string.faq_title)
            setDisplayHomeAsUpEnabled(true)

        }
    }

    override fun closeScreen() {
        // The close animations are set after finish, mirroring the open animations that start
        // uses.
        finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    override fun getPrimaryList(): RecyclerView {
        return binding.faqList

    }

    override fun getSecondaryList(): RecyclerView {
        return binding.categoryList

    }

    /**
     * Handles a category tap from FaqCategoryAdapter: the tapped index goes to the base class
     * scroll setter first, then to the selection setter.
     */
    private fun onItemSelected(secondaryIndex: Int) {
        setSecondaryScrollPosition(secondaryIndex)
        setSecondarySelection(secondaryIndex)
    }

    override fun setupLists() {
        // Both item lists must be loaded; if either is null, neither list gets a layout manager,
        // adapter or listener.
        val secondary = secondaryItems ?: return
        val primary = primaryItems ?: return
        val secondaryRecyclerView = binding.categoryList
        // The strip lays out in reverse only when the layout is right-to-left and left-to-right is
        // not forced.
        secondaryRecyclerView.layoutManager = FixedLinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            !LayoutDirectionHelper.isLtrForced(this) && LayoutDirectionHelper.isRtl(this)
        )

        // With no item animator, selection changes redraw in place without the default change
        // animation.
        secondaryRecyclerView.itemAnimator = null
        val secondaryAdapter = FaqCategoryAdapter(this, secondary, isAltStyle) {
            this@HeightFaqActivity.onItemSelected(it)
        }
        this.secondaryAdapter = secondaryAdapter
        secondaryRecyclerView.adapter = secondaryAdapter
        val spacingPx = secondaryRecyclerView.resources.getDimension(
            R.dimen.faq_category_spacing
        ).toInt()
        secondaryRecyclerView.addItemDecoration(SpacingItemDecoration(spacingPx))

        val primaryRecyclerView = binding.faqList
        // Half the screen height as bottom padding on the last entry lets it scroll up well past
        // the bottom edge, so a 2000 px tall screen gives 1000 px.
        val bottomPaddingSmall = ScreenHelper.getScreenHeight(this) / 2
        val bottomPaddingLarge =
            primaryRecyclerView.resources.getDimension(R.dimen.faq_section_spacing).toInt()
        primaryLayoutManager = LinearLayoutManager(this)
        primaryRecyclerView.layoutManager = primaryLayoutManager
        val primaryAdapter = FaqEntryAdapter(this, primary, isAltStyle, false)
        this.primaryAdapter = primaryAdapter
        primaryRecyclerView.adapter = primaryAdapter
        primaryRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Extra space below a row when the next row has type 1
                if (position + 1 < this@HeightFaqActivity.primaryItems.size &&
                    this@HeightFaqActivity.primaryItems.get(position + 1).getViewType() == 1
                ) {
                    // With 5 entries where entry 3 has view type 1, entry 2 gets
                    // bottomPaddingLarge, and entry 4, the last, gets bottomPaddingSmall from the
                    // check below.
                    outRect.bottom = bottomPaddingLarge
                }
                if (position == this@HeightFaqActivity.primaryItems.size - 1) { // Last row test
                    outRect.bottom = bottomPaddingSmall
                }
            }
        })
        primaryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled while idle, for example after a layout pass.
                // Those calls are ignored, as is a missing layout manager, so only drag or fling
                // movement reports a range.
                if (this@HeightFaqActivity.primaryLayoutManager == null || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                try {
                    // Only fully shown rows count, and either value can be
                    // RecyclerView.NO_POSITION (-1) when no row is completely visible.
                    val first = this@HeightFaqActivity.primaryLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                    val last = this@HeightFaqActivity.primaryLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    this@HeightFaqActivity.onVisibleRangeChanged(
                        first, last
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })

        // A negative category index, which is the intent default, skips the initial selection.
        // Otherwise the strip is marked, and the entry list is positioned by primaryIndex when it
        // is given, else by the category.
        if (secondaryIndex >= 0) {
            this.secondaryAdapter?.setSelectedPosition(secondaryIndex)

            setSecondarySelection(secondaryIndex)

            if (primaryIndex >= 0) {
                setPrimaryScrollPosition(primaryIndex)
            } else {
                setSecondaryScrollPosition(secondaryIndex)
            }
        }

    }

    override fun onEmptyHook() {
    }

    override fun getLayoutId(): Int {
        // System bar setup runs here as a side effect, each time the base class asks for the
        // layout id.
        setupSystemBars(this)
        return R.layout.activity_height_faq
    }

    override fun readIntentAndSetup() {

        // Both indexes default to -1 and the style flag to false when the extras are missing, and
        // the keys must match the ones written in start.
        secondaryIndex =
            intent.getIntExtra(
                LocalStrings.decode("", ""), -1
            )
        primaryIndex =
            intent.getIntExtra(
                LocalStrings.decode("", ""), -1
            )
        isAltStyle =
            intent.getBooleanExtra(
                LocalStrings.decode("", ""), false
            )


        // The alternate style recolors the background and the action button before the lists are
        // initialised.
        if (isAltStyle) {
            binding.contentRoot.setBackgroundColor(resources.getColor(R.color.faq_alt_background))
            binding.actionButton.setBackgroundResource(R.drawable.faq_alt_button_background)
        }
        initLists()

        binding.actionButton.setThrottledClickListener {
            // Throttled taps can still arrive after the activity is destroyed, and those are
            // dropped before logging.
            if (isDestroyed) {
                return@setThrottledClickListener
            }
            EventLogger.log(
                this@HeightFaqActivity, LocalStrings.decode(
                    "", ""
                ), LocalStrings.decode("", "")
            )
            // The handler is optional: with none registered, a tap only logs the event.
            if (ActionHandlerRegistry.getInstance().getHandler() != null) {
                ActionHandlerRegistry.getInstance().getHandler().onAction(this@HeightFaqActivity)
            }
        }

        WindowDecorator.attach(this, this, window.decorView as ViewGroup)
    }


    companion object {
        /**
         * Puts the three values under the keys that readIntentAndSetup reads, then starts the
         * screen with the open animations. Pass -1 for either index to leave it unset.
         */
        fun start(activity: Activity, secondaryIndex: Int, primaryIndex: Int, altStyle: Boolean) {
            val start = Intent(activity, HeightFaqActivity::class.java)
            start.putExtra(
                LocalStrings.decode("", ""), secondaryIndex
            )
            start.putExtra(
                LocalStrings.decode("", ""), primaryIndex
            )
            start.putExtra(
                LocalStrings.decode("", ""), altStyle
            )
            activity.startActivity(start)
            activity.overridePendingTransition(
                R.anim.open_enter, R.anim.open_exit
            )
        }
    }
}

/*
 * Shows a slide-up panel for one exercise taken from a list of actions. The user can page between
 * actions, watch or read about the exercise, and step its count or duration up and down before
 * reporting the value to the host activity. Arguments from the companion factory are read in
 * onCreate. onCreateView binds views and calls bindCurrentAction, which loads the exercise, resets
 * the value, sets button visibility and rebuilds the two-page pager and its tabs; onViewCreated
 * then slides the panel in. Navigation clicks change currentPosition and call bindCurrentAction
 * again, and closing goes through dismissWithAnimation, which slides out and pops the back stack.
 */
package exercise

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.cytevex.widget.ActionPlayView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.data.ExerciseVo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.data.vo.ActionListVo
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import analytics.Analytics2
import app.animation.LottieActionPlayer
import app.resources2.ColorIds
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.google.android.material.tabs.TabLayout
import com.obrobex.userdefineplan.utils.ActionFrameUtils
import com.obrobex.userdefineplan.utils.TabStyler
import com.obrobex.userdefineplan.utils.WorkoutFrameMapper
import app.config.AppConfigHolder
import display.DensityUtil
import textformat.TextBinder
import touch.RepeatTouchListener
import videodialog.InfoDialog
import videodialog.InfoDialogOptions

import java.util.concurrent.TimeUnit

/**
 * The suppression covers the whole class, which calls deprecated APIs such as Resources.getColor
 * and Bundle.getSerializable(String).
 */
@Suppress("DEPRECATION")
class ExerciseInfoFragment : Fragment(), View.OnClickListener {
    private lateinit var secondaryLayout: LinearLayout

    private lateinit var prevButton: ImageView

    private lateinit var nextButton: ImageView

    private lateinit var pageIndexText: TextView

    private lateinit var pageCountText: TextView

    /**
     * Read from the arguments; when false, updateNavigationState makes both arrows unclickable
     * with fixed icons instead of tracking the position.
     */
    private var showNavigation: Boolean = false

    /**
     * Inflated with no parent in bindViews and added to the ViewPager by PageAdapter as page 1.
     */
    private lateinit var infoPage: View

    /**
     * Page 0 of the pager; it holds the action player view.
     */
    private lateinit var playPage: View

    /**
     * Lives inside infoPage and is the group the InfoDialog is shown into.
     */
    private lateinit var dialogContainer: ViewGroup

    private lateinit var decrementButton: TextView

    private lateinit var incrementButton: TextView

    private lateinit var startButton: TextView

    private lateinit var endButton: TextView

    private lateinit var bottomLayout: LinearLayout

    /**
     * Non-null while an InfoDialog is open; showInfoDialog does nothing while it is set, so it
     * must be cleared by dismissInfoDialog or resetInfoDialog before another dialog can open.
     */
    private var infoDialog: InfoDialog? = null

    private lateinit var footerView: View

    /**
     * Set to true after show() commits and back to false after a successful removal; isShownNow
     * reads it.
     */
    private var isShown: Boolean = false

    /**
     * Amount added or removed per step: 5 for timed exercises and 1 otherwise, doubled in
     * changeValue for alternating exercises.
     */
    private var stepValue: Int = 1

    private lateinit var actionTypeText: TextView

    private lateinit var actionButton: TextView

    /**
     * Backing list for PageAdapter, refilled by setupPager on each bind.
     */
    private val pageViews: ArrayList<View> = ArrayList()

    private val pagerAdapter: PageAdapter = PageAdapter()

    private lateinit var viewPager: ViewPager

    private lateinit var tabLayout: TabLayout

    /**
     * 0 while the play page is selected and 1 while the info page is selected; resetInfoDialog
     * sets it back to 0.
     */
    private var pageState: Int = 0

    private lateinit var dialogLayout: ConstraintLayout

    /**
     * Blocks a second slide-out from starting while one is running; it is cleared when the
     * animation ends.
     */
    private var isDismissing: Boolean = false

    /**
     * The host activity when it implements SaveListener, otherwise null, in which case saves are
     * not reported.
     */
    private var saveListener: SaveListener? = null

    private var actionList: ArrayList<ActionListVo>? = null

    /**
     * Both currentAction and selectedAction are set to the same list entry in bindCurrentAction.
     */
    private var currentAction: ActionListVo? = null

    private var selectedAction: ActionListVo? = null

    /**
     * Looked up by the current action's id in loadExercise; when the lookup yields null, the steps
     * that need an exercise are skipped.
     */
    private var exercise: ExerciseVo? = null

    private lateinit var nameText: TextView

    private lateinit var introduceText: TextView

    private lateinit var videoButton: LinearLayout

    private var actionPlayView: ActionPlayView? = null

    private var screenWidth: Int = 0

    private var currentPosition: Int = 0

    private lateinit var scrollView: ScrollView

    private var decreaseTouchArea: View? = null

    private var increaseTouchArea: View? = null

    private var timesText: TextView? = null

    /**
     * The value being edited, in the exercise's units. For alternating exercises it holds the
     * doubled total, and updateValueText shows half of it.
     */
    private var currentValue: Int = 0

    /**
     * The action's original value. Comparing it with currentValue decides the text colour and
     * which buttons updateButtonsVisibility shows.
     */
    private var targetValue: Int = 0

    /**
     * 3600 when the unit is "s", 1000 otherwise; changeValue clamps increases to it.
     */
    private var maxValue: Int = 0

    /**
     * Set by loadExercise and then doubled for alternating exercises in bindExerciseValues, so
     * those two must run in that order.
     */
    private var minValue: Int = 1

    private var isStretch: Boolean = false

    private var closeView: View? = null

    /**
     * 0 shows the start and action buttons; any other value shows the end button, secondary layout
     * and footer and turns on the edited-value button logic.
     */
    private var fromSource: Int = 0

    /**
     * Posted so the animation starts after the current layout pass; called from onViewCreated.
     */
    private fun startEnterAnimation() {
        dialogLayout.post { runEnterAnimation(this) }
    }

    /**
     * Setting y to the screen height puts the panel below the visible area, and animating
     * translationY to 0 over 300 ms brings it back to its laid-out position. The listener is
     * removed at the end so the view's shared animator does not call it for later animations. The
     * isAdded check skips the work when the fragment was detached before the posted call ran.
     */
    private fun runEnterAnimation(f: ExerciseInfoFragment) {
        if (!f.isAdded) return
        val activity = f.activity!!
        val startY = DensityUtil.screenHeight(activity)
        val view = f.dialogLayout
        view.y = startY
        view.visibility = View.VISIBLE
        view.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    f.dialogLayout.animate().setListener(null)
                }
            })
            .start()
    }

    /**
     * Clamps currentPosition into 0..size-1 and picks the arrow icons. Example: with 5 actions at
     * position 4, next gets the end-of-list icon with a transparent background and the method
     * returns early; at position 0, prev gets its start-of-list icon instead. actionList must be
     * non-null here.
     */
    private fun updateNavigationButtons() {
        if (currentPosition <= 0) {
            currentPosition = 0
            prevButton.setImageResource(DrawableIds.drawableId2131231826)
            prevButton.setBackgroundResource(android.R.color.transparent)
        } else {
            prevButton.setImageResource(DrawableIds.drawableId2131231825)
        }
        val position = currentPosition
        val list = actionList!!
        if (position >= list.size - 1) {
            currentPosition = actionList!!.size - 1
            nextButton.setImageResource(DrawableIds.drawableId2131231824)
            nextButton.setBackgroundResource(android.R.color.transparent)
            return
        }
        nextButton.setImageResource(DrawableIds.drawableId2131231823)
    }

    /**
     * Exceptions from removal are printed and not rethrown; isShown stays true when closeFragment
     * throws.
     */
    private fun removeFragmentSafely() {
        try {
            closeFragment()
            isShown = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The two pager pages are inflated without a parent so PageAdapter can attach them later, and
     * the player view is found in playPage. The remaining views come from the panel's root view.
     * The player is created here, before bindCurrentAction asks ActionFrameUtils to play frames
     * into it.
     */
    private fun bindViews(view: View) {
        infoPage = LayoutInflater.from(context).inflate(LayoutIds.layoutId2131558865, null)
        playPage = LayoutInflater.from(context).inflate(LayoutIds.layoutId2131558864, null)
        dialogContainer = infoPage.findViewById(ViewIds.viewId2131362756)
        nameText = view.findViewById(ViewIds.viewId2131364041)
        introduceText = view.findViewById(ViewIds.viewId2131363925)
        scrollView = view.findViewById(ViewIds.viewId2131363486)
        videoButton = view.findViewById(ViewIds.viewId2131363078)
        decreaseTouchArea = view.findViewById(ViewIds.viewId2131362889)
        increaseTouchArea = view.findViewById(ViewIds.viewId2131362896)
        timesText = view.findViewById(ViewIds.viewId2131363994)
        closeView = view.findViewById(ViewIds.viewId2131362862)
        secondaryLayout = view.findViewById(ViewIds.viewId2131363062)
        pageIndexText = view.findViewById(ViewIds.viewId2131364003)
        pageCountText = view.findViewById(ViewIds.viewId2131364004)
        nextButton = view.findViewById(ViewIds.viewId2131362137)
        decrementButton = view.findViewById(ViewIds.viewId2131362145)
        incrementButton = view.findViewById(ViewIds.viewId2131362144)
        startButton = view.findViewById(ViewIds.viewId2131362143)
        endButton = view.findViewById(ViewIds.viewId2131362122)
        closeView = view.findViewById(ViewIds.viewId2131362862)
        bottomLayout = view.findViewById(ViewIds.bottomLayout)
        actionPlayView = playPage.findViewById(ViewIds.viewId2131361920)
        // a player supplied by the host app takes precedence over the built-in one
        val player = if (AppConfigHolder.get().playerFactory != null) {
            val factory = AppConfigHolder.get().playerFactory!!
            val activity = activity!!
            factory.create(activity)
        } else {
            LottieActionPlayer(activity!!)
        }
        actionPlayView?.setPlayer(player)
        actionButton = view.findViewById(ViewIds.viewId2131362119)
        prevButton = view.findViewById(ViewIds.viewId2131362140)
        nextButton = view.findViewById(ViewIds.viewId2131362137)
        tabLayout = view.findViewById(ViewIds.viewId2131363667)
        viewPager = view.findViewById(ViewIds.viewId2131364144)
        actionTypeText = view.findViewById(ViewIds.viewId2131364010)
        footerView = view.findViewById(ViewIds.viewId2131364146)
        // A tap on the area outside the panel closes it with the slide-out animation.
        view.findViewById<View>(ViewIds.outsideArea)
            .setOnClickListener(View.OnClickListener { dismissWithAnimation() })
    }

    /**
     * Slides the panel down by the screen height over 300 ms, then clears the animator listener
     * and removes the fragment. Repeated calls during the slide return at once because of
     * isDismissing. It needs an attached activity for the screen height.
     */
    fun dismissWithAnimation() {
        if (isDismissing) return
        isDismissing = true
        val animator = dialogLayout.animate()
        val activity = activity!!
        animator.translationY(DensityUtil.screenHeight(activity))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    try {
                        isDismissing = false
                        val view = dialogLayout
                        view.animate().setListener(null)
                        removeFragmentSafely()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).setDuration(300).start()
    }

    /**
     * Runs right after loadExercise. It doubles the floor for alternating exercises to match the
     * doubled step; for example, a timed alternating exercise gets a minimum of 10 * 2 = 20
     * seconds. It resets both currentValue and targetValue to the action's time, so unsaved edits
     * are dropped when the action changes, and it attaches touch listeners that call changeValue.
     */
    private fun bindExerciseValues() {
        if (!isAdded) {
            return
        }
        if (currentAction != null && exercise != null) {
            val min = minValue
            minValue = min * (if (exercise!!.alternation) 2 else 1)
            currentValue = currentAction!!.time
            targetValue = currentValue
            // timed exercises may go up to one hour (in seconds)
            maxValue = if (TextUtils.equals(exercise!!.unit, "s")) TimeUnit.HOURS.toSeconds(1L).toInt() else 1000
            updateValueText()
            decreaseTouchArea!!.visibility = View.VISIBLE
            increaseTouchArea!!.visibility = View.VISIBLE
            decreaseTouchArea!!.setOnTouchListener(RepeatTouchListener(400, 100) { changeValue(false) })
            increaseTouchArea!!.setOnTouchListener(RepeatTouchListener(400, 100) { changeValue(true) })
        }
    }

    /**
     * Runs on every bindCurrentAction. Screens 320 dp wide or narrower get the smaller tab text
     * size. The tab bar is hidden when the exercise or its videoUrl is null. The styling that
     * needs the created tabs is posted to the main looper so it runs after setupWithViewPager has
     * built them.
     */
    private fun setupTabs() {
        val dimensionPixelSize = resources.getDimensionPixelSize(DimenIds.dimenId2131165743)
        val context = context!!
        val context1 = this.context!!
        // narrow screens get the smaller tab text size
        val textSize = if (DensityUtil.pxToDp(context, DensityUtil.screenWidth(context1)) <= 320.0f) {
            resources.getDimensionPixelSize(DimenIds.dimenId2131165731)
        } else dimensionPixelSize

        TabStyler.setTabTextSize(textSize.toFloat())
        if (exercise?.videoUrl == null) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }

        val layout = tabLayout
        // Existing listeners are removed first; otherwise each rebind would add another copy.
        layout.clearOnTabSelectedListeners()
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isAdded) {
                    return
                }
                TabStyler.styleSelectedTab(activity!!, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (!isAdded) {
                    return
                }
                TabStyler.styleUnselectedTab(activity!!, tab)
            }
        })
        val layout1 = tabLayout
        layout1.setupWithViewPager(viewPager)
        Handler(Looper.getMainLooper()).post(Runnable { selectTabAfterLayout(this) })
    }

    /**
     * Skipped when the fragment has lost its activity or is detached by the time the posted
     * runnable runs.
     */
    private fun selectTabAfterLayout(f: ExerciseInfoFragment) {
        if (f.activity != null && f.isAdded) {
            val activity = f.activity
            TabStyler.setupTabs(activity, f.tabLayout, 0)
        }
    }

    /**
     * Page 0 is the play page and page 1 the info page. Selecting page 1 opens the info dialog on
     * demand, and returning to page 0 refreshes a dialog that is already open. Old page-change
     * listeners are cleared because this runs on every bind.
     */
    private fun setupPager() {
        pageViews.clear()
        pageViews.add(playPage)
        pageViews.add(infoPage)
        viewPager.adapter = pagerAdapter
        val activity = activity!!
        // Leaves a 16 dp gap between the two pages.
        viewPager.pageMargin = DensityUtil.dpToPx(activity, 16.0f)
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {
            }

            override fun onPageScrolled(i: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    pageState = 0
                    val dialog = infoDialog
                    if (dialog != null) {
                        dialog.refresh()
                    }
                } else {
                    pageState = 1
                    showInfoDialog()
                }
            }
        })
    }

    /**
     * Opens at most one dialog at a time and requires exercise to be non-null. The dialog draws
     * into dialogContainer on the info page. When it reports an error, resetInfoDialog closes it
     * and clears the field, so selecting page 1 again can open a fresh one.
     */
    private fun showInfoDialog() {
        if (!isAdded || activity == null) {
            return
        }
        if (infoDialog != null) {
            return
        }
        val activity = requireActivity()
        val id = exercise!!.id
        val videoUrl = exercise!!.videoUrl
        val dialog = InfoDialog(activity, id, videoUrl, "CustomPlan_InfoDialog")
        infoDialog = dialog
        val group = dialogContainer
        val optionsActivity = requireActivity()
        dialog.show(group, InfoDialogOptions(optionsActivity), object : InfoDialog.Callback {
            override fun onError(message: String) {
                resetInfoDialog()
            }

            override fun onStateChanged(state: Int) {
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Uses one colour while the value equals the original and another once it has been edited.
     * Timed exercises are formatted as durations from milliseconds (currentValue * 1000).
     * Alternating counts show half the total; for example, 20 shows "10". The time check comes
     * first, so a timed alternating exercise shows its full duration. With no exercise, the text
     * is empty.
     */
    private fun updateValueText() {
        if (currentValue == targetValue) {
            val view = timesText
            view!!.setTextColor(resources.getColor(ColorIds.colorId2131099697))
        } else {
            val view = timesText
            view!!.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    ColorIds.colorId2131099744
                )
            )
        }
        val ex = exercise
        val s: String =
            if (ex != null) {
                if (ex.isTimeExercise()) {
                    TextBinder.formatDuration(currentValue * 1000L)
                } else if (ex.alternation) {
                    (currentValue / 2).toString()
                } else {
                    currentValue.toString()
                }
            } else ""
        val view = timesText
        view!!.text = s
    }

    /**
     * Timed exercises get one label. Counted alternating exercises get the counted label followed
     * by a second string in parentheses, and other counted exercises get the counted label alone.
     */
    private fun updateTypeText() {
        if (!isAdded) return
        val ex = exercise ?: return
        if (ex.isTimeExercise()) {
            val view = actionTypeText
            val context = activity
            view.text = context!!.getString(StringIds.stringId2131886757)
            return
        } else if (ex.alternation) {
            val view = actionTypeText
            val context = activity
            val string = context!!.getString(StringIds.stringId2131886771)
            val context1 = activity
            view.text = string + "(" + context1!!.getString(StringIds.stringId2131886782) + ")"
        } else {
            val view = actionTypeText
            val context = activity
            view.text = context!!.getString(StringIds.stringId2131886771)
        }
        return
    }

    /**
     * Hides every action button first so nothing visible is carried over from the previous action,
     * then shows the set that fromSource selects and registers this fragment as the click listener
     * for all of them.
     */
    private fun updateViewVisibility() {
        if (!isAdded) {
            return
        }
        actionButton.visibility = View.GONE
        startButton.visibility = View.GONE
        incrementButton.visibility = View.GONE
        decrementButton.visibility = View.GONE
        closeView!!.visibility = View.GONE
        endButton.visibility = View.GONE
        secondaryLayout.visibility = View.GONE
        footerView.visibility = View.GONE
        if (fromSource == 0) {
            startButton.visibility = View.VISIBLE
            actionButton.visibility = View.VISIBLE
            actionButton.setText(StringIds.stringId2131886753)

        } else {
            endButton.visibility = View.VISIBLE
            secondaryLayout.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
        }
        actionButton.setOnClickListener(this)
        startButton.setOnClickListener(this)
        incrementButton.setOnClickListener(this)
        decrementButton.setOnClickListener(this)
        closeView!!.setOnClickListener(this)
        endButton.setOnClickListener(this)
    }

    /**
     * Maps the current action's id to an exercise through WorkoutFrameMapper. It then sets the
     * step and floor (timed: step 5, min 10; counted: step 1, min 1), starts the frame animation
     * and binds the texts. The page counter is 1-based: position 2 in a list of 5 shows "3" and
     * "/5". The video button is hidden when the URL is null or empty. When no exercise matches,
     * exercise becomes null and the views keep their previous contents.
     */
    private fun loadExercise() {
        if (!isAdded) {
            return
        }
        if (currentAction != null) {
            val activity = activity!!
            val map = WorkoutFrameMapper.getExerciseMapWithUnit(activity)
            val vo = map[currentAction!!.actionId]
            exercise = vo
            if (vo != null) {
                if (vo.isTimeExercise()) {
                    stepValue = 5
                    minValue = 10
                } else {
                    stepValue = 1
                    minValue = 1
                }
                ActionFrameUtils
                    .playActionFrames(
                        this,
                        actionPlayView,
                        currentAction!!.actionId
                    )
                TextBinder.bindText(nameText, exercise!!.name)
                TextBinder.bindText(introduceText, exercise!!.introduce)
                TextBinder.bindText(pageIndexText, "" + (currentPosition + 1))
                val view = pageCountText
                TextBinder.bindText(view, "/" + actionList!!.size)
                videoButton.setOnClickListener(this)
                nextButton.setOnClickListener(this)
                prevButton.setOnClickListener(this)
                if (TextUtils.isEmpty(exercise!!.videoUrl)) {
                    videoButton.visibility = View.GONE
                } else {
                    videoButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does nothing when fromSource is 0. Once the value has been edited, it shows decrementButton
     * and incrementButton and hides the end button, secondary layout and footer. In onClick,
     * decrementButton's id saves and incrementButton's id restores the original value.
     */
    private fun updateButtonsVisibility() {
        if (fromSource == 0) return
        // save/reset are only offered once the value differs from the original
        if (currentValue == targetValue) {
            decrementButton.visibility = View.GONE
            incrementButton.visibility = View.GONE
            secondaryLayout.visibility = View.VISIBLE
            endButton.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            return
        }
        decrementButton.visibility = View.VISIBLE
        incrementButton.visibility = View.VISIBLE
        secondaryLayout.visibility = View.GONE
        endButton.visibility = View.GONE
        footerView.visibility = View.GONE
    }

    /**
     * When navigation is shown, this clamps the position and sets the icons through
     * updateNavigationButtons; bindCurrentAction calls that again afterwards.
     */
    private fun updateNavigationState() {
        if (!showNavigation) {
            prevButton.isClickable = false
            prevButton.setImageResource(DrawableIds.drawableId2131231825)
            nextButton.isClickable = false
            nextButton.setImageResource(DrawableIds.drawableId2131231823)
        } else {
            updateNavigationButtons()
        }
    }

    /**
     * Releases the open dialog and clears the field; it does nothing when no dialog is open.
     * Navigation calls it so the next action gets a fresh dialog.
     */
    protected fun dismissInfoDialog() {
        val dialog = infoDialog
        if (dialog != null) {
            dialog.release()
            infoDialog = null
        }
    }

    /**
     * Pops the back-stack entry that show() added, after releasing the info dialog.
     */
    fun closeFragment() {
        dismissInfoDialog()
        val manager: FragmentManager = parentFragmentManager
        manager.popBackStack()
    }

    /**
     * The listener is taken from the fragment's activity rather than from the context parameter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SaveListener) {
            saveListener = activity as SaveListener
        }
    }

    /**
     * Reads the keys written by newInstance. Without arguments, actionList stays null and
     * bindCurrentAction does nothing.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            val serializable = args.getSerializable("arg_action_list") as ArrayList<ActionListVo>
            actionList = serializable
            currentPosition = args.getInt("arg_current_position")
            isStretch = args.getBoolean("arg_is_stretch")
            fromSource = args.getInt("arg_from")
            showNavigation = args.getBoolean("arg_show_navigation_button")
        }
    }

    /**
     * Rebinds everything for actionList[currentPosition] and does nothing when the position is out
     * of range, for example position 3 in a list of 3. The order matters: loadExercise sets
     * exercise, step and floor before bindExerciseValues uses them, and updateViewVisibility
     * resets the buttons before the navigation state is applied. At the end, the configured result
     * callback, if any, gets the exercise id, or null.
     */
    fun bindCurrentAction() {
        if (!isAdded) {
            return
        }
        val list = actionList
        if (list != null) {
            if (currentPosition < list.size) {
                val listVo = list[currentPosition]
                currentAction = listVo
                selectedAction = listVo
                loadExercise()
                bindExerciseValues()
                updateViewVisibility()
                updateNavigationState()
                scrollView.setBackgroundResource(DrawableIds.drawableId2131231814)
                closeView!!.setOnClickListener(this)
                // Screens 480 px wide or narrower keep the scrollbar visible instead of fading it.
                if (resources.displayMetrics.widthPixels <= 480) {
                    scrollView.isScrollbarFadingEnabled = false
                }
                // Each newly bound action starts scrolled to the top.
                scrollView.scrollTo(0, 0)
                if (showNavigation) {
                    updateNavigationButtons()
                }
                updateTypeText()
                setupPager()
                setupTabs()
                val callback = AppConfigHolder.get().resultCallback
                if (callback != null) {
                    val current = exercise
                    callback.onProgress(current?.id)
                }
            }
        }
    }

    /**
     * The panel's height fraction is 0.95 on screens 800 px tall or shorter and 0.9 otherwise.
     * bindViews must run before bindCurrentAction because the latter reads the lateinit views it
     * sets.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        screenWidth = widthPixels
        val heightPercent = if (heightPixels <= 800) {
            0.95f
        } else {
            0.9f
        }

        val view = LayoutInflater.from(activity).inflate(LayoutIds.layoutId2131558862, group, false)
        val layout = view.findViewById<ConstraintLayout>(ViewIds.viewId2131363068)
        dialogLayout = layout
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentHeight = heightPercent
        bindViews(view)
        bindCurrentAction()
        return view
    }

    /**
     * Releases the player view and any open info dialog before the fragment is destroyed.
     */
    override fun onDestroy() {
        actionPlayView?.destroy()
        dismissInfoDialog()
        super.onDestroy()
    }

    /**
     * Lets a caller test and close the panel in one call: returns true and starts the slide-out
     * when the panel is shown, and returns false with no effect otherwise.
     */
    fun isShownNow(): Boolean {
        if (isShown) {
            dismissWithAnimation()
            return true
        }
        return false
    }

    /**
     * Closes the dialog through close() rather than release() and clears the field. It sets
     * pageState to 0 without moving the pager.
     */
    protected fun resetInfoDialog() {
        this.pageState = 0
        val dialog = this.infoDialog
        if (dialog != null) {
            dialog.close()
            this.infoDialog = null
        }
    }

    /**
     * Adds the fragment to container i and to the back stack, so closeFragment's popBackStack
     * removes it. isShown is set only after commit returns; if commit throws, for example
     * IllegalStateException after the activity's state is saved, the exception is printed and
     * isShown stays false.
     */
    fun show(manager: FragmentManager, i: Int, tag: String) {
        try {
            val transaction = manager.beginTransaction()
            val added = transaction.add(i, this, tag)
            added.addToBackStack(null)
            added.commit()
            isShown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The enter animation starts only once the view exists, since it moves dialogLayout.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        startEnterAnimation()
    }

    /**
     * Ignored when the fragment is detached or no action is bound. Previous and next stop at the
     * list ends, then release the dialog and rebind the whole panel for the new position.
     */
    override fun onClick(view: View) {
        if (!isAdded) return

        if (actionList === null || currentAction === null) {
            return
        }

        if (view.id == ViewIds.viewId2131362140) {
            var position: Int = currentPosition
            if (position == 0) {
                return
            }

            position--
            currentPosition = position
            updateNavigationButtons()
            dismissInfoDialog()
            bindCurrentAction()
            return
        }

        // Reports the position, action id and raw currentValue (the doubled total for alternating
        // exercises), then closes the panel.
        if (view.id == ViewIds.viewId2131362143 || view.id == ViewIds.viewId2131362145) {
            Analytics2.logEvent(activity, "DialogExerciseInfo-点击保存")
            saveListener?.onSave(currentPosition, currentAction!!.actionId, currentValue)
            dismissWithAnimation()
            return
        }

        if (view.id == ViewIds.viewId2131362137) {
            val position = currentPosition
            val list = actionList!!
            if (position >= list.size - 1) {
                return
            }

            currentPosition++
            updateNavigationButtons()
            dismissInfoDialog()
            bindCurrentAction()
            return
        }

        // Restores the original value and refreshes the text and buttons.
        if (view.id == ViewIds.viewId2131362144) {
            Analytics2.logEvent(activity, "DialogExerciseInfo-点击video")
            currentValue = targetValue
            updateValueText()
            updateButtonsVisibility()
            return
        }

        // These close the panel without saving.
        if (view.id == ViewIds.viewId2131362119 || view.id == ViewIds.viewId2131362122) {
            dismissWithAnimation()
            return
        }

        // Moving to page 1 fires the page listener, which opens the info dialog.
        if (view.id == ViewIds.viewId2131363078) {
            viewPager.currentItem = 1
            return
        }

        if (view.id == ViewIds.viewId2131362862) {
            dismissWithAnimation()
        }
    }

    /**
     * Moves the value by one step, doubled for alternating exercises, and clamps it to the range.
     * Example: counted alternating with 20 and max 1000; an increase gives 22, shown as 11. Timed
     * with 12 and min 10; a decrease gives 7, which is clamped to 10.
     */
    private fun changeValue(increase: Boolean) {
        val ex = exercise ?: return
        if (increase) {
            val value = currentValue
            val i = value + (if (ex.alternation) stepValue * 2 else stepValue)

            currentValue = i
            if (i > maxValue) {
                currentValue = maxValue
            }

        } else {
            val value = currentValue
            val i = value - (if (ex.alternation) stepValue * 2 else stepValue)
            currentValue = i
            if (i < minValue) {
                currentValue = minValue
            }
        }
        updateValueText()
        updateButtonsVisibility()
    }

    /**
     * Implemented by the host activity. value is in the exercise's units, and for alternating
     * exercises it is the total of both sides.
     */
    interface SaveListener {
        fun onSave(position: Int, actionId: Int, value: Int)
    }

    /**
     * The page views themselves serve as the page keys, so isViewFromObject compares identity, and
     * both pages come from pageViews.
     */
    private inner class PageAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
            (container as ViewPager).removeView(pageViews[i])
        }

        override fun getCount(): Int = pageViews.size

        /**
         * Page 0's title depends on the play mode in the playback config; a missing config counts
         * as mode 1.
         */
        override fun getPageTitle(i: Int): CharSequence {
            val string = if (i == 0) {
                val config = AppConfigHolder.get().playbackConfig
                if ((config?.getPlayMode() ?: 1) == 3) {
                    val context = activity
                    context!!.getString(StringIds.stringId2131886747)
                } else {
                    val context = activity
                    context!!.getString(StringIds.stringId2131886749)
                }
            } else {
                val context = activity
                context!!.getString(StringIds.stringId2131887422)
            }
            return string
        }

        override fun instantiateItem(container: ViewGroup, i: Int): Any {
            (container as ViewPager).addView(pageViews[i])
            return pageViews[i]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }

    /**
     * The keys written here are the ones onCreate reads; position is 0-based.
     */
    companion object Factory {
        fun newInstance(actionList: ArrayList<ActionListVo>, position: Int, isStretch: Boolean, from: Int, showNavigation: Boolean): ExerciseInfoFragment {
            val fragment = ExerciseInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("arg_action_list", actionList)
            bundle.putInt("arg_current_position", position)
            bundle.putBoolean("arg_is_stretch", isStretch)
            bundle.putInt("arg_from", from)
            bundle.putBoolean("arg_show_navigation_button", showNavigation)
            fragment.arguments = bundle
            return fragment
        }
    }

}

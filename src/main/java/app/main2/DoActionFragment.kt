/*
 * This fragment shows the pre-start screen for one workout action. The screen has a dimmed
 * overlay, a start button that slides in, labels for duration or count, an optional exercise-info
 * list, and a two-page pager. The pager's first page plays the action and its second page hosts a
 * recorder drawing into a video container. findViews inflates both pages and binds every view,
 * then initViews logs analytics, fills the labels, posts the entry animation and wires the pager
 * and tabs. animState moves from idle to running to finished, and the exit animation can only
 * begin from idle. The selected page is mirrored in selectedTab, which l1 reads and
 * releaseRecorder resets.
 */
package app.main2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.action.ActionBaseFragment
import app.analytics.Analytics2
import app.animtype.AnimTypeTabs
import app.core.BackendFactory
import app.core.RemoteStateUtils
import app.core.trackEvent
import app.database.DatabaseConfig
import app.display.DensityUtil
import app.event.EventDispatcher
import app.exercise.ExerciseHelper
import app.fitness.AppStateHolder
import app.fitness.WorkoutUtils
import app.history.FeatureGate
import app.imagepreload.ImagePreloader
import app.layoutpreload.LayoutPreloader
import app.motto.AnimationController
import app.recorder.ActionRecorder
import app.recorder.RecorderOptions
import app.resource2.DimenRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui2.AsyncUtils
import app.util.ContextUtil
import com.google.android.material.tabs.TabLayout
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.ExerciseInfoRecyclerViewUtil

/**
 * Members such as sharedData, recorder, selectedTab, videoContainer, rootLayout and bottomLayout
 * are not declared here and are used as members provided through ActionBaseFragment.
 */
class DoActionFragment : ActionBaseFragment() {

    /**
     * These lateinit views are all assigned in findViews, and reading any of them before that
     * throws.
     */
    lateinit var titleView: TextView
    lateinit var timeView: TextView
    lateinit var startButton: View
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var skipText: TextView
    /**
     * Both pages are inflated without a parent because ActionPagerAdapter adds and removes them
     * from the pager itself.
     */
    lateinit var infoPage: View
    lateinit var playPage: View
    lateinit var actionPlayView: ActionPlayView

    // Exit animation state: idle -> running -> finished
    private var idleStateValue = 0
    private val stateRunning = 1
    private val stateFinished = 2
    /**
     * Starts idle. Only startExitAnimation sets running, and only its end listener sets finished.
     */
    private var animState: Int = idleStateValue
    private lateinit var scrollView: NestedScrollView
    private lateinit var percentView: View
    private lateinit var exerciseRecyclerView: RecyclerView

    /**
     * Index 0 is the play page and index 1 the info page. The adapter reads this list directly, so
     * its size is the page count.
     */
    private val pageViews = ArrayList<View>()
    private val pagerAdapter = ActionPagerAdapter()

    /**
     * Lazy, so getInstance is first called by the trackEvent call in initViews.
     */
    private val eHelper by lazy { createExerciseHelper() }

    /**
     * The isInitialized check avoids the lateinit exception when this runs before findViews has
     * assigned the play view.
     */
    override fun S0() {
        if (this::actionPlayView.isInitialized) {
            actionPlayView.a()
        }
        super.S0()
    }

    /**
     * While the exit animation runs, back presses are ignored. From idle, the first press starts
     * the animation, whose end listener sets finished and calls onBack again, which then reaches
     * super.onBack.
     */
    override fun onBack() {
        val r = animState
        if (r == stateFinished) {
            super.onBack()
        } else if (r == idleStateValue) {
            startExitAnimation()
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        exerciseName = sharedData.currentExercise().name
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        DatabaseConfig.setEnabled(true)
        trackFeatureResult()
        trackEvent(eHelper, StringDecoder.decode("", ""), label = StringDecoder.decode("", ""))
        // A failure from recordAction is logged and swallowed so the rest of view setup still
        // runs.
        try {
            AppStateHolder.recordAction(
                sharedData.currentAction?.actionId, StringDecoder.decode("", "")
            )
        } catch (e: Throwable) {
            Log.e(AsyncUtils.getLogTag(), StringDecoder.decode("", ""), e)
        }
        setupStartButton()
        applyPercentSize()
        updateTimeLabels()
        setupExerciseInfo()
        // Posted to the main looper so the entry animation starts after initViews returns.
        Handler(Looper.getMainLooper()).post { showStartView() }
        animState = idleStateValue
        // setupPager must run before setupTabs, because setupWithViewPager builds the tabs from
        // the adapter's count and titles.
        setupPager()
        setupTabs()
        if (skipText != null) {
            skipText.setOnClickListener { onSkipClicked() }
        }
        bottomLayout.setVisibility(View.GONE)
    }

    private fun createExerciseHelper(): ExerciseHelper {
        return ExerciseHelper.getInstance()
    }

    /**
     * The event name is chosen by FeatureGate. The value joins the remote state, completed count
     * plus one, current index plus one, exercise id and session tag with underscores. For example,
     * state S, completedCount 2, index 0 and id 15 give "S_3_1_15_tag".
     */
    private fun trackFeatureResult() {
        val resultTypeStr = if (FeatureGate.isAvailable(sharedData.workout.workoutId)) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        val hostActivity = activity
        // The cast and the !! throw if the host is not LWDoActionActivity or it returns no
        // progress.
        val resultState = (hostActivity as LWDoActionActivity).workoutProgress()!!
        Analytics2.logEvent(
            context, resultTypeStr,
            "" + RemoteStateUtils.resolveState(context, sharedData.workout.workoutId) + "_" + (resultState.completedCount() + 1) + "_" + (sharedData.currentIndex() + 1) + "_" + sharedData.currentExercise().id + "_" + WorkoutLogger.sessionTag()
        )
    }

    /**
     * Any selectedTab other than 0 maps to the second tab.
     */
    override fun l1(bundle: Bundle?) {
        super.l1(bundle)
        val index = if (selectedTab == 0) 0 else 1
        val tabAt = tabLayout.getTabAt(index)
        tabAt?.select()
    }

    /**
     * Resetting selectedTab to 0 and nulling recorder lets saveRecordAndStart build a fresh
     * recorder on the next visit to page 1.
     */
    override fun releaseRecorder() {
        if (!isAdded) {
            return
        }
        selectedTab = 0
        val recorder = this.recorder
        if (recorder != null) {
            recorder.release()
            this.recorder = null
        }
    }

    /**
     * Preloading runs before inflation. The play view gets its player backend here, before
     * setupPager passes it play data.
     */
    override fun findViews() {
        val context = requireContext()
        LayoutPreloader.preload(context)
        ImagePreloader.preload(context)
        infoPage = LayoutInflater.from(activity).inflate(ResourceIds2.layout_info_page, null)
        playPage = LayoutInflater.from(activity).inflate(ResourceIds2.layout_play_page, null)
        actionPlayView = playPage.findViewById(ResourceIds.action_play_view)
        actionPlayView.setPlayer(BackendFactory.createBackend(requireActivity()))
        // The video container comes from the info page, which is the second pager page, and the
        // recorder later draws into it.
        videoContainer = infoPage.findViewById(ResourceIds.video_container)
        skipText = findView(ResourceIds.tv_skip) as TextView
        headerText = findView(ResourceIds.tv_header) as TextView
        subtitleText = findView(ResourceIds.tv_subtitle) as TextView
        descriptionText = findView(ResourceIds.tv_description) as TextView
        bottomLayout = findView(ResourceIds.ly_bottom) as ViewGroup
        closeView = findView(ResourceIds.iv_close)
        rootLayout = findView(ResourceIds.ly_root) as ConstraintLayout
        titleView = findView(ResourceIds.tv_title) as TextView
        timeView = findView(ResourceIds.tv_time) as TextView
        startButton = findView(ResourceIds.btn_start)
        tabLayout = findView(ResourceIds.tab_layout) as TabLayout
        viewPager = findView(ResourceIds.view_pager) as ViewPager
        scrollView = findView(ResourceIds.scroll_view) as NestedScrollView
        percentView = findView(ResourceIds.view_percent)
        exerciseRecyclerView = findView(ResourceIds.rv_exercise_info) as RecyclerView
    }

    override fun getLayoutId(): Int {
        return ResourceIds2.fragment_do_action
    }

    private fun setupStartButton() {
        startButton.setOnClickListener { if (animState == idleStateValue) startExitAnimation() }
    }

    /**
     * The resolved dimension is divided by 100, so a resolved value of 40 stores 0.4 into the
     * layout params field W.
     */
    private fun applyPercentSize() {
        val percent = resources.getDimension(DimenRes.percent_view_size) / 100.0f
        (percentView.getLayoutParams() as ConstraintLayout.LayoutParams).W = percent
    }

    /**
     * Timed actions show the duration label and format time seconds as milliseconds. Counted
     * actions show the count label, with the each-side suffix when the exercise alternates.
     */
    private fun updateTimeLabels() {
        if (!isAdded) {
            return
        }
        subtitleText.setVisibility(View.GONE)
        if (isTimedAction) {
            titleView.setText(requireActivity().getString(StringRes.duration_label))
            timeView.setText(
                WorkoutUtils.formatDuration(sharedData.currentAction.time * 1000L)
                    .toString()
            )
            return
        }
        val stringBuilder =
            if (sharedData.currentExercise().alternation) StringBuilder().append(
                requireContext().getString(
                    StringRes.count_label
                )
            ).append("(").append(requireContext().getString(StringRes.each_side_label)).append(")")
                .toString() else requireActivity().getString(
                StringRes.count_label
            )
        titleView.setText(stringBuilder)
        // For alternating exercises the count is halved with integer division, so a time of 21
        // shows 10.
        timeView.setText(
            if (sharedData.currentExercise().alternation) java.lang.String.valueOf(
                sharedData.currentAction.time / 2
            ) else java.lang.String.valueOf(sharedData.currentAction.time)
        )
    }

    /**
     * This returns early, leaving the list's visibility unchanged, when the view is not ready, the
     * host is not LWDoActionActivity, or there is no progress.
     */
    private fun setupExerciseInfo() {
        if (!isViewReady()) {
            return
        }
        val lwDoActionActivity = activity
        val activity = if (lwDoActionActivity is LWDoActionActivity) lwDoActionActivity else null
        if (activity == null) {
            return
        }
        val progress = activity.workoutProgress() ?: return
        // The list is shown only when the progress status is not 2 and the helper enables info.
        // Otherwise it is hidden.
        if (progress.status() != 2 && eHelper.isInfoEnabled()) {
            val exercise = sharedData?.currentExercise()
            if (exercise != null) {
                ExerciseInfoRecyclerViewUtil(requireActivity(), exerciseRecyclerView, exercise).display()
            }
        } else {
            exerciseRecyclerView.setVisibility(View.GONE)
        }
    }

    private fun showStartView() {
        if (!isAdded) {
            return
        }
        // Over 300 ms the background alpha rises from 0 to 127, so the final overlay is black at
        // about half opacity.
        val ofInt = ValueAnimator.ofInt(0, 127).setDuration(300L)
        ofInt.addUpdateListener { valueAnimator: ValueAnimator ->
            rootLayout.setBackgroundColor(
                Color.argb(
                    valueAnimator.getAnimatedValue() as Int,
                    0,
                    0,
                    0
                )
            )
        }
        ofInt.start()
        val screenHeight = ContextUtil.getScreenHeight(activity).toFloat()
        // setY at screen height puts the button below the visible area. Animating translationY to
        // 0 then slides it back to its layout position.
        startButton.setY(screenHeight)
        startButton.setVisibility(View.VISIBLE)
        startButton.animate().translationY(0.0f).setDuration(300L).start()
    }

    private fun startExitAnimation() {
        if (!isAdded) {
            return
        }
        // Setting running first makes later back presses and start clicks no-ops until the
        // animation ends.
        animState = stateRunning
        val animatorSet = AnimatorSet()
        val ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 1.0f, 0.0f).setDuration(300L)
        ofFloat.setInterpolator(AccelerateDecelerateInterpolator())
        val screenHeight = ContextUtil.getScreenHeight(activity).toFloat()
        val ofFloat2 = ObjectAnimator.ofFloat(startButton, StringDecoder.decode("", ""), 0.0f, screenHeight)
            .setDuration(300L)
        ofFloat2.setInterpolator(AccelerateDecelerateInterpolator())
        // Both 300 ms animators run together. The root view animates from 1 to 0, and the start
        // button moves from 0 to the screen height.
        animatorSet.playTogether(ofFloat, ofFloat2)
        val fragment = this
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fragment.animState = fragment.stateFinished
                fragment.onBack()
            }
        })
        animatorSet.start()
        // The hide event is posted when the animation starts, not when it ends.
        EventDispatcher.getDefault().post(InfoHideEvent())
    }

    private fun setupTabs() {
        if (!isAdded) {
            return
        }
        val dimension = resources.getDimensionPixelSize(DimenRes.tab_width)
        val context = requireContext()
        val screenWidth: Int = DensityUtil.getScreenWidth(requireContext())
        // Screens at most 320 dp wide use the small tab width. For example, 640 px at density 2 is
        // 320 dp and gets the small width, while 720 px at density 2 is 360 dp and gets the normal
        // width.
        AnimTypeTabs.setTabWidth(
            if (DensityUtil.px2dp(context, screenWidth
                    .toFloat()
            ) <= 320.0f
        ) resources.getDimensionPixelSize(
                DimenRes.tab_width_small
            ) else dimension
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isAdded) {
                    return
                }
                AnimTypeTabs.applyTab(activity!!, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (!isAdded) {
                    return
                }
                AnimTypeTabs.resetTab(activity!!, tab)
            }
        })
        tabLayout.setupWithViewPager(viewPager)
        val defaultSelectedIndex = if (selectedTab == 0) 0 else 1
        // The selection is posted so it runs after the tabs exist. It rechecks activity and
        // isAdded because the fragment may detach before the post runs.
        Handler(Looper.getMainLooper()).post {
            if (activity == null) {
                return@post
            }
            if (!isAdded) {
                return@post
            }
            AnimTypeTabs.selectTab(requireActivity(), tabLayout, defaultSelectedIndex)
            val tabAt: TabLayout.Tab? = tabLayout.getTabAt(defaultSelectedIndex)
            tabAt?.select()
            // Scrolls the outer scroll view back to the top once the tab is selected.
            scrollView.scrollTo(0, 0)
        }
    }

    private fun setupPager() {
        if (!isAdded) {
            return
        }
        val views: MutableList<View> = pageViews
        // Clearing first keeps a repeated call from adding the pages twice.
        views.clear()
        views.add(playPage)
        views.add(infoPage)
        viewPager.setAdapter(pagerAdapter)
        viewPager.setPageMargin(ContextUtil.dpToPx(activity, 16.0f))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Leaving for page 0 pauses any recorder. Arriving at page 1 logs and creates a
            // recorder only if none exists.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectedTab = 0
                    recorder?.pause()
                } else {
                    selectedTab = 1
                    saveRecordAndStart()
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })
        val actionPlayView = actionPlayView
        val identifierOfCurAction = sharedData.getActionPlayData(
            sharedData.currentActionInfo
                .actionId
        )
        // Passes the play data for the current action's id to the play view.
        actionPlayView.d(identifierOfCurAction)
    }

    private fun saveRecordAndStart() {
        // The analytics event is logged before the isAdded and activity checks, so it is sent even
        // when the method then returns.
        Analytics2.logEvent(
            context, if (FeatureGate.isAvailable(
                    sharedData.workout.workoutId
                )
            ) StringDecoder.decode("", "") else StringDecoder.decode("", ""), "" + RemoteStateUtils.resolveState(
                context, sharedData.workout.workoutId
            ) + "_" + ((
                    activity as LWDoActionActivity).workoutProgress()!!.completedCount() + 1) + "_" + (sharedData.currentIndex() + 1) + "_" + sharedData.currentExercise().id + "_" + WorkoutLogger.sessionTag()
        )
        if (!isAdded) {
            return
        }
        if (activity == null) {
            return
        }
        // An existing recorder is kept as is, so at most one recorder exists and returning to page
        // 1 creates no second one.
        if (recorder != null) {
            return
        }
        val newRecorder = ActionRecorder(requireActivity(), sharedData.currentActionInfo.actionId, pageTag, StringDecoder.decode("", ""))
        // Assigned before start so that releaseRecorder, called from the listener, sees this
        // recorder.
        recorder = newRecorder
        val container = videoContainer
        newRecorder.start(
            container, RecorderOptions(requireActivity()),
            object : ActionRecorder.Listener {
                override fun onProgress(value: Int) {}

                override fun onFinished() {
                    onRecorderFinished()
                }

                // On error the recorder is released and any exception is ignored, which allows a
                // later page-1 selection to create a new recorder.
                override fun onError(message: String) {
                    try {
                        releaseRecorder()
                    } catch (ignored: Exception) {
                    }
                }
            })
    }

    /**
     * Each page's key object is the page view itself, so isViewFromObject is a plain equality
     * check.
     */
    inner class ActionPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pageViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container as ViewPager).addView(pageViews[position])
            return pageViews[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(pageViews[position])
        }

        /**
         * Titles are empty while the fragment is detached. Page 0 uses a different string in
         * reduced animation mode.
         */
        override fun getPageTitle(position: Int): CharSequence {
            if (!isAdded) {
                return ""
            }
            if (position == 0) {
                return activity!!.getString(if (AnimationController.isReducedMode()) StringRes.tab_play_reduced else StringRes.tab_play)
            }
            return activity!!.getString(StringRes.tab_info)
        }
    }
}

/*
 * Shows one exercise of a workout in a card with two pager pages: an action-frame animation page
 * and a video page, switched by tabs. The activity is started for a result with the workout, an
 * index and mode flags as extras, then reacts to three properties of the view model's state flow:
 * the current exercise, the position (day) and the exercise time. Each exercise change rebinds
 * texts, the detail list, frames, pager and tabs, while button clicks dispatch events back to the
 * view model, so navigation and time edits go through state rather than direct view changes.
 * Confirming a changed exercise returns code 400 with the position and the edited action, and a
 * replacement picked elsewhere comes back through onActivityResult as a Result event.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.exerciseInfo

import action.ActionSettings
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.core.content.ContextCompat
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import click.onClick
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import common.ActionLogHelper
import common.ActionPlayerFactory
import common.AnalyticsUtil
import common.GuidePrefs
import common.SystemBarUtil
import common.UserPrefs
import config.AppConfig
import coroutine.launchSafely
import databinding.ExerciseInfoBinding
import download.ActionDownloader
import download.ActionResConfig
import event.EventUtil
import exercise.ActionIdSets
import frames.ActionFramesLoader
import guide.GuideTipComponent
import renrenex.heightincreaseexercise.tallerexercise.editPlan.ReplaceExerciseActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.ExerciseInfoRecyclerViewUtil
import mvi.collectWithLifecycle
import app.resource2.StringDecoder as Decoder
import res.R
import tutorial.TutorialHelper
import ui.DimensUtil
import util.DeviceUtils
import util.EventLogger
import util.TimeFormatter
import videoplayer.ActionPlayer
import videoplayer.PlayerConfig
import viewbinding.ActivityBindingDelegate
import viewbinding.RootViewFinder
import workout.WorkoutSettings
import java.util.ArrayList

class ExerciseInfoActivityV3 : BaseActivity() {

    companion object {
        /**
         * Passed as the last argument of every ActionPlayer built in startVideoPlayer.
         */
        val TAG = Decoder.decode("", "")
        /**
         * Packs every argument into an extra and launches with startActivityForResult, so the
         * caller gets whatever finishWithResult sets (code 400) under its own requestCode.
         */
        fun start(
            context: Activity,
            workoutVo: WorkoutVo,
            index: Int,
            sourceType: Int,
            isFromPlayActivity: Boolean,
            isPause: Boolean,
            shouldLogStart: Boolean,
            shouldResumePlan: Boolean,
            guideShowCount: Int,
            requestCode: Int
        ) {
            val intent = Intent(context, ExerciseInfoActivityV3::class.java)
            intent.putExtra(Decoder.decode("", ""), workoutVo)
            intent.putExtra(Decoder.decode("", ""), index)
            intent.putExtra(Decoder.decode("", ""), isFromPlayActivity)
            intent.putExtra(Decoder.decode("", ""), shouldLogStart)
            intent.putExtra(Decoder.decode("", ""), isPause)
            intent.putExtra(Decoder.decode("", ""), shouldResumePlan)
            intent.putExtra(Decoder.decode("", ""), sourceType)
            intent.putExtra(Decoder.decode("", ""), guideShowCount)
            context.startActivityForResult(intent, requestCode)
            // Called right after the launch so the custom opening animation replaces the default
            // transition.
            context.overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit)
        }
    }

    /**
     * Resolved from the activity's root view on first use, so it is only read from initScreen
     * onward, after getLayoutResId has supplied the layout.
     */
    private val binding: ExerciseInfoBinding by ActivityBindingDelegate { activity: ComponentActivity ->
        ExerciseInfoBinding.bind(RootViewFinder.find(activity))
    }
    /**
     * Both pages are inflated once in setupViews and reused for every exercise; setupPager re-adds
     * them to pageViews each time.
     */
    private var firstPageView: View? = null
    private var secondPageView: View? = null
    private var actionPlayView: ActionPlayView? = null
    /**
     * Non-null only while a video player exists; startVideoPlayer returns early when it is set, so
     * it must be cleared (releasePlayer, onFailed) before a new player can be made.
     */
    private var currentPlayer: ActionPlayer? = null
    private var pageContainer: ViewGroup? = null
    /**
     * Last exercise bound to the views; the exercise collector compares each emitted value with it
     * and skips rebinding when they are equal.
     */
    private var currentExercise: ExerciseVo? = null

    private val viewModel: ExerciseInfoViewModel by viewModels()
    private val workoutSettings by lazy { WorkoutSettings.getInstance() }
    /**
     * Index extra with -1 when missing; only logEvent reads it, as startIndex + 1, so a missing
     * extra is logged as 0.
     */
    private val startIndex by lazy { intent?.getIntExtra(Decoder.decode("", ""), -1) ?: -1 }
    private var guideView: Guide? = null
    private var tutorialHelper: TutorialHelper? = null
    /**
     * Backing list for the pager adapter: position 0 is the animation page, position 1 the video
     * page.
     */
    private val pageViews = ArrayList<View>()
    private val pagerAdapter = ExercisePagerAdapter()

    /**
     * Also sets up the system bars as a side effect before the layout id is returned.
     */
    override fun getLayoutResId(): Int {
        SystemBarUtil.setupSystemBars(this)
        return R.layout.activity_exercise_info_v3
    }

    /**
     * setupViews must run before observeViewModel, because the exercise collector reaches
     * setupPager, which dereferences firstPageView and secondPageView with !!.
     */
    override fun initScreen() {
        super.initScreen()
        ActionSettings.setInfoPageOpened(true)
        setupLayoutParams()
        updateVisibility()
        setupViews()
        bindClickListeners()
        observeViewModel()
    }

    private fun setupLayoutParams() {
        // Applies 16dp side padding and 15dp bottom padding to the content layout.
        SystemBarUtil.applyInsetsPadding(
            binding.contentLayout,
            false,
            left = DimensUtil.dp(16),
            right = DimensUtil.dp(16),
            bottom = DimensUtil.dp(15)
        )
        // On tablets the card gets a fixed 360dp width instead of its layout width.
        if (DeviceUtils.isTablet(this)) {
            binding.cardLayout.layoutParams.width = DimensUtil.dp(360f)
        }
    }

    /**
     * The pad layout shows the pad title, replace button, pad tabs and spacer and hides the phone
     * title and tabs; the phone layout is the reverse. refreshProgress later overrides
     * replaceButton from state.
     */
    private fun updateVisibility() {
        val isPad = workoutSettings.isPad()
        binding.titlePadText.visibility = if (isPad) android.view.View.VISIBLE else android.view.View.GONE
        binding.replaceButton.visibility = if (isPad) android.view.View.VISIBLE else android.view.View.GONE
        binding.titleText.visibility = if (isPad) android.view.View.GONE else android.view.View.VISIBLE
        binding.tabLayout.visibility = if (isPad) android.view.View.GONE else android.view.View.VISIBLE
        binding.tabLayoutPad.visibility = if (isPad) android.view.View.VISIBLE else android.view.View.GONE
        binding.padSpacer.visibility = if (isPad) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun setupViews() {
        // Inflated with no parent so the pager adapter can attach it later in instantiateItem.
        firstPageView = LayoutInflater.from(this).inflate(R.layout.layout_exercise_info_animation, null)
        actionPlayView = firstPageView?.findViewById(R.id.action_play_view)
        actionPlayView?.setPlayer(ActionPlayerFactory.create(this))

        secondPageView = LayoutInflater.from(this).inflate(R.layout.layout_exercise_info_video, null)
        // The video player started in startVideoPlayer is placed inside this container.
        pageContainer = secondPageView?.findViewById<View>(R.id.video_container) as ViewGroup

        setupStatusAndSwipe()
    }

    /**
     * A TutorialHelper is only created when the boolean extra is true (default false); otherwise
     * tutorialHelper stays null and every later use of it through ?. does nothing.
     */
    private fun setupStatusAndSwipe() {
        val intent = intent ?: return
        val isGuideMode = intent.getBooleanExtra(Decoder.decode("", ""), false)
        if (!isGuideMode) return

        val guideRoot = binding.guideLayout.root
        tutorialHelper = TutorialHelper(this, this, guideRoot).apply {
            setListener(object : TutorialHelper.Listener {
                // Changes go through onSwipeAction, which drops them unless swiping is enabled and
                // the id matches the current action.
                override fun onChange(actionId: Int, value: Int) {
                    onSwipeAction(actionId, value)
                }
            })
        }
    }

    /**
     * Links the tab layout for the current device type to the pager; without a video url the tabs
     * are hidden but still linked.
     */
    private fun setupTabs(exerciseVo: ExerciseVo) {
        // Tabs are only shown when the exercise has a video page
        val hasVideo = !exerciseVo.videoUrl.isNullOrEmpty()
        val binding = binding
        if (workoutSettings.isPad()) {
            binding.tabLayoutPad.visibility = if (hasVideo) android.view.View.VISIBLE else android.view.View.GONE
            binding.tabLayoutPad.setupWithViewPager(binding.viewPager)
            com.obrobex.userdefineplan.utils.g_2.a.d(this, binding.tabLayoutPad, 0)
        } else {
            binding.tabLayout.visibility = if (hasVideo) android.view.View.VISIBLE else android.view.View.GONE
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            com.obrobex.userdefineplan.utils.f_2.a.c(DimensUtil.sp(17f))
            com.obrobex.userdefineplan.utils.f_2.a.b(this, binding.tabLayout, 0)
        }
    }

    /**
     * Runs for every new exercise: it refills pageViews with the same two pages and reassigns the
     * adapter. Scrolling is only allowed when the exercise has a video url, so without one the
     * user stays on the animation page.
     */
    private fun setupPager(exerciseVo: ExerciseVo) {
        pageViews.clear()
        pageViews.add(firstPageView!!)
        pageViews.add(secondPageView!!)
        val viewPager = binding.viewPager
        viewPager.adapter = pagerAdapter
        viewPager.pageMargin = DimensUtil.dp(16f)
        viewPager.setScrollable(!exerciseVo.videoUrl.isNullOrEmpty())
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            // Page 0 pauses the video and shows the guide layout; page 1 starts a player (a no-op
            // if one exists) and hides the guide layout. setGuideViewVisible changes nothing while
            // the state is invalid.
            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    currentPlayer?.pause()
                    setGuideViewVisible(true)
                } else {
                    startVideoPlayer()
                    setGuideViewVisible(false)
                }
            }
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        })
    }

    /**
     * Registers one collector per state property: the exercise drives a full rebind, the day
     * drives the counter and prev/next buttons, and the time drives the count text and button row.
     */
    private fun observeViewModel() {
        viewModel.stateFlow.collectWithLifecycle(this, ExerciseInfoState::exerciseVo) { exerciseVo ->
            if (exerciseVo == null) return@collectWithLifecycle
            if (currentExercise == exerciseVo) return@collectWithLifecycle

            logEvent(Decoder.decode("", ""))
            bindExerciseText(exerciseVo)
            setupRecyclerView(exerciseVo)
            // The old player is released before frames and pager are rebuilt, so reopening the
            // video page builds a player for the new exercise's id and url.
            releasePlayer()
            playActionFrames(exerciseVo.id)
            setupPager(exerciseVo)
            setupTabs(exerciseVo)
            refreshProgress()
            updateTutorial(exerciseVo)
            // Each new exercise starts scrolled to the top.
            binding.scrollView.scrollTo(0, 0)
            // Stored only after all binding, and before the guide check, so the equality check
            // above skips later emissions of this exercise.
            currentExercise = exerciseVo
            observeState()
            EventLogger.logExercise(exerciseVo.id, Decoder.decode("", ""))
        }
        viewModel.stateFlow.collectWithLifecycle(this, ExerciseInfoState::day) { position ->
            observeProgress(position)
            observeIndex(position)
        }
        // refreshProgress runs here too because a changed time switches the row between close and
        // confirm/skip.
        viewModel.stateFlow.collectWithLifecycle(this, ExerciseInfoState::exerciseTime) { exerciseTime ->
            observeTimer(exerciseTime)
            refreshProgress()
        }
    }

    /**
     * && binds tighter than ||, so the guide is scheduled when either (not test mode and a new
     * user) or the swipe guide has never been shown. Example: an old user who never saw it still
     * gets it. It is posted to the guide root so it runs after the pending layout work on that
     * view.
     */
    private fun observeState() {
        viewModel.withState { state ->
            if (!state.isValid()) return@withState
            if (!AppConfig.isTestMode() && UserPrefs.isNewUser() || !GuidePrefs.isSwipeGuideShown()) {
                binding.guideLayout.root.post {
                    showGuide()
                }
            }
        }
    }

    /**
     * Skipped while finishing. The guide targets the guide layout root, and onShown stores the
     * shown flag, which turns off the || branch in observeState next time. The built guide is kept
     * in guideView so both the tip listener and finish() can reach it.
     */
    private fun showGuide() {
        if (isFinishing) return
        val builder = GuideBuilder()
        builder.setTargetView(binding.guideLayout.root)
            .c(150)
            .d(DimensUtil.dp(22))
            .e(DimensUtil.dp(5))
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                GuidePrefs.setSwipeGuideShown(true)
            }

            override fun onDismiss() {}
        })
        val component = GuideTipComponent()
        component.setOnTipClickListener(object : GuideTipComponent.OnTipClickListener {
            override fun onTipClick() {
                guideView?.e()
            }
        })
        builder.addComponent(component)
        val guide = builder.createGuide()
        guideView = guide
        guide?.show(this)
    }

    /**
     * Reads the current state value directly; with an invalid state the visibility is left as
     * updateTutorialState set it (hidden).
     */
    private fun setGuideViewVisible(visible: Boolean) {
        val state = viewModel.stateFlow.value
        if (!state.isValid()) return
        val view = binding.guideLayout.root
        view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Clearing the field lets the guard in startVideoPlayer build a new player next time.
     */
    private fun releasePlayer() {
        currentPlayer?.release()
        currentPlayer = null
    }

    /**
     * The source-type extra defaults to 1; 2 and 3 map to their own labels and any other value,
     * including 1, to the default label.
     */
    private fun getSourceType(): String {
        val type = intent?.getIntExtra(Decoder.decode("", ""), 1) ?: 1
        return when (type) {
            2 -> Decoder.decode("", "")
            3 -> Decoder.decode("", "")
            else -> Decoder.decode("", "")
        }
    }

    /**
     * The guard keeps one player per exercise even when the user swipes back and forth, since page
     * 0 only pauses it. The player uses the current exercise from state and plays inside
     * pageContainer. onFailed destroys it and clears the field so the next selection of the video
     * page tries again.
     */
    private fun startVideoPlayer() {
        if (currentPlayer != null) return
        logEvent(Decoder.decode("", ""))
        viewModel.withState {
            it.exerciseVo?.let { vo ->
                val player = ActionPlayer(this, vo.id, vo.videoUrl, TAG).apply {
                    start(
                        pageContainer,
                        PlayerConfig(this@ExerciseInfoActivityV3),
                        object : ActionPlayer.Callback {
                            override fun onFailed(message: String) {
                                currentPlayer?.let { player ->
                                    player.destroy()
                                    currentPlayer = null
                                }
                            }
                            override fun onStateChanged(state: Int) {}
                            override fun onFinished() {}
                        })
                }
                currentPlayer = player
            }
        }
    }

    /**
     * Tries local frames first and downloads only when they are missing. An id in the frame set
     * with alternative frames on uses false; any other case uses isRelease(). The download branch
     * tests the same condition in negated form, so both steps pick the same flag. Example: id not
     * in the set gives isRelease() in both.
     */
    private fun playActionFrames(actionId: Int) {
        val played = if (ActionIdSets.getFrameActionIds().contains(actionId) && ActionResConfig.isAlternativeFrames()) {
            tryPlayFrames(actionId, false)
        } else {
            tryPlayFrames(actionId, androidx.core.content.WorkoutResourceConfig.isRelease())
        }
        if (played) return
        // Frames are not available locally: download them, then play
        launchSafely {
            suspend fun downloadAndPlay(usePro: Boolean): Boolean {
                val result = ActionDownloader.download(actionId, usePro)
                // Plays after download only when it succeeded and the activity is not finishing;
                // the returned flag is not used further.
                return if (result.isSuccess() && !isFinishing) tryPlayFrames(actionId, usePro) else false
            }
            if (!ActionIdSets.getFrameActionIds().contains(actionId) || !ActionResConfig.isAlternativeFrames()) {
                downloadAndPlay(androidx.core.content.WorkoutResourceConfig.isRelease())
            } else {
                downloadAndPlay(false)
            }
        }
    }

    /**
     * Loads frames for the current frame type; null means nothing is available locally, which
     * makes playActionFrames download them.
     */
    private fun tryPlayFrames(actionId: Int, usePro: Boolean): Boolean {
        val frames = ActionFramesLoader.load(actionId, ActionResConfig.getFrameType(), usePro)
        if (frames == null) {
            return false
        } else {
            actionPlayView?.d(frames)
            return true
        }
    }

    /**
     * Without edit-time or replace rights only the close button is shown. Otherwise a changed time
     * or action swaps close and the switch row for confirm and skip. Example: after an increase
     * isTimeChanged is true, so confirm and skip appear and switchLayout hides. observeIndex also
     * writes switchLayout and switchSpace, so whichever runs last decides them.
     */
    private fun refreshProgress() {
        viewModel.withState {
            val needAnimate = it.isTimeChanged() || it.isActionChanged()
            binding.run {
                decreaseButton.visibility = if (it.isEnableEditTime()) View.VISIBLE else View.GONE
                increaseButton.visibility = if (it.isEnableEditTime()) View.VISIBLE else View.GONE
                replaceButton.visibility = if (it.isEnableReplace()) View.VISIBLE else View.GONE
                val enableEditTimeOrReplace = it.isEnableEditTime() || it.isEnableReplace()
                if (!enableEditTimeOrReplace) {
                    confirmButton.visibility = View.GONE
                    skipButton.visibility = View.GONE
                    closeButton.visibility = View.VISIBLE
                } else {
                    confirmButton.visibility = if (needAnimate) View.VISIBLE else View.GONE
                    skipButton.visibility = if (needAnimate) View.VISIBLE else View.GONE
                    switchLayout.visibility = if (needAnimate) View.GONE else View.VISIBLE
                    switchSpace.visibility = if (needAnimate) View.GONE else View.VISIBLE
                    closeButton.visibility = if (needAnimate) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun updateTutorial(exerciseVo: ExerciseVo) {
        viewModel.withState {
            updateTutorialState(exerciseVo, it)
        }
    }

    /**
     * An invalid state hides the guide layout; a valid one shows it and, in guide mode only,
     * refreshes the helper with the workout and this exercise.
     */
    private fun updateTutorialState(exerciseVo: ExerciseVo, state: ExerciseInfoState) {
        if (!state.isValid()) {
            binding.guideLayout.root.visibility = View.GONE
            return
        }
        binding.guideLayout.root.visibility = View.VISIBLE
        tutorialHelper?.let {
            it.setWorkout(state.workoutVo)
            it.setExercise(exerciseVo)
            it.refresh(workoutSettings, false)
        }
    }

    private fun setupRecyclerView(exerciseVo: ExerciseVo) {
        ExerciseInfoRecyclerViewUtil(this, binding.recyclerView, exerciseVo).bind()
    }

    /**
     * The title goes to the pad or phone field to match updateVisibility. The count label is
     * duration for timed exercises, repeat count plus each-side for alternating ones, and plain
     * repeat count otherwise.
     */
    private fun bindExerciseText(exerciseVo: ExerciseVo) {
        if (workoutSettings.isPad()) {
            binding.titlePadText.text = exerciseVo.name
        } else {
            binding.titleText.text = exerciseVo.name
        }
        binding.introduceText.text = exerciseVo.introduce
        binding.countTypeText.text = if (exerciseVo.isTimeExercise()) {
            getString(R.string.duration)
        } else if (exerciseVo.alternation) {
            getString(R.string.repeat_count) + "" + getString(R.string.each_side) + ""
        } else {
            getString(R.string.repeat_count)
        }
    }

    /**
     * The count turns to the changed color once the time differs. Timed exercises format seconds
     * as milliseconds (30 becomes 30000); alternating ones show half by integer division (21 shows
     * 10); others show the raw value; no exercise shows an empty text.
     */
    private fun observeTimer(time: Int) {
        viewModel.withState {
            val isChanged = it.isTimeChanged()
            binding.countText.setTextColor(
                ContextCompat.getColor(this, if (isChanged) R.color.count_changed else R.color.count_normal)
            )
            binding.countText.text = it.exerciseVo?.let { exerciseVo ->
                if (exerciseVo.isTimeExercise()) {
                    TimeFormatter.formatDuration(time * 1000L)
                } else if (exerciseVo.alternation) {
                    (time / 2).toString()
                } else {
                    time.toString()
                }
            } ?: ""
        }
    }

    /**
     * With switching disabled both buttons are unclickable with disabled icons. Otherwise both
     * stay clickable and only the icon marks the ends. The size defaults to 1 when there is no
     * list, making 0 the last position; with 5 items, position 4 is last.
     */
    private fun observeIndex(position: Int) {
        viewModel.withState {
            binding.run {
                switchLayout.visibility = if (it.isEnableSwitchAction()) View.VISIBLE else View.GONE
                switchSpace.visibility = if (it.isEnableSwitchAction()) View.VISIBLE else View.GONE
                if (!it.isEnableSwitchAction()) {
                    previousButton.isClickable = false
                    previousButton.setImageResource(R.drawable.ic_previous_disabled)
                    nextButton.isClickable = false
                    nextButton.setImageResource(R.drawable.ic_next_disabled)
                } else {
                    val isFirst = position <= 0
                    val isLast =
                        position >= (it.workoutVo?.getDataList()?.size ?: 1) - 1
                    previousButton.isClickable = true
                    previousButton.setImageResource(
                        if (isFirst) R.drawable.ic_previous_disabled else R.drawable.ic_previous
                    )
                    nextButton.isClickable = true
                    nextButton.setImageResource(
                        if (isLast) R.drawable.ic_next_disabled else R.drawable.ic_next
                    )
                }
            }
        }
    }

    /**
     * Shows a 1-based position over the list size, or 0 when there is no list.
     */
    private fun observeProgress(position: Int) {
        viewModel.withState {
            val workoutVo = it.workoutVo
            val dataList = workoutVo?.getDataList()
            binding.indexText.text = (position + 1).toString()
            binding.totalText.text = "" + (dataList?.size ?: 0)
        }
    }

    /**
     * Logs nothing when the workout or action is missing. The detail string joins the workout tag,
     * the 1-based start index, the 1-based day and the action id.
     */
    private fun logEvent(actionType: String) {
        viewModel.withState {
            val workoutVo = it.workoutVo ?: return@withState
            val action = it.actionListVo ?: return@withState
            AnalyticsUtil.logEvent(
                "" + actionType,
                "" + ActionLogHelper.getWorkoutTag(this, workoutVo.getWorkoutId()) +
                        "" + (startIndex + 1) +
                        "" + (it.day + 1) +
                        "" + action.actionId + ""
            )
        }
    }

    /**
     * Only logs on pad; as it runs from onResume, every return to this screen logs a page view.
     */
    private fun logPageView() {
        if (!workoutSettings.isPad()) return
        AnalyticsUtil.logPageEvent(
            workoutSettings,
            Decoder.decode("", ""),
            sourceType = getSourceType()
        )
    }

    private fun bindClickListeners() {
        binding.run {
            previousButton.onClick {
                onPrevClick(it)
            }
            nextButton.onClick {
                onNextClick(it)
            }
            confirmButton.onClick {
                onConfirmClick(it)
            }
            skipButton.onClick {
                onSkipClick(it)
            }
            closeButton.onClick {
                onCloseClick(it)
            }
            // Taps on the immersive and outside areas close the card like back.
            immersiveView.onClick {
                onBackClick(it)
            }
            outsideView.onClick {
                onBackClick(it)
            }
            decreaseButton.onClick {
                onDecreaseClick(it)
            }
            increaseButton.onClick {
                onIncreaseClick(it)
            }
            replaceButton.onClick {
                onReplaceClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDecreaseClick(view: ImageView) {
        viewModel.dispatch(ExerciseActionEvent.DECREASE_TIME)
    }

    private fun onIncreaseClick(view: ImageView) {
        viewModel.dispatch(ExerciseActionEvent.INCREASE_TIME)
    }

    /**
     * Needs a current action, otherwise nothing opens. Source type 2 is passed through and every
     * other value becomes 1. onActivityResult handles request 301 with result 1000.
     */
    private fun onReplaceClick(view: ImageView) {
        val state = viewModel.stateFlow.value
        val actionVo = state.actionListVo ?: return
        val type = intent?.getIntExtra(Decoder.decode("", ""), 1) ?: 1
        ReplaceExerciseActivity.start(
            this,
            actionVo.actionId,
            if (type == 2) 2 else 1
        )
        AnalyticsUtil.logPageEvent(
            workoutSettings,
            Decoder.decode("", ""),
            sourceType = getSourceType()
        )
    }

    private fun onPrevClick(view: ImageView) {
        EventUtil.log(this, Decoder.decode("", ""))
        viewModel.dispatch(ExerciseActionEvent.PREV)
    }

    private fun onNextClick(view: ImageView) {
        EventUtil.log(this, Decoder.decode("", ""))
        viewModel.dispatch(ExerciseActionEvent.NEXT)
    }

    private fun onConfirmClick(view: AppCompatTextView) {
        EventUtil.log(this, Decoder.decode("", ""))
        finishWithResult()
    }

    private fun onSkipClick(view: AppCompatTextView) {
        EventUtil.log(this, Decoder.decode("", ""))
        viewModel.dispatch(ExerciseActionEvent.SKIP)
    }

    private fun onCloseClick(view: AppCompatTextView) {
        finish()
    }

    /**
     * Ignored when swiping is disabled or when the id is not the current action, so callbacks
     * about another exercise change nothing.
     */
    private fun onSwipeAction(actionId: Int, value: Int) {
        if (!workoutSettings.isSwipeEnabled()) return
        viewModel.withState {
            val action = it.actionListVo ?: return@withState
            if (action.actionId == actionId) {
                viewModel.dispatch(ExerciseActionEvent.Swipe(value))
            }
        }
    }

    /**
     * Without a current action the block returns before finish(), so the activity stays open. A
     * changed time or action writes exerciseTime into the action object and sets code 400 with the
     * day, the action and a true flag; otherwise it finishes without setting a result here.
     */
    private fun finishWithResult() {
        viewModel.withState {
            val actionListVo = it.actionListVo ?: return@withState
            val isChanged = it.isTimeChanged() || it.isActionChanged()
            if (isChanged) {
                actionListVo.time = it.exerciseTime
                val data = Intent()
                data.putExtra(Decoder.decode("", ""), it.day)
                data.putExtra(Decoder.decode("", ""), actionListVo)
                data.putExtra(Decoder.decode("", ""), true)
                setResult(400, data)
            }
            finish()
        }
    }

    /**
     * Every exit path (back, close, confirm) goes through here, so the guide is torn down before
     * closing and the closing animation is applied after super.finish().
     */
    override fun finish() {
        guideView?.let {
            it.d()
            it.e()
        }
        super.finish()
        overridePendingTransition(R.anim.anim_close_enter, R.anim.anim_close_exit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 301 with result 1000 counts; a missing or negative index extra is ignored.
        if (requestCode == 301 && resultCode == 1000) {
            val index = data?.getIntExtra(Decoder.decode("", ""), -1) ?: -1
            if (index < 0) return
            viewModel.dispatch(ExerciseActionEvent.Result(index))
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy().
        releasePlayer()
        actionPlayView?.a()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logPageView()
    }

    /**
     * Serves the two prebuilt views from pageViews; instantiateItem returns the view itself, which
     * is why isViewFromObject compares by identity. The first tab's title depends on the
     * alternative-frames setting.
     */
    private inner class ExercisePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(pageViews[position])
        }
        override fun getCount(): Int {
            return pageViews.size
        }
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                if (ActionResConfig.isAlternativeFrames()) getString(R.string.tab_animation_alt)
                else getString(R.string.tab_animation)
            } else {
                getString(R.string.tab_video)
            }
        }
        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            (container as ViewPager).addView(pageViews[position])
            return pageViews[position]
        }
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}

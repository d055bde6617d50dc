/*
 * Runs one exercise screen of a workout. It binds the views, sets up a progress button whose range
 * depends on whether the action is timed, counted or neither, and swaps the title text, icon and
 * progress whenever play state changes. Every play-state change goes through setPlaying, which
 * also posts a DoActionEvent.Playing to the activity-scoped DoActionViewModel, so anything else
 * holding that view model sees the same state. Event-bus handlers for timer ticks, info hiding,
 * fragment switches and action events feed back into the same title and progress helpers. Results
 * from the exit screen come back under request code 200, and the result code picks what happens
 * next.
 */
package app.main2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.zj.lib.tts.BlockingBuilders

import renrenex.heightincreaseexercise.tallerexercise.activity.ExitPlanBActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.WorkoutSettingActivity
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import renrenex.heightincreaseexercise.tallerexercise.views.btnprogress.BtnProgressLayout

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import action.ActionHandler
import action.ActionNavigator
import action.ActionSession
import action.ViewClickListener
import alarm.ActionEvent
import analytics.Analytics2
import clicks.setThrottleClickListener
import app.fitness.AppStateHolder
import app.fitness.PermissionHelper
import app.fitness.ScreenUtils
import app.model.ActionItem
import app.model.BaseModel
import app.model.CheckedState
import app.model.IntTriple
import fonts.FontLoader
import app.ui2.AsyncUtils
import app.ui2.NumberFormatUtils
import helpers.fitTextSize
import listeners.ListenerHelper
import app.motto.AnimationController
import music.MusicSettings
import preload.ImagePreloader
import ready.ReadyTracker
import res.R
import app.resource2.StringDecoder
import app.core.AppSettings2
import utils.CenteredImageSpan
import app.core.ExerciseUtils
import app.core.RemoteStateUtils
import viewmodel.DoActionEvent
import viewmodel.DoActionViewModel
import workout.BaseWorkoutFragment

/**
 * Exercise-screen fragment built on BaseWorkoutFragment; most state it reads (sharedData,
 * currentState, readyCount, currentCount, currentSecond and the mode flags) lives in the base
 * class.
 */
class DoActionFragment4 : BaseWorkoutFragment() {

    private lateinit var iconView: ImageView
    private lateinit var titleText: TextView
    private lateinit var infoLayout: LinearLayout
    private lateinit var actionContainer: View
    /**
     * Button-style progress indicator whose maximum and current value are set from the action's
     * time in updateProgressMax, syncProgressLayout and onResumeProgress.
     */
    private lateinit var progressButton: BtnProgressLayout

    /**
     * Overall workout progress: its maximum is the number of actions and its value is the current
     * action index.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var prevButton: View
    private lateinit var nextButton: View

    /**
     * Top guideline moved down by the display cutout's safe top inset, on API 28 and higher only.
     */
    private lateinit var cutoutGuideline: Guideline

    private lateinit var leftIcon: ImageView
    private lateinit var rightIcon: ImageView

    private lateinit var tipView: View
    private lateinit var contentLayout: ConstraintLayout
    private lateinit var musicButton: ImageView
    private lateinit var topBackground: View
    private lateinit var bottomBackground: View
    /**
     * Dot shown beside the music button until the user has tapped that button once.
     */
    private lateinit var musicView: View


    /**
     * Scoped to the activity, not the fragment, so the same view model instance is shared with the
     * activity and outlives this fragment's view.
     */
    private val viewModelDelegate = viewModels<DoActionViewModel>(ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId(): Int {
        return R.layout.fragment_do_action
    }

    override fun createPresenter(): ActionHandler {
        // Mode 2 gets AltActionHandler and every other value gets DoActionHandler; speakCount
        // checks the same mode to decide whether to speak numbers.
        return if (PermissionHelper.getMode(activity) == 2) {
            AltActionHandler(sharedData)
        } else {
            DoActionHandler(sharedData)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The work is posted to the decor view, so it runs after attachment, when rootWindowInsets
        // can be read.
        postCutoutInsets()

        super.onViewCreated(savedInstanceState)
        // Cleared on every view creation so that later calls to updateTitleText are not skipped.
        skipResume = false
        timerView.visibility = View.INVISIBLE
        setupMusicButton()
        setupActionButton()
        updateProgressMax()
        setupPrevNextButtons()
        hideTipView()

        // The exercise result is force-unwrapped here, so a null result throws during view
        // creation.
        ListenerHelper.setupActionIcons(
            (activity as LWDoActionActivity).getListItems(),
            this,
            requireContext(),
            sharedData,
            leftIcon,
            rightIcon,
            (activity as LWDoActionActivity).getExerciseResult()!!.progress.toInt()
        )

        // Outside timed mode the counter shows the action's raw time value, e.g. a time of 12
        // shows "12".
        if (!isTimeMode) {
            countText.visibility = View.VISIBLE
            val sec = sharedData.getCurrentAction().time
            countText.text = "" + sec
        }

        // Runs after the buttons and progress are set up, because setPlaying refreshes the title
        // and the progress button.
        restoreDoActionState(savedInstanceState)

        // Recording failures are caught and logged so they cannot abort view creation.
        try {
            val actionId = sharedData?.currentActionVo?.actionId
            AppStateHolder.recordAction(actionId, StringDecoder.decode("", ""))
        } catch (e: Throwable) {
            Log.e(AsyncUtils.getTag(), StringDecoder.decode("", ""), e)
        }
    }


    private fun showCountView() {
        readyLayout.visibility = View.VISIBLE
    }


    private fun postCutoutInsets() {
        // Display cutout insets exist only from API 28 on, so older devices keep the guideline
        // from the layout.
        if (Build.VERSION.SDK_INT >= 28) {
            activity?.window?.decorView?.let { decorView ->
                decorView.post { applyCutoutInset(decorView, this) }
            }
        }
    }

    // Moves the top guideline below the display cutout.
    private fun applyCutoutInset(decorView: View, fragment: DoActionFragment4) {
        val rootWindowInsets = decorView.rootWindowInsets
        val displayCutout = rootWindowInsets?.displayCutout
        if (displayCutout != null) {
            fragment.cutoutGuideline.setGuidelineBegin(displayCutout.safeInsetTop)
        }
    }

    /**
     * Appends two spaces to the title and replaces the last space with the timer icon. For
     * example, "Squat" becomes "Squat  " (length 7), and the icon span covers index 6 to 7.
     */
    override fun setupCountdownText() {
        if (!isAdded) return

        val iconSize = resources.getDimensionPixelSize(R.dimen.Count_Icon_Size)
        val icon = resources.getDrawable(R.drawable.icon_timer).apply {
            setBounds(0, 0, iconSize, iconSize)
        }

        val span = CenteredImageSpan(icon)
        val text = sharedData.getDisplayInfo().title + "  "
        val spanIndex = text.length

        val spannable = SpannableString(text).apply {
            setSpan(
                span,
                spanIndex - 1,
                spanIndex,
                1
            )
        }

        actionNameText.text = spannable

        // Tapping the action name ends the action through the finishAction override, which also
        // records a ready skip.
        actionNameText.setThrottleClickListener { view ->
            if (!isAdded) return@setThrottleClickListener
            finishAction()
        }
    }

    /**
     * Shows the time left, not the time elapsed. For example, with a time of 30 and sec 12, it
     * shows 18: formatted by ExerciseUtils.formatTime in timed mode, or as plain "18" otherwise.
     */
    override fun updateCountdown(sec: Int) {
        val maxSec = sharedData.getCurrentAction().time
        countText.text = if (isTimeMode) {
            ExerciseUtils.formatTime(maxSec - sec)
        } else {
            "" + (maxSec - sec)
        }
    }


    /**
     * Timed mode: max is the time and progress starts at 0. Count mode: max is four times the
     * time, e.g. 10 gives 40, starting at 0. Any other mode: max and current both equal the time,
     * so the bar is full, and the early return skips the reset to 0.
     */
    private fun updateProgressMax() {
        progressButton.setAutoProgress(isAutoProgress())
        if (isTimeMode) {
            progressButton.setMaxProgress(sharedData.getCurrentAction().time)
        } else {
            if (isCountMode) {
                progressButton.setMaxProgress(sharedData.getCurrentAction().time * 4)
            } else {
                progressButton.setMaxProgress(sharedData.getCurrentAction().time)
                progressButton.setCurrentProgress(sharedData.getCurrentAction().time)
                return
            }
        }
        progressButton.setCurrentProgress(0)
    }


    private fun setupActionButton() {
        if (!isAdded) return

        progressButton.visibility = View.VISIBLE
        actionContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.action_button_bg
            )
        )
        // Outside timed mode a tap completes the action at once. In timed mode a paused state
        // restarts through resetToStart; otherwise the title switches to rest and the action
        // finishes.
        actionContainer.setOnClickListener { view ->
            if (!isAdded) return@setOnClickListener
            if (!isTimeMode) {
                onActionCompleted()
                return@setOnClickListener
            }

            if (currentState == statePaused) {
                resetToStart()
            } else {
                updateTitleText()
                finishCurrentAction()
            }
        }
    }

    /**
     * Sets the rest title and icon, in timed mode only. The width limit is 67% of the screen
     * height minus the title margin, e.g. 2000 px minus 40 px gives 1300 px. If that is zero or
     * less, nothing changes.
     */
    private fun updateTitleText() {
        if (!isAdded) return
        if (!isTimeMode) return

        val screenH = ScreenUtils.getScreenHeight(requireContext())
        val heightPx = (screenH * 0.67 - resources.getDimensionPixelSize(R.dimen.title_horizontal_margin)).toInt()
        if (heightPx <= 0) return

        val maxTextSize = resources.getDimension(R.dimen.title_text_size)
        val paint = titleText.paint

        val text = getString(R.string.title_rest).uppercase(Locale.ROOT)

        // Shrinks the text from the dimension size down to no less than 13sp so that it fits on
        // one line, ellipsizing if it still does not fit.
        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fitTextSize(
                paint,
                maxTextSize,
                text,
                heightPx,
                minTextSize = NumberFormatUtils.spToPx(13),
                maxLines = 1,
                ellipsize = true
            )
        )

        titleText.text = getString(R.string.title_rest).uppercase(Locale.ROOT)
        iconView.setImageResource(R.drawable.vector_white_rest)
    }

    /**
     * Same fitting as updateTitleText, but the text and icon come from the current mode: timed or
     * count. This version also runs outside timed mode.
     */
    private fun updateTitleForMode() {
        if (!isAdded) return

        val screenH = ScreenUtils.getScreenHeight(requireContext())
        val heightPx = (screenH * 0.67 - resources.getDimensionPixelSize(R.dimen.title_horizontal_margin)).toInt()
        if (heightPx <= 0) return

        val maxTextSize = resources.getDimension(R.dimen.title_text_size)
        val (textRes, iconRes) = if (isTimeMode) {
            R.string.title_timed to R.drawable.ic_title_timed
        } else {
            R.string.title_count to R.drawable.ic_title_count
        }
        val paint = titleText.paint

        val text = getString(textRes).uppercase(Locale.ROOT)

        titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fitTextSize(
                paint,
                maxTextSize,
                text,
                heightPx,
                minTextSize = NumberFormatUtils.spToPx(13),
                maxLines = 1,
                ellipsize = true
            )
        )

        titleText.text = getString(textRes).uppercase(Locale.ROOT)
        iconView.setImageResource(iconRes)
    }


    /**
     * Set once the user completes, skips or advances the action. From then on the j1 and b1
     * overrides no longer switch the title to rest.
     */
    private var skipResume = false

    /**
     * Switches the title to rest after the base behaviour, unless skipResume is set.
     */
    override fun j1() {
        super.j1()
        if (!skipResume) {
            updateTitleText()
        }
    }

    /**
     * Same guard as j1: switches the title to rest after the base call unless skipResume is set.
     */
    override fun b1() {
        super.b1()
        if (!skipResume) {
            updateTitleText()
        }
    }


    /**
     * Runs only when restoring from a saved bundle. The two checks are sequential, not else-if, so
     * if the first setPlaying changes currentState, the second check sees the new value.
     */
    private fun restoreDoActionState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null || !isAdded) {
            return
        }
        // Reads the shared view model's current state value; whether a restore is needed is
        // decided by its needsRestore.
        val doActionStateLiveData = getViewModel().getState()
        if (currentState == statePaused) {
            if (doActionStateLiveData.value.needsRestore()) {
                setPlaying(true)
            }
        }
        if (currentState == statePlaying) {
            if (doActionStateLiveData.value.needsRestore()) {
                setPlaying(false)
            }
        }
    }

    override fun finishAction() {
        if (!isAdded) return
        // A readyCount above 1 means the action ends while the ready countdown still has steps
        // left, and ReadyTracker records that as a skip.
        if (readyCount > 1) {
            context?.let { ReadyTracker.recordSkip(it) }
        }
        DoActionLog.log(StringDecoder.decode("", ""))
        super.finishAction()
    }

    /**
     * Runs the same steps as finishAction for the action-button path.
     */
    private fun finishCurrentAction() {
        if (!isAdded) return
        if (readyCount > 1) {
            context?.let { ReadyTracker.recordSkip(it) }
        }
        DoActionLog.log(StringDecoder.decode("", ""))
        super.finishAction()
    }


    /**
     * The isAdded guard also keeps the view model from getting events after the fragment is
     * detached. With false, the mode title and the progress button are resynced as well.
     */
    override fun setPlaying(isPlaying: Boolean) {
        if (!isAdded) return
        super.setPlaying(isPlaying)
        getViewModel().onEvent(DoActionEvent.Playing(isPlaying))
        if (!isPlaying) {
            updateTitleForMode()
            syncProgressLayout()
        }
    }


    /**
     * After the base call, shows the mode title while playing and the rest title in any other
     * state.
     */
    override fun V0(isVisible: Boolean) {
        super.V0(isVisible)
        if (currentState == statePlaying) {
            updateTitleForMode()
        } else {
            updateTitleText()
        }
    }

    /**
     * Posted to the fragment's own progress bar so the update runs on the UI thread after layout.
     * The parameters are not used.
     */
    override fun onProgressBarReady(progressBar: ProgressBar, view: ViewGroup) {
        this.progressBar.post { updateProgressBar(this) }
    }

    /**
     * For example, 10 actions at index 3 give a bar at 3 of 10.
     */
    private fun updateProgressBar(fragment: DoActionFragment4) {
        if (!fragment.isViewAvailable()) return

        fragment.progressBar.max = fragment.sharedData.actionList.size
        fragment.progressBar.progress = fragment.sharedData.getCurrentIndex()
    }


    override fun restoreInstanceState(savedInstanceState: Bundle) {
        // Falls back to statePlaying when the bundle has no saved state.
        currentState = savedInstanceState.getInt(StringDecoder.decode("", ""), statePlaying)
    }

    override fun setupPrevNextButtons() {
        if (!isAdded) return

        val currentIndex = sharedData.getCurrentIndex()
        // On the first action, the previous button stays visible but is disabled and dimmed to 30%
        // opacity. On later actions it is fully enabled.
        if (currentIndex == 0) {
            prevButton.visibility = View.VISIBLE
            prevButton.isEnabled = false
            prevButton.isClickable = false
            prevButton.alpha = 0.3f
        } else {
            prevButton.isEnabled = true
            prevButton.isClickable = true
            prevButton.alpha = 1f
        }
        // Progress is read once here, so both listeners log this value even if the result changes
        // later.
        val progress = (activity as LWDoActionActivity).getExerciseResult()!!.progress
        prevButton.setOnClickListener(object : ViewClickListener() {
            override fun onSingleClick(view: View) {
                try {
                    val plan = RemoteStateUtils.resolveState(context, sharedData.workoutVo.workoutId)
                    // The label is plan_progress+1_index+1_exerciseId. For example, plan A,
                    // progress 0, index 2 and exercise 15 give "A_1_3_15".
                    Analytics2.logEvent(
                        context,
                        StringDecoder.decode("", ""),
                        "${plan}_${progress + 1}_${sharedData.getCurrentIndex() + 1}_${sharedData.getCurrentExercise().id}"
                    )
                    // The previous button calls onActionSkip. Any exception from logging or
                    // navigation is logged, not rethrown.
                    onActionSkip()
                } catch (e: Throwable) {
                    Log.e(
                        AsyncUtils.getTag(),
                        StringDecoder.decode("", ""),
                        e
                    )
                }
            }
        })
        nextButton.setOnClickListener(object : ViewClickListener() {
            override fun onSingleClick(view: View) {
                try {
                    val plan = RemoteStateUtils.resolveState(context, sharedData.workoutVo.workoutId)

                    Analytics2.logEvent(
                        context,
                        StringDecoder.decode("", ""),
                        "${plan}_${progress + 1}_${sharedData.getCurrentIndex() + 1}_${sharedData.getCurrentExercise().id}"
                    )
                    // The next button logs the same label format and then calls onActionNext.
                    onActionNext()
                } catch (e: Throwable) {
                    Log.e(
                        AsyncUtils.getTag(),
                        StringDecoder.decode("", ""),
                        e
                    )
                }
            }
        })
    }

    /**
     * The tip dot shows while the music-tip flag is set. The first tap hides it and clears the
     * flag for good, then sends Stop(false) to the view model before opening music settings.
     */
    private fun setupMusicButton() {
        musicView.visibility =
            if (MusicSettings.isShowMusicTip()) View.VISIBLE else View.GONE
        musicButton.setThrottleClickListener { view ->
            if (!isAdded) return@setThrottleClickListener
            musicView.visibility = View.GONE
            MusicSettings.setShowMusicTip(false)
            getViewModel().onEvent(DoActionEvent.Stop(false))
            // If the activity is gone, the flag is still cleared and the stop event still sent,
            // but the settings screen is not opened.
            val context = activity ?: return@setThrottleClickListener

            HeightMusicSettingsActivity.start(context)
        }
    }


    /**
     * The view model is created lazily on first access, from the activity's factory and creation
     * extras.
     */
    private fun getViewModel(): DoActionViewModel {
        return viewModelDelegate.value
    }

    private fun openWorkoutSettings() {
        if (!isViewAvailable()) {
            return
        }
        // The stop event is sent before the settings screen opens, and only while the view is
        // available.
        getViewModel().onEvent(DoActionEvent.Stop(false))
        val context = activity ?: return

        WorkoutSettingActivity.start(context, 2)
    }

    /**
     * setPlaying(false) already refreshes the mode title when given false; the title is then set
     * again here.
     */
    private fun resetToStart() {
        setPlaying(false)
        updateTitleForMode()
    }

    /**
     * Moves the progress button back one step to match the current position: currentCount - 1 in
     * count mode, or currentSecond - 1 in timed mode, e.g. second 5 gives 4. In other modes the
     * button is left alone.
     */
    private fun syncProgressLayout() {
        if (!isTimeMode) {
            if (isCountMode) {
                progressButton.setCurrentProgress(currentCount - 1)
            }
        } else {
            progressButton.setCurrentProgress(currentSecond - 1)
        }
    }


    private fun releaseCallbacks() {
        ActionSession.reset()
    }

    private fun hideTipView() {
        tipView.visibility = View.GONE
    }

    /**
     * Passes the current index and total action count, with 0 used for total when the list is
     * null. Request code 200 is the one onActivityResult handles.
     */
    private fun openExitPlan() {
        val currentIndex = sharedData.getCurrentIndex()
        val total = sharedData.actionList?.size ?: 0
        ExitPlanBActivity.start(
            this,
            currentIndex,
            total,
            false,
            200
        )

    }


    /**
     * Logs completion using the action id at the current index, then sets skipResume before the
     * base completion runs.
     */
    override fun onActionCompleted() {
        val workoutId = sharedData.workoutVo.workoutId
        val plan = RemoteStateUtils.resolveState(context, workoutId)

        val actionList = sharedData.actionList
        val currentIndex = sharedData.getCurrentIndex()
        val actionId = actionList[currentIndex].actionId

        val result = (activity as LWDoActionActivity).getExerciseResult()!!
        val progressValue = result.progress

        Analytics2.logEvent(
            context,
            StringDecoder.decode("", ""),
            "${plan}_${progressValue + 1}_${currentIndex + 1}_${actionId}"
        )
        skipResume = true
        super.onActionCompleted()
    }

    /**
     * Besides advancing, this sets the tutorial flag in AppSettings2.
     */
    override fun onActionNext() {
        super.onActionNext()
        skipResume = true
        AppSettings2.setShowTutorial(true)

    }

    override fun onActionSkip() {
        super.onActionSkip()
        skipResume = true
    }

    /**
     * In mode 2 the number is also spoken through BlockingBuilders, after the base handling and
     * only while attached.
     */
    override fun speakCount(num: Int) {
        super.speakCount(num)
        if (!isAdded) return
        if (PermissionHelper.getMode(activity) == 2) {
            BlockingBuilders.getInstance()
                .speak(activity, "" + num, false)
        }
    }

    /**
     * Refreshes the mode title after the base call, except when paused.
     */
    override fun g1() {
        super.g1()
        if (currentState == statePaused) {
            return
        }
        updateTitleForMode()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result 1000 shows the ready layout, calls setPlaying(false) and resets
            // ActionSession. Result 1001 quits through ActionNavigator. Result 1002 only calls
            // setPlaying(false). Any other code does nothing.
            200 -> {
                when (resultCode) {
                    1000 -> {
                        showCountView()
                        setPlaying(false)
                        releaseCallbacks()
                    }

                    1001 -> {
                        ActionNavigator.quit()
                    }

                    1002 -> {
                        setPlaying(false)
                    }
                }
            }
        }
    }


    /**
     * Calls setPlaying(true) before opening the exit screen; that screen's answer comes back
     * through onActivityResult.
     */
    override fun onFinishAction() {
        if (!isAdded) return

        setPlaying(true)
        openExitPlan()

        Analytics2.logEvent(
            requireActivity(),
            StringDecoder.decode("", ""),
            ""
        )
    }

    override fun onSettingsClicked() {
        Analytics2.logAction(activity, StringDecoder.decode("", ""))
        openWorkoutSettings()
    }

    /**
     * Left empty, so this fragment removes no extra views.
     */
    override fun clearExtraViews(view: ViewGroup) {
    }

    /**
     * The progress button is stopped only if it is running.
     */
    override fun stopProgress() {
        super.stopProgress()
        if (progressButton.isRunning) {
            progressButton.stop()
        }
    }


    /**
     * Applies only to count or timed mode, and only once the ready countdown has reached 0. The
     * button is set back one step, then started.
     */
    override fun onResumeProgress() {
        super.onResumeProgress()
        if (!isCountMode && !isTimeMode) return
        if (readyCount <= 0) {
            if (isCountMode && !isTimeMode) {
                progressButton.setCurrentProgress(currentCount - 1)
            } else {
                progressButton.setCurrentProgress(currentSecond - 1)
            }
            progressButton.start()

        }
    }

    /**
     * Releases the action handler, if there is one, after the base call.
     */
    override fun T0() {
        super.T0()
        actionHandler?.release()
    }


    /**
     * When the info panel hides, the mode title and progress are restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoHide(event: InfoHideEvent) {
        updateTitleForMode()
        syncProgressLayout()
    }

    /**
     * requireView throws when there is no view, so the isAdded check comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: ActionEvent) {
        if (!isAdded) {
            return
        }

        val context = requireContext()
        val view = requireView()
        ListenerHelper.handleEvent(event, context, view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    fun onSwitchFragEvent(event: BaseModel) {
        if (!isAdded) return

        when (event) {
            is CheckedState -> {
                setPlaying(true)
            }
            is ActionItem -> {
                setPlaying(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    override fun onTimerEvent(event: IntTriple) {
        super.onTimerEvent(event)
        if (!isCountMode && !isTimeMode) {
            return
        }
        if (!progressButton.isRunning && timerView.isTicking()) {
            progressButton.start()
        }
    }

    /**
     * Every cast here throws if the layout holds a different view type, except actionPlayView,
     * which is cast as nullable.
     */
    override fun bindViews() {
        super.bindViews()
        val context = requireContext()
        ImagePreloader.preload(context)
        FontLoader.load(context)
        iconView = findView(R.id.iv_title_icon) as ImageView
        titleText = findView(R.id.tv_title) as TextView
        infoLayout = findView(R.id.ly_info) as LinearLayout
        actionContainer = findView(R.id.view_action_button)
        progressButton = findView(R.id.btn_progress) as BtnProgressLayout
        progressBar = findView(R.id.progress_bar) as ProgressBar
        prevButton = findView(R.id.btn_previous)
        nextButton = findView(R.id.btn_next)
        actionPlayView = findView(R.id.action_play_view) as ActionPlayView?
        cutoutGuideline = findView(R.id.guideline_top) as Guideline
        leftIcon = findView(R.id.iv_left) as ImageView
        rightIcon = findView(R.id.iv_right) as ImageView
        tipView = findView(R.id.view_tip)
        contentLayout = findView(R.id.layout_content) as ConstraintLayout
        musicButton = findView(R.id.iv_music) as ImageView
        musicView = findView(R.id.view_music_dot)
        topBackground = findView(R.id.view_top_bg)
        bottomBackground = findView(R.id.view_bottom_bg)

        // In reduced mode, both background views use the same plain color resource.
        if (AnimationController.instance.isReducedMode()) {
            bottomBackground.setBackgroundResource(R.color.reduced_mode_bg)
            topBackground.setBackgroundResource(R.color.reduced_mode_bg)
        }
    }



}

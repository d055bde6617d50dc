/*
 * Runs one exercise screen of a workout: it wires the layout's buttons, title, progress bar and
 * rep counter, then counts down on timer events until the action finishes. Setup enters through
 * onSetupViews, which calls setupFragment first so the handler, counters and mode exist before the
 * title, progress, counter text and listeners read them. Running state goes both to the base class
 * and to an ActionViewModel held by the host activity, so other users of that view model see the
 * same events. EventBus subscribers and the exit-plan screen's result can also switch the running
 * flag.
 */
package app.main2

import app.base.ActionHost
import app.base.BaseActionFragment
import app.action.ActionHandler
import app.action.ActionRefresher
import app.action.ActionSession
import app.event.ReceivedEvent
import app.listener.ListenerHelper
import app.model.ActionItem
import app.model.BaseModel
import app.model.CheckedState
import app.model.IntTriple
import app.motto.AnimationController
import app.ads.ids.AdForceShowPolicy
import app.core.DrawableSpan
import app.core.ExerciseUtils
import app.core.PreferenceStore
import app.core.sendEvent
import app.fitness.PermissionHelper
import app.prefs.AppPrefs
import app.resource2.ColorIds
import app.resource2.Dimens
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.ui.binding.WorkoutPlayBinding2
import app.analytics.Analytics
import app.analytics.Analytics2
import app.common.Constants
import renrenex.heightincreaseexercise.tallerexercise.activity.ExitPlanBActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.WorkoutSettingActivity
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.constraintlayout.widget.Guideline
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.viewbinding.BindingProperty
import app.clicks.setThrottleClick
import app.helper.ActionHelper
import app.viewmodel.ActionEvents
import app.viewmodel.ActionViewModel
import org.greenrobot.eventbus.Subscribe
import app.adinit.AdInit
import app.tracking.TrackInit
import org.greenrobot.eventbus.ThreadMode

class DoActionFragment2 : BaseActionFragment() {
    /**
     * The view model comes from the activity's store, so it is shared with the activity and
     * anything else using that store. It is created on first access, and requireActivity throws if
     * the fragment is not attached then.
     */
    private val actionViewModel: Lazy<ActionViewModel> = createViewModelLazy(
        ActionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Each access binds against requireView(), so the binding is only usable while the view
     * exists; the methods that use it check isViewReady first.
     */
    private val binding by BindingProperty { fragment: Fragment -> WorkoutPlayBinding2.bind(fragment.requireView()) }
    /**
     * The helper is built on first use; the delegated helper property below reads through this
     * lazy.
     */
    private val lazyHelper = lazy { createHelper() }
    
    /**
     * Without a view it returns early, so neither the base class nor the shared view model hears
     * about the change; otherwise the base class is updated before the view model.
     */
    public override fun setRunning(running: Boolean) {
        if (!isViewReady()) return
        super.setRunning(running)
        getActionViewModel().setValue(ActionEvents.SetRunning(running))
    }
    
    override fun onCompleted() {
        if (!isActivityReady()) return
        // The running flag is set before the exit-plan screen opens; that screen reports back
        // through onActivityResult with request code 200.
        setRunning(true)
        openExitPlan()
        Analytics2.logEventWithValue(requireActivity(), StringDecoder.decode("", ""), "")
    }

    override fun onPauseAction() {
        // The event is sent before the base class handles the pause.
        helper.sendEvent(StringDecoder.decode("", ""))
        super.onPauseAction()
    }

    override fun onSettingsOpened() {
        Analytics2.logEvent(activity, StringDecoder.decode("", ""))
        openWorkoutSettings()
    }

    override fun onSkipped() {
        super.onSkipped()
        Analytics2.logEvent(activity, StringDecoder.decode("", ""))
        // Exercise name and position are read after super.onSkipped() returns, so they reflect
        // whatever state the base class leaves.
        Analytics.logSkip(activity, itemCallback.currentExercise().name, itemCallback.currentPosition())
    }

    override fun readSavedState(savedInstanceState: Bundle) {
        // Falls back to MODE_NORMAL when the saved bundle lacks the key.
        mode = savedInstanceState.getInt(StringDecoder.decode("", ""), MODE_NORMAL)
    }

    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragEvent(event: BaseModel) {
        if (!isViewReady()) return
        when (event) {
            is CheckedState -> setRunning(true)
            is ActionItem -> setRunning(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: ReceivedEvent) {
        // requireContext and requireView throw if the event arrives while the fragment is
        // detached.
        ListenerHelper.handleEvent(event, requireContext(), requireView())
    }

    fun getActionViewModel(): ActionViewModel = actionViewModel.value

    override fun onTitleTapped() {
        if (!isActivityReady()) return
        super.onTitleTapped()
        EventLogger.log(StringDecoder.decode("", ""))
        Analytics2.logEvent(activity, StringDecoder.decode("", ""))
        Analytics.logTitleClick(activity, itemCallback.currentExercise().name, itemCallback.currentPosition())
    }

    override fun getLayoutResId() = ResourceIds2.doActionLayout

    override fun onInitViews() {
        super.onInitViews()
        val ctx = requireContext()
        // Ad and tracking initialisation runs before the view check, so it runs even when the view
        // is not ready.
        AdInit.init(ctx)
        TrackInit.init(ctx)
        if (!isViewReady()) return

        actionPlayView = findView(ResourceIds.actionPlayView) as ActionPlayView?
        applyThemeBackground()
    }

    private fun setupFragment(bundle: Bundle?) {
        (activity as? ActionHost)?.let { itemCallback = it.itemCallback }
        hintView?.visibility = View.INVISIBLE
        loadingView?.visibility = View.INVISIBLE
        val activity = activity
        if (!isActivityReady()) return
        // The handler and counter values are set up before saved state is read, because the
        // restored counter falls back to initialCounter.
        ActionSession.instance.setCount(0)
        onSetupContainer(container)
        isTimerStopped = false
        actionHandler = createActionHandler()
        counterStep = getCounterStep()
        initialCounter = getInitialCounter()
        val initialValue = initialCounter
        if (bundle != null) {
            readSavedState(bundle)
            // Example: with initialCounter 10 and no saved counter key, counter becomes 10.
            counter = bundle.getInt(StringDecoder.decode("", ""), initialCounter)
        } else {
            mode = MODE_NORMAL
            counter = initialValue
        }
        val handler = actionHandler
        // The handler is prepared only on a fresh start. Example: a restored counter of 7 with an
        // initial value of 10 skips prepare.
        if (handler != null && mode == MODE_NORMAL && counter == initialCounter) {
            handler.prepare(requireContext())
        }
        stateView?.visibility = View.GONE
        setupHeader()
        setupControls()
        nextButton?.setOnClickListener(this@DoActionFragment2)
        prevButton?.setOnClickListener(this@DoActionFragment2)
        val music = musicButton
        if (music != null) {
            // The music button shows and takes clicks only when hasSkipAction() is true.
            if (hasSkipAction()) {
                music.visibility = View.VISIBLE
                music.setOnClickListener(this@DoActionFragment2)
            } else {
                music.visibility = View.GONE
            }
        }
        val exit = exitButton
        if (exit != null) {
            // TextUtils.isEmpty is true for null as well as "", so a missing detail text also
            // hides the exit button.
            if (TextUtils.isEmpty(
                    itemCallback.getDetailText(
                        activity
                    )
                )
            ) {
                exit.visibility = View.GONE
            } else {
                exit.visibility = View.VISIBLE
                exit.setOnClickListener(this@DoActionFragment2)
            }
        }
        pauseButton?.setOnClickListener(this@DoActionFragment2)
        restartButton?.setOnClickListener(this@DoActionFragment2)
        // Frame loading is posted to the container, so it runs after the current layout pass
        // rather than inside setup.
        scheduleFrameLoad()
        // The countdown starts only in normal mode; a restored paused or restart mode does not
        // start it.
        if (mode == MODE_NORMAL) {
            startCountdown()
        }
    }

    private fun updateProgress() {
        if (!isViewReady()) return
        val progressBar = binding.progressBar
        if (!isActivityReady()) return
        // Example: 12 actions at position 3 fill the bar to 3 of 12.
        progressBar.max = itemCallback.actionList.size
        progressBar.progress = itemCallback.currentPosition()
    }

    private fun scheduleFrameLoad() {
        if (!isViewReady()) return
        container.post {
            loadActionFrames(this)
        }
    }

    private fun applyThemeBackground() {
        if (!isViewReady()) return
        // In reduced mode both the overlay and the background switch to the alternate colour;
        // otherwise the layout's own backgrounds stay.
        if (AnimationController.instance.isReducedMode) {
            val binding = this.binding
            binding.overlayView.setBackgroundResource(ColorIds.altBackground)
            binding.background.setBackgroundResource(ColorIds.altBackground)
        }
    }

    private fun openWorkoutSettings() {
        if (!isActivityReady()) return
        getActionViewModel().setValue(ActionEvents.ShowSettings(false))
        activity?.let { WorkoutSettingActivity.start(it, 2) }
    }

    private fun setupExitButton() {
        if (!isViewReady()) return
        with(binding) {
            // The badge follows a stored flag. Tapping the pause image clears that flag for good,
            // tells the view model, and opens the music settings screen.
            badgeView.visibility = if (AppPrefs.musicBadgeShown) View.VISIBLE else View.GONE
            pauseImage.setThrottleClick {
                // The click can arrive after the view is gone, so readiness is checked again
                // before the binding is touched.
                if (!isViewReady()) return@setThrottleClick
                badgeView.visibility = View.GONE
                AppPrefs.musicBadgeShown = false
                getActionViewModel().setValue(ActionEvents.ShowSettings(false))
                activity?.let { HeightMusicSettingsActivity.start(it) }
            }
        }
    }

    private fun createHelper(): ActionHelper = ActionHelper.create()

    private fun showMusicButton() {
        // The button shows only when the force-show policy is not "always" and dark mode is on.
        // The lookup is asserted non-null, and the click handler needs the host to be an
        // LWDoActionActivity.
        if (!AdForceShowPolicy.isForceShowAlways() && PreferenceStore.instance.isDarkModeEnabled()) {
            findView(ResourceIds.musicButton)!!.let {
                it.visibility = View.VISIBLE
                it.setThrottleClick {
                    (activity as LWDoActionActivity).onEntryClicked()
                    (activity as LWDoActionActivity).setEntryClicked(true)
                }
            }
        }
    }

    private val helper by lazyHelper

    private fun logPageView() {
        helper.sendEvent(StringDecoder.decode("", ""))
    }

    private fun setupTitle() {
        if (!isViewReady()) return
        val iconSize = resources.getDimensionPixelSize(Dimens.iconSize)
        val drawable = resources.getDrawable(DrawableRes.titleIcon)
        // Bounds must be set, or the span has no size to draw; here it is a square of iconSize
        // pixels.
        drawable.setBounds(0, 0, iconSize, iconSize)
        val span = DrawableSpan(drawable)

        // Example: "Squat" becomes "Squat  " with length 7, so the span covers index 6 to 7 and
        // one space stays as a gap.
        val title = itemCallback.currentExercise().name + "  "
        val size = title.length
        val ssb = SpannableString(title)
        // the icon takes the place of the last trailing space
        ssb.setSpan(span, size - 1, size, 1)

        titleText.text = ssb
        titleText.setThrottleClick { onTitleTapped() }
    }

    private fun applyCutoutInsets() {
        // On API 28 and above the work is posted to the decor view so window insets are available.
        // The top guideline moves down by the cutout's safe inset; with no cutout it is left as
        // laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.window?.decorView?.let { root ->
                root.post {
                    val cutout = root.rootWindowInsets?.displayCutout
                    if (cutout != null) {
                        view?.findViewById<Guideline>(ResourceIds.guidelineTop)
                            ?.setGuidelineBegin(cutout.safeInsetTop)
                    }
                }
            }
        }
    }

    private fun restoreActionState(bundle: Bundle?) {
        // Runs only when restoring from a bundle, and only when the view model's uiState asks for
        // it. Restart mode sets running to true and normal mode sets it to false; paused mode is
        // left alone.
        if (bundle == null || !isViewReady()) return
        if (mode == MODE_RESTART && getActionViewModel().uiState.value.shouldRestore()) {
            setRunning(true)
        }
        if (mode == MODE_NORMAL && getActionViewModel().uiState.value.shouldRestore()) {
            setRunning(false)
        }
    }

    private fun updateCounter(newCounter: Int) {
        if (!isViewReady()) return
        // Negative values are ignored, so when the countdown drops to -1 the screen keeps showing
        // 0.
        if (newCounter < 0) return
        binding.repsText.text = ExerciseUtils.formatCount(newCounter)
    }

    private fun loadActionFrames(fragment: DoActionFragment2) {
        if (!fragment.isViewReady()) return
        val callback = fragment.itemCallback
        // Nothing loads when there are no frames for the current action id or there is no play
        // view.
        val frames = callback.getActionFrames(callback.currentActionVo().actionId)
        if (frames == null) return
        val playView = fragment.actionPlayView ?: return
        playView.setPlayer(fragment.createPlayer(frames))
        fragment.actionPlayView?.d(frames)
        // An extra call is made on the play view whenever mode is not MODE_NORMAL.
        if (fragment.mode != MODE_NORMAL) {
            fragment.actionPlayView?.c()
        }
    }

    private fun openExitPlan() {
        val progress = itemCallback.currentPosition()
        val actions = itemCallback.actionList
        // The action count falls back to 0 when the list is null.
        val array = actions?.size ?: 0
        ExitPlanBActivity.startForResult(this, progress, array, true, EXIT_PLAN_REQUEST_CODE)
    }

    override fun setupHeader() = Unit

    override fun onSetupContainer(container: ViewGroup) = Unit

    companion object {

        /**
         * The request code is matched in onActivityResult, and the two result codes below pick its
         * outcome.
         */
        private const val EXIT_PLAN_REQUEST_CODE = 200
        private const val EXIT_PLAN_CONTINUE = 1001
        private const val EXIT_PLAN_RESUME = 1002
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Other request codes and result codes are ignored.
            EXIT_PLAN_REQUEST_CODE -> when (resultCode) {
                EXIT_PLAN_CONTINUE -> ActionRefresher.refresh()
                EXIT_PLAN_RESUME -> setRunning(false)
            }
        }
    }

    override fun createActionHandler(): ActionHandler {
        // A type of 2 picks the primary handler; any other value picks the fallback.
        return when (PermissionHelper.instance.getType(activity)) {
            2 -> ActionHandlerPrimary(itemCallback)
            else -> ActionHandlerFallback(itemCallback)
        }
    }

    override fun onTimerEvent(event: IntTriple?) {
        runCatching {
            if (!isActivityReady()) return
            // Only triples whose third value is 0 count; a null event never equals 0 and does
            // nothing. The return inside runCatching leaves onTimerEvent itself.
            if (event?.third == 0) {
                // Decrementing stops while the timer is stopped or the mode is paused. Example:
                // counter 1 ticks to 0, which is displayed; the next tick gives -1.
                if (counter >= 0 && !isTimerStopped) {
                    if (mode == MODE_PAUSED) return
                    counter--
                    actionHandler!!.onCountdownTick(activity, counter, initialCounter, counterStep, costSeconds, totalSeconds)
                    updateCounter(counter)
                }
                // This check is separate from the decrement, so finishing happens on the same tick
                // that takes the counter below zero.
                if (counter < 0) {
                    finishAction()
                }
            }
        }.onFailure { e ->
            Log.e(Constants.getLogTag(), StringDecoder.decode("", ""), e)
        }
    }

    override fun onSetupViews(bundle: Bundle?) {
        // setupFragment must run first, since the title, progress and counter text read the
        // itemCallback and counter it sets.
        setupFragment(bundle)
        setupTitle()
        updateProgress()
        updateCounter(counter)
        applyCutoutInsets()
        setupExitButton()
        // These casts and the non-null assertion on the exercise result need the host to be an
        // LWDoActionActivity that has a result; the threshold is truncated to Int.
        val listeners = (activity as LWDoActionActivity).getListenerItems()
        val ctx = requireContext()
        val callback = itemCallback
        // Both image views must exist in the layout, or the casts throw.
        val leftView = findView(ResourceIds.leftImage) as ImageView
        val rightView = findView(ResourceIds.rightImage) as ImageView
        val threshold = (activity as LWDoActionActivity).getExerciseResult()!!.getThreshold().toInt()
        ListenerHelper.setup(listeners, this, ctx, callback, leftView, rightView, threshold)
        // The running state is restored only after the listeners are set up, and the page view is
        // logged last.
        restoreActionState(bundle)
        showMusicButton()
        logPageView()
    }
}

/*
 * Drives the screen for the current action of a workout: it finds views in onBindViews, then
 * onSetupView builds the title, progress bar, cutout guideline, music card and click wiring, and
 * restores the mode and playing state. Clicks routed through the base class end in the on*Clicked
 * overrides, which add analytics, audio or navigation around the base behaviour. Playing changes
 * go through setPlaying, which also sends PlayChanged to the view model shared with the host
 * activity. EventBus subscribers on the main thread forward item events and switch playing on or
 * off. initViews must run first in onSetupView because it assigns itemCallback, which later steps
 * read.
 */
package app.main2

import base.BaseActionFragment
import base.ActionHost
import handler.ActionHandler
import handler.ActionNotifier
import handler.ActionTracker
import events.ItemEvent
import debug.DebugFlags
import app.model.ActionItem
import app.model.BaseModel
import app.model.CheckedState
import listeners.ListenerBinder
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import core.BlockingBuilders
import app.core.PreferenceStore
import core.playAudio
import app.ads.ids.AdForceShowPolicy
import app.fitness.PermissionHelper
import app.fitness.ScreenUtils
import app.motto.AnimationController
import app.resource2.ColorIds
import res.DimenRes
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import analytics.Analytics
import analytics.Analytics2
import settings.AppSettings
import clicks.onSingleClick
import audio.AudioManager
import viewmodel.ActionDetailViewModel
import viewmodel.ActionEvents
import renrenex.heightincreaseexercise.tallerexercise.activity.ExitPlanBActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.WorkoutSettingActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.viewmodel.DoActionState
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preload.ImagePreloader
import fonts.FontLoader

/**
 * 动作详情Fragment
 */
class ActionDetailFragment : BaseActionFragment() {

    /**
     * Scoped to the activity, so the host and sibling fragments observe the same MusicToggled and
     * PlayChanged events.
     */
    val viewModel: ActionDetailViewModel by activityViewModels()
    /**
     * Created on first use, which is restoreAudioState during onSetupView.
     */
    private val audioManager by lazy { createAudioManager() }

    /**
     * These lateinit views are assigned only in onBindViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var previewBackground: View
    private lateinit var remainBackground: View
    private lateinit var cutoutGuide: Guideline

    private lateinit var prev: ImageView // 序列播放，上一个按钮
    private lateinit var next: ImageView
    private lateinit var music: ImageView

    private lateinit var musicCard: View // 音乐按钮


    override fun getLayoutRes(): Int = ResourceIds2.fragment_action_detail

    override fun onBindViews() {
        super.onBindViews()
        val ctx = requireContext()
        ImagePreloader.init(ctx)
        FontLoader.init(ctx)

        // A non-nullable cast, so a layout without this id makes the cast throw instead of leaving
        // the field null.
        progressBar = findViewById(ResourceIds.progress_bar) as ProgressBar
        // Cast to a nullable type, so a missing play view leaves actionPlayView null and
        // prepareAnimationIfNeeded returns early.
        actionPlayView = findViewById(ResourceIds.action_play_view) as ActionPlayView?
        cutoutGuide = findViewById(ResourceIds.guideline_top) as Guideline
        prev = findViewById(ResourceIds.iv_prev) as ImageView
        next = findViewById(ResourceIds.iv_next) as ImageView
        music = findViewById(ResourceIds.iv_music) as ImageView
        musicCard = findViewById(ResourceIds.music_card) as View
        remainBackground = findViewById(ResourceIds.remain_background)
        previewBackground = findViewById(ResourceIds.preview_background)

        // In reduced mode both background panels get the same plain action colour.
        if (AnimationController.isReducedMode()) {
            previewBackground.setBackgroundResource(ColorIds.action_background)
            remainBackground.setBackgroundResource(ColorIds.action_background)
        }
    }

    override fun onSetupView(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)

        setupTitle()

        setupProgress()

        setupCutout()

        setupMusic()

        // Assumes the host is LWDoActionActivity; another host fails the cast, and a null
        // exerciseResult throws at the !! below.
        val itemVo = (activity as LWDoActionActivity).getActionDetailItemVo()
        val context = requireContext()
        val itemCallback = itemCallback
        val view = prev
        val view1 = next
        val exercise = (activity as LWDoActionActivity).exerciseResult!!
        ListenerBinder.bind(
            itemVo,
            this,
            context,
            itemCallback,
            view,
            view1,
            exercise.count.toInt()
        )

        // Runs after initViews so currentMode already holds the restored value.
        restorePlayingState(savedInstanceState)
        setupLearningTip()
        restoreAudioState()
    }

    private fun loadActionImage() {
        if (!isActive) return
        // Posted so the animation is prepared after the current layout pass rather than during
        // setup.
        rootContainer.post { prepareAnimationIfNeeded() }
    }

    private fun showMusicDialog() {
        if (!isViewActive) return
        // Tells observers music is off before the settings screen opens with argument 2.
        viewModel.send(ActionEvents.MusicToggled(false))
        val activity = activity ?: return
        WorkoutSettingActivity.start(activity, 2)
    }

    private fun setupMusic() {
        // The card's visibility follows the stored setting each time the view is set up.
        musicCard.visibility = if (AppSettings.isMusicEnabled()) View.VISIBLE else View.GONE
        onSingleClick(music) { onMusicClick(it) }
    }

    private fun onMusicClick(v: ImageView) {
        if (!isActive) return
        // Hiding the card and storing false means the next setupMusic also keeps it gone.
        musicCard.visibility = View.GONE
        AppSettings.setMusicEnabled(false)
        viewModel.send(ActionEvents.MusicToggled(false))

        val activity = activity ?: return
        HeightMusicSettingsActivity.start(activity)
    }

    private fun createAudioManager(): AudioManager {
        return AudioManager.getInstance()
    }

    private fun setupLearningTip() {
        // The tip is shown only when the always-show policy is off and dark mode is on; otherwise
        // it keeps its layout visibility.
        if (!AdForceShowPolicy.isForceShowAlways() && PreferenceStore.isDarkModeEnabled()) {
            val view_tip = findViewById(ResourceIds.learning_tip)!!
            view_tip.visibility = android.view.View.VISIBLE
            // The click calls hideTip on the host first and then setTipVisible(true), in that
            // order.
            onSingleClick(view_tip) { v -> ((activity as LWDoActionActivity).hideTip()); (activity as LWDoActionActivity).setTipVisible(true)}
        }
    }

    private fun restoreAudioState() {
        playAudio(audioManager, StringDecoder.decode("", ""))
    }

    private fun setupTitle() {
        if (!isActive) return

        val size = resources.getDimensionPixelSize(DimenRes.title_icon_size)
        val end = resources.getDrawable(DrawableRes.title_icon)
        // The icon is drawn as a size-by-size square so it matches the dimension resource.
        end.setBounds(0, 0, size, size)
        val imageSpan = BlockingBuilders(end)

        // Two spaces are appended and the span covers only the last one, so the icon replaces the
        // second space and the first stays as a gap; for "Squat" the string is 7 chars and the
        // span covers index 6 to 7.
        val spannableString = SpannableString(itemCallback.getCurrentItem().title + "  ").apply {
            setSpan(imageSpan, this.length - 1, this.length, 1)
        }

        titleTextView.text = spannableString

        // Tapping the title behaves like the primary action.
        onSingleClick(titleTextView) { view -> onTitleClick(view as TextView) }
    }

    private fun onTitleClick(titleTextView: TextView) {
        if (!isActive) return
        onPrimaryClicked()
    }

    private fun setupProgress() {
        // Posted so the bar is filled once attached; with 10 actions and progress 3 it shows 3 of
        // 10.
        progressBar.post { updateProgressBar() }
    }

    private fun updateProgressBar() {
        if (!isViewActive) return
        progressBar.max = itemCallback.actions.size
        progressBar.progress = itemCallback.progress
    }

    private fun setupCutout() {
        // Display cutouts exist from API level 28, so older versions keep the guideline from the
        // layout.
        if (Build.VERSION.SDK_INT >= 28) {
            // Posted because rootWindowInsets is null until the decor view is attached.
            activity?.window?.decorView?.let { decorView -> decorView.post { applyCutoutInsets(decorView) } }
        }
    }

    private fun applyCutoutInsets(decorView: View) {
        val cutout = decorView.rootWindowInsets?.displayCutout
        // Moves the top guideline down by the safe top inset; with no cutout the guideline is left
        // as laid out.
        cutout?.let { cutoutGuide.setGuidelineBegin(it.safeInsetTop) }
    }

    private fun restorePlayingState(savedInstanceState: Bundle?) {
        // 恢复动画状态
        if (savedInstanceState != null && isActive) {
            // Both branches need a finished play state: playing mode restarts playback, default
            // mode stops it, and any other mode is left alone.
            if (currentMode == MODE_PLAYING && (viewModel.playState.value as DoActionState).isFinished) {
                // 动画播放
                setPlaying(true)
            }

            if (currentMode == MODE_DEFAULT && (viewModel.playState.value as DoActionState).isFinished) {
                // 动画未播放
                setPlaying(false)
            }
        }
    }

    private fun prepareAnimationIfNeeded() {
        if (!isActive) return

        prepareSession()

        // Stops when the current action has no frames or the play view is missing.
        val actionData = itemCallback.getFrames(itemCallback.getCurrentAction().actionId)  ?: return
        val playView = actionPlayView ?: return
        playView.player = createPlayer(actionData)
        actionPlayView.d(actionData)
        // c() is called only when the mode is not the default one.
        if (currentMode != MODE_DEFAULT) {
            actionPlayView.c()
        }
    }

    private fun openExitPlan() {
        // Request code 200 is the one onActivityResult checks; a null action list is passed as a
        // count of 0.
        ExitPlanBActivity.start(
            this, itemCallback.progress,
            itemCallback.actions?.size ?: 0, true, 200
        )
    }

    private fun initViews(savedInstanceState: Bundle?) {

        // itemCallback comes from the host only when it is an ActionHost; otherwise the inherited
        // value stays.
        if (getActivity() is ActionHost) {

            itemCallback = (activity as ActionHost).itemCallback

        }

        // INVISIBLE keeps the labels' space in the layout while hiding them.
        topLabel?.visibility = View.INVISIBLE
        bottomLabel?.visibility = View.INVISIBLE

        // Returning here leaves the buttons below without listeners and skips image loading.
        if (!isViewActive) return

        ActionTracker.setSource(0)
        setupPlayerContainer(rootContainer)

        mIsLoadedView = false
        // The handler is created before the preview and default modes are computed.
        mActionHandler = createActionHandler()
        mIsPreviewMode = computePreviewMode()
        mDefaultMode = getDefaultMode()

        val defaultMode = mDefaultMode
        if (savedInstanceState != null) {
            // 恢复模式
            restoreState(savedInstanceState)
            // With saved state, restoreState sets currentMode and savedMode falls back to the
            // default mode when the key is absent; a fresh start uses MODE_DEFAULT and the default
            // mode.
            savedMode = savedInstanceState.getInt(StringDecoder.decode("", ""), defaultMode)
        } else {
            currentMode = MODE_DEFAULT
            savedMode = defaultMode
        }

        val handler = mActionHandler
        // The handler is bound only on a default-mode screen whose saved mode equals the default
        // mode.
        if (handler != null && currentMode == MODE_DEFAULT && savedMode == defaultMode) {
            handler.bind(bindTarget)
        }

        debugView?.apply {
            // The debug view is shown and clickable only in a debug configuration.
            if (DebugFlags.isDebugConfig) {
                visibility = View.VISIBLE
                setOnClickListener(this@ActionDetailFragment)
            } else {
                visibility = View.GONE
            }
        }

        setupTextViews()
        setupButtons()

        backView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        skipView?.apply {
            val skip = shouldShowSkip()
            if (skip) {
                visibility = View.VISIBLE
                setOnClickListener(this@ActionDetailFragment)
            } else {
                visibility = View.GONE
            }
        }
        linkView?.apply {
            // 无朗读文本时隐藏
            if (TextUtils.isEmpty(itemCallback.getSpokenText(activity))) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener(this@ActionDetailFragment)
            }
        }

        startButton?.setOnClickListener(this)
        finishButton?.setOnClickListener(this)

        loadActionImage()
        // show() runs only in default mode; other modes keep the labels hidden.
        if (currentMode == MODE_DEFAULT) {
            show()
        }
    }

    /**
     * Left empty, so no player container setup happens for this screen.
     */
    override fun setupPlayerContainer(group: ViewGroup?) {}

    override fun setPlaying(playing: Boolean) {
        if (!isActive) return

        // The base call runs first, then the new state is sent so observers of the view model
        // follow it.
        super.setPlaying(playing)

        viewModel.send(ActionEvents.PlayChanged(playing))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the exit plan result is handled: 1001 triggers the exit notifier, 1002 stops
        // playback, and other codes do nothing.
        if (requestCode == 200) {
            when (resultCode) {
                1001 -> ActionNotifier.notifyExit()
                1002 -> setPlaying(false)
            }
        }
    }

    override fun onFinishClicked() {
        if (!isActive) return
        // Playback is set on before the exit plan screen opens.
        setPlaying(true)
        openExitPlan()
        Analytics2.logEventWithValue(requireActivity(), StringDecoder.decode("", ""), "")
    }

    override fun getActionType(): Int {
        return 0
    }

    override fun createActionHandler(): ActionHandler {
        // A permission status of 2 selects the frame-based handler; any other status gets the
        // default one.
        return if (PermissionHelper.getStatus(activity) == 2) {
            FrameActionHandler(itemCallback)
        } else {
            DefaultActionHandler(itemCallback)
        }
    }

    override fun setupTextViews() {
        super.setupTextViews()
        // The 44f size is scaled for the screen before it is applied.
        titleView.setTextSize(ScreenUtils.scaleText(activity, 44f))
        titleView.setTextTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.BOLD))
    }

    override fun onPrimaryClicked() {
        // The base action runs before the logging and the progress event with the current title
        // and index.
        super.onPrimaryClicked()
        WorkoutLogger.log(StringDecoder.decode("", ""))
        Analytics2.logScreen(activity, StringDecoder.decode("", ""))
        Analytics.logProgress(activity, itemCallback.getCurrentItem().title, itemCallback.progress)
    }

    override fun onSecondaryClicked() {
        // The audio plays before the base secondary action runs.
        playAudio(audioManager, StringDecoder.decode("", ""))
        super.onSecondaryClicked()
    }

    override fun onTertiaryClicked() {
        // The base handler is not called, so this click only logs and opens the music settings.
        Analytics2.logScreen(activity, StringDecoder.decode("", ""))
        showMusicDialog()
    }

    override fun onQuaternaryClicked() {
        // Completion is logged after the base handler with the current title and progress.
        super.onQuaternaryClicked()
        Analytics2.logScreen(activity, StringDecoder.decode("", ""))
        Analytics.logComplete(activity, itemCallback.getCurrentItem().title, itemCallback.progress)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // A missing key falls back to MODE_DEFAULT.
        currentMode = savedInstanceState.getInt(StringDecoder.decode("", ""), MODE_DEFAULT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: ItemEvent) {
        ListenerBinder.dispatchEvent(
            event,
            requireContext(),
            requireView()
        )
    }

    @SuppressLint("RestrictedApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragEvent(event: BaseModel) {
        if (!isActive) return

        // CheckedState turns playback on, ActionItem turns it off, and other BaseModel events are
        // ignored.
        if (event is CheckedState) {
            setPlaying(true)
        } else if (event is ActionItem) {
            setPlaying(false)
        }
    }


}

/*
 * Runs one exercise screen of a workout player by tying the pause/done button, a button progress
 * ring, a total progress bar, previous/next buttons and an optional equipment-swap panel to the
 * shared workout data in the base fragment. initAction rebuilds the screen for the current action.
 * It must run after findViews has filled the lateinit views, because each setup step reads them.
 * Pause state goes through setPausedState, which on resume redraws the label and rewinds the ring;
 * EventBus subscribers and lifecycle callbacks feed the same path. The navigated flag is cleared
 * in initAction and set by done, next or previous, and it stops onPause and onStop from
 * relabelling the button as continue.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.cytevex.widget.ActionPlayView
import com.zaldadex.workout.commonutils.ui.ClickUtils
import com.zj.lib.tts.TtsEngineManager
import com.cylalor.thirtydaylib.utils.SpeakModeUtils
import com.cylalor.thirtydaylib.views.DialogSound
import androidx.lifecycle.data.vo.ActionListVo
import com.cylalor.workoutprocesslib.ui.BaseDoActionFragment
import com.obrobex.firebase_analytics.EventLogger
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.EquipmentUtils
import renrenex.heightincreaseexercise.tallerexercise.utils.RandomUtil
import renrenex.heightincreaseexercise.tallerexercise.utils.VerticalImageSpan
import renrenex.heightincreaseexercise.tallerexercise.utils.WorkoutIdHelper
import renrenex.heightincreaseexercise.tallerexercise.viewhandler.EquipmentChangeViewHandler
import renrenex.heightincreaseexercise.tallerexercise.views.BtnProgressLayout

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActionLikeHelper
import unnamed.ActivityResultEvent
import unnamed.ActivityStateHelper
import unnamed.DensityUtils
import unnamed.ExerciseController
import unnamed.ExerciseSwitchEvent
import unnamed.FragmentShowEvent
import unnamed.FragmentSwitchEvent
import unnamed.PauseEvent
import unnamed.DataReceiveEvent
import unnamed.OnClickCallback
import unnamed.TimerEvent

/**
 * Supplies the layout, the view lookups and the hooks for BaseDoActionFragment; sharedData,
 * isTimed, isCountdown, totalTime, totalCount and actionProgressBar are inherited from that base
 * class.
 */
class DoActionFragment : BaseDoActionFragment() {
    /**
     * These six views are assigned only in findViews; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pauseTv: TextView
    private lateinit var pauseBtnBg: View
    private lateinit var btnProgressBar: BtnProgressLayout
    private lateinit var totalProgressBar: ProgressBar
    private lateinit var previousButton: View
    private lateinit var nextButton: View

    /**
     * Set once the user leaves this action via done, next or previous; reset to false in
     * initAction for each new action and read by onPause and onStop.
     */
    private var navigated: Boolean = false

    /**
     * Opens the sound dialog and pauses the action while it is up; dismissing the dialog resumes
     * play. Nothing happens unless isReady. The pause is applied after showDialog has been called.
     */
    private fun showSoundDialog() {
        if (!isReady) {
            return
        }

        val dialogSound = DialogSound(activity).apply {
            setListener(object : DialogSound.OnDialogListener {
                override fun onDismiss() {
                    setPausedState(false)
                }

                override fun onConfirm() {}
            })
            showDialog()
        }

        setPausedState(true)
    }

    /**
     * Reached from the pause button on the last index: it resumes play and redraws the button
     * label.
     */
    private fun showDoneState() {
        setPausedState(false)
        showPauseText()
    }

    /**
     * Shows the swap panel only for workout ids 0 and 1, and only when the current action's
     * srcActionId is a key in the equipment map; every other case hides the panel and returns
     * early. For example, workout id 5 hides the panel whatever the action is.
     */
    private fun setupEquipmentChange() {
        if (sharedData.workoutVo.getWorkoutId() != 0L && sharedData.workoutVo.getWorkoutId() != 1L) {
            view?.findViewById<View>(R.id.equipment_change_layout)?.visibility = View.GONE
            return
        }

        val actionId = sharedData.currentAction.srcActionId
        if (!EquipmentUtils.EquipmentMapHolder.getEquipmentMap().containsKey(actionId)) {
            view?.findViewById<View>(R.id.equipment_change_layout)?.visibility = View.GONE
            return
        }

        val handler = EquipmentChangeViewHandler(requireView().findViewById(R.id.equipment_change_layout))

        handler.listener = (object : EquipmentChangeViewHandler.DifficultyChangeListener {
            // Order matters here. The list is refreshed first so that initAction below reads the
            // new action. Speech is stopped and the play view is cleared so the old voice and
            // animation end. Progress is reset before initAction rebuilds the screen.
            override fun onDifficultyChanged(oldId: Int, newId: Int) {
                if (!isAdded) {
                    return
                }

                sharedData.refreshActionList()

                sharedData.setActionReplaced(true)
                TtsEngineManager.getInstance().stop(context)

                actionPlayView!!.removeAllViews()
                // The casts and the !! below assume the host is LWDoActionActivity with back data
                // present; otherwise this throws.
                val doActionActivity = activity as LWDoActionActivity
                doActionActivity.setPlaying(false)

                countDownTv!!.visibility = View.VISIBLE
                resetProgress()
                initAction()

                // ab records the kind of swap: 'equ' if the refreshed action's srcActionId equals
                // newId, else 'body'. For example, workout 0, day 3, shown index 2 and a swap from
                // 10 to 12 that matches logs '0_3->2->10->equ->12'.
                val ab = if (sharedData.currentAction.srcActionId == newId) "equ" else "body"
                val activity2 = activity as LWDoActionActivity
                val vo = activity2.getBackDataVo()!!
                val day = vo.getDay()
                EventLogger.logEvent(
                    context, "def_exe_change ",
                    sharedData.workoutVo.getWorkoutId().toString() + "_" + day +
                            "->" + sharedData.getCurrShowIndex() + "->" + oldId + "->" + ab + "->" + newId
                )

                (activity as? LWDoActionActivity)?.setExerciseChanged(true)
            }
        })

        // Inputs are set before findViews and updateState so the handler draws from the current
        // workout, exercise and action.
        handler.workout = sharedData.workoutVo
        handler.bindExercise(sharedData.getCurrExerciseVo())
        handler.action = sharedData.currentAction
        handler.findViews(); handler.updateState()

        val layout = requireView().findViewById<View>(R.id.equipment_change_layout)
        layout.visibility = View.VISIBLE

        // With the panel shown, the play view's top margin becomes dp_70_new by cloning the
        // container's constraints, editing them and applying them back; this is skipped when no
        // play view was found.
        val playView = actionPlayView
        if (playView != null) {
            val constraintSet = ConstraintSet()
            val root = requireView().findViewById<ConstraintLayout>(R.id.action_main_container)
            constraintSet.clone(root)
            constraintSet.setMargin(
                playView.id,
                ConstraintSet.TOP,
                requireContext().resources.getDimensionPixelSize(R.dimen.dp_70_new)
            )
            constraintSet.applyTo(root)
        }
    }

    /**
     * Returns without effect when detached. Speech stops only when speakCount is above 1; then
     * 'pause' is logged and the base onActionStart runs directly, bypassing this class's override
     * and its 'exe' log.
     */
    private fun pauseWorkout() {
        if (!isAdded) {
            return
        }

        if (speakCount > 1) {
            TtsEngineManager.getInstance().stop(context)
        }

        WorkoutLogger.log("pause")
        super.onActionStart()
    }

    /**
     * Called for one result code in onActivityResult, after the countdown text is shown and play
     * resumes.
     */
    private fun restartAfterResult() {
        ActivityStateHelper.notifyRestart()
    }

    private fun showCountDownText() {
        countDownTv!!.visibility = View.VISIBLE
    }

    /**
     * 异形屏（全面屏）适配：
     * 获取高度和位置
     */
    private fun applyCutoutInset() {
        // Display cutouts exist from API 28. The insets are read in a post on the decor view
        // because rootWindowInsets is null until the view is attached. The top guideline then
        // begins at the safe top inset; with no cutout it keeps its layout value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val root: View? = activity?.window?.decorView
            root?.post {
                val cutout = root.rootWindowInsets?.displayCutout
                if (cutout != null) {
                    val topGuideline = view?.findViewById<Guideline>(R.id.cutout_line_top)
                    topGuideline?.setGuidelineBegin(cutout.safeInsetTop)
                }
            }
        }
    }

    /**
     * Sets the ring's range from the current list entry's time. Timed actions use time. Countdown
     * actions use time * 4, so time 30 gives max 120 starting at 0. Any other action gets a full
     * ring at once, with max and current both equal to time.
     */
    private fun setupBtnProgress() {
        btnProgressBar.setAutoProgress(isAutoProgress)
        if (isTimed) {
            btnProgressBar.setMaxProgress(sharedData.getCurrActionListVo().time)
        } else if (isCountdown) {
            btnProgressBar.setMaxProgress(sharedData.getCurrActionListVo().time * 4)
        } else {
            btnProgressBar.setMaxProgress(sharedData.getCurrActionListVo().time)
            btnProgressBar.setCurrentProgress(sharedData.getCurrActionListVo().time)
            return
        }
        btnProgressBar.setCurrentProgress(0)
    }

    private fun setupPauseButton() {
        btnProgressBar.setVisibility(View.VISIBLE)
        pauseBtnBg.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        // Untimed actions finish at once via onActionDone. Timed ones on the last index only
        // resume via showDoneState; otherwise the label turns to continue and pauseWorkout runs.
        pauseBtnBg.setOnClickListener {
            if (!isAdded) {
                return@setOnClickListener
            }

            if (!isTimed) {
                onActionDone()
                return@setOnClickListener
            }

            if (currentIndex == lastIndex) {
                showDoneState()
            } else {
                showContinueText()
                pauseWorkout()
            }
        }
    }

    /**
     * Untimed actions keep their done label, so nothing changes for them.
     */
    private fun showContinueText() {
        if (!isAdded) {
            return
        }

        if (!isTimed) {
            return
        }

        val densitySize = DensityUtils.dp2px(activity, 24f)
        val drawable = resources.getDrawable(R.drawable.vector_action_continue)
        if (drawable != null) {
            drawable.setBounds(0, 0, densitySize, densitySize)
            val imageSpan = VerticalImageSpan(drawable)
            val string = getString(R.string.continue_text).uppercase(Locale.getDefault())
            // Two spaces come before the word; the span replaces the first one with the 24dp icon,
            // which leaves one space between icon and text.
            val spanStr = SpannableString("  $string")
            spanStr.setSpan(imageSpan, 0, 1, 1)
            pauseTv.text = spanStr
        }
    }

    /**
     * Chooses the label by action kind: untimed actions get the done icon and text, timed ones the
     * pause icon and text, both built with the same icon-span layout as showContinueText.
     */
    private fun showPauseText() {
        if (!isAdded) {
            return
        }

        if (!isTimed) {
            val densitySize = DensityUtils.dp2px(activity, 24f)
            val drawable = resources.getDrawable(R.drawable.vector_action_finish)
            if (drawable != null) {
                drawable.setBounds(0, 0, densitySize, densitySize)
                val imageSpan = VerticalImageSpan(drawable)
                val string = getString(R.string.done).uppercase(Locale.getDefault())
                val spanStr = SpannableString("  $string")
                spanStr.setSpan(imageSpan, 0, 1, 1)
                pauseTv.text = spanStr
            }
            return
        }

        val densitySize = DensityUtils.dp2px(activity, 24f)
        val drawable = resources.getDrawable(R.drawable.vector_action_pause)
        if (drawable != null) {
            drawable.setBounds(0, 0, densitySize, densitySize)
            val imageSpan = VerticalImageSpan(drawable)
            val string = getString(R.string.wp_pause).uppercase(Locale.getDefault())
            val spanStr = SpannableString("  $string")
            spanStr.setSpan(imageSpan, 0, 1, 1)
            pauseTv.text = spanStr
        }
    }

    /**
     * Sets the ring one step short of totalTime or totalCount; for example, totalTime 20 sets
     * current progress 19. Actions that are neither timed nor countdown are left alone.
     */
    private fun updateBtnProgress() {
        if (isTimed) {
            btnProgressBar.setCurrentProgress(totalTime - 1)
        } else if (isCountdown) {
            btnProgressBar.setCurrentProgress(totalCount - 1)
        }
    }

    /**
     * Also stops the ring if it is running, so a reset action does not keep ticking.
     */
    override fun resetProgress() {
        super.resetProgress()
        if (btnProgressBar.isRunning) {
            btnProgressBar.stop()
        }
    }

    /**
     * The base views are found first. The play view may be null, which setupEquipmentChange
     * checks.
     */
    override fun findViews() {
        super.findViews()

        pauseTv = findViewById(R.id.tv_action_pause) as TextView
        pauseBtnBg = findViewById(R.id.view_bg_pause_btn)
        btnProgressBar = findViewById(R.id.btn_progress_bar) as BtnProgressLayout

        totalProgressBar = findViewById(R.id.total_progress_bar) as ProgressBar

        previousButton = findViewById(R.id.action_pre)
        nextButton = findViewById(R.id.action_next)

        actionPlayView = findViewById(R.id.actionPlayView) as ActionPlayView?
    }

    override fun getLayoutId(): Int {
        return R.layout.lw_fragment_do_action
    }

    /**
     * Runs for each action shown, including after an equipment swap. The setup steps run after the
     * base initAction, and navigated is reset so the lifecycle callbacks can again show continue.
     */
    override fun initAction() {
        applyCutoutInset()

        super.initAction()

        navigated = false
        actionProgressBar.visibility = View.INVISIBLE

        setupPauseButton()
        setupBtnProgress()
        setupNavButtons()

        setupEquipmentChange()

        // Binds the like and dislike views using the host's like record list and the back data day
        // as an Int; the !! requires back data to be present.
        ActionLikeHelper.initLikeViews(
            (activity as LWDoActionActivity).getLikeRecordList(),
            this,
            requireContext(), sharedData,
            requireView().findViewById(R.id.action_iv_dislike),
            requireView().findViewById(R.id.action_iv_like),
            ((activity as LWDoActionActivity).getBackDataVo()!!.getDay()).toInt()
        )
        // Untimed actions show 'x' plus the count, for example 'x12'.
        if (!isTimed) {
            actionProgressTv.visibility = View.VISIBLE
            actionProgressTv.text = "x" + sharedData.getCurrActionListVo().time
        }

        Log.e("sharedDataCurrShowIndex", sharedData.getCurrShowIndex().toString())
    }

    /**
     * Only resuming is extended: the label goes back to pause or done, and updateBtnProgress
     * rewinds the ring.
     */
    override fun setPausedState(pause: Boolean) {
        super.setPausedState(pause)

        if (!pause) {
            showPauseText()
            updateBtnProgress()
        }
    }

    /**
     * Ignores both parameters and uses this fragment's own bar. The values are set in a post and
     * skipped when not ready. Max is the size of dataList and progress is the shown index; 10
     * entries at index 3 fill 3 of 10.
     */
    override fun setupProgress(totalProgressBar: ProgressBar?, mTotalProgressLayout: ViewGroup?) {
        this.totalProgressBar.post {
            if (!isReady) {
                return@post
            }

            this@DoActionFragment.totalProgressBar.max = sharedData.dataList.size
            this@DoActionFragment.totalProgressBar.progress = sharedData.getCurrShowIndex()
        }
    }

    /**
     * The ring starts only for timed or countdown actions, and only when speakCount is 0.
     * Countdown-only actions start from totalCount - 1; every other case starts from totalTime -
     * 1.
     */
    override fun startProgress() {
        super.startProgress()

        if (!isCountdown && !isTimed) {
            return
        }

        if (speakCount > 0) {
            return
        }

        if (isCountdown && !isTimed) {
            btnProgressBar.setCurrentProgress(totalCount - 1)
        } else {
            btnProgressBar.setCurrentProgress(totalTime - 1)
        }
        btnProgressBar.start()
    }

    /**
     * When the speak mode is 2, SharedDataController replaces the base controller.
     */
    override fun createController(): ExerciseController? {
        return if (SpeakModeUtils.getMode(activity) == 2) {
            SharedDataController(sharedData)
        } else {
            super.createController()
        }
    }

    /**
     * In that same speak mode each tick is spoken as its number, so time 5 speaks '5'; the base
     * handler runs first.
     */
    override fun onCount(time: Int) {
        super.onCount(time)

        if (!isAdded) {
            return
        }

        if (SpeakModeUtils.getMode(activity) == 2) {
            TtsEngineManager.getInstance().speak(activity, "" + time, false)
        }
    }

    /**
     * Logs 'exe_auto_done' before the base finishes the action. The value joins the workout tag,
     * day + 1, shown index + 1 and the action id; day 0, index 4 and action 37 give 'tag_1_5_37'.
     * The cast requires an ActionListVo at the shown index of dataList.
     */
    override fun onActionDone() {
        val workoutTag: String = WorkoutIdHelper.getWorkoutTag(context, sharedData.workoutVo.getWorkoutId()).toString()
        val day = sharedData.getCurrShowIndex()
        val vo = sharedData.dataList[day] as ActionListVo
        val vo2 = (activity as LWDoActionActivity).getBackDataVo()!!
        val day2 = vo2.getDay() + 1
        EventLogger.logEvent(
            context,
            "exe_auto_done",
            workoutTag + "_" + day2 + "_" + (day + 1) + "_" + vo.actionId
        )

        // Set before the base call, so any later onPause or onStop skips the continue label.
        navigated = true
        super.onActionDone()
    }

    /**
     * Uses the same detach guard and speech stop as pauseWorkout, but logs 'exe'.
     */
    override fun onActionStart() {
        if (!isAdded) {
            return
        }

        if (speakCount > 1) {
            TtsEngineManager.getInstance().stop(context)
        }

        WorkoutLogger.log("exe")
        super.onActionStart()
    }

    override fun onNext() {
        super.onNext()
        navigated = true
    }

    /**
     * Does not call the base; it logs and posts a PauseEvent to subscribers.
     */
    override fun onPauseAction() {
        WorkoutLogger.log("pause")
        EventBus.getDefault().post(PauseEvent())
    }

    override fun onPrevious() {
        super.onPrevious()
        navigated = true
    }

    override fun onSoundClick() {
        EventLogger.logClickEvent(
            activity,
            "DoActionActivity-" + "运动界面点击声音"
        )
        showSoundDialog()
    }

    /**
     * Only request code 100 is handled. RESULT_OK posts ActivityResultEvent(false). Code 1000
     * shows the countdown text, resumes and notifies a restart. Code 1001 resumes and calls
     * onActionStart. Any other code just resumes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    EventBus.getDefault().post(ActivityResultEvent(false))
                }

                1000 -> {
                    showCountDownText()
                    setPausedState(false)
                    restartAfterResult()
                }

                1001 -> {
                    setPausedState(false)
                    onActionStart()
                }

                else -> setPausedState(false)
            }
        }
    }

    /**
     * Releases the controller, if there is one, when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()

        controller?.destroy()
    }

    /**
     * The label follows whether this fragment's index is the current one: pause text when it is,
     * continue text otherwise.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (currentIndex == fragmentIndex) {
            showPauseText()
        } else {
            showContinueText()
        }
    }

    /**
     * When the info view hides, the label and ring are restored the same way an unpause restores
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoHide(event: InfoHideEvent) {
        showPauseText()
        updateBtnProgress()
    }

    /**
     * Leaving without navigation, for example by backgrounding, marks the button as continue;
     * onStop repeats the same check.
     */
    override fun onPause() {
        super.onPause()

        if (!navigated) {
            showContinueText()
        }
    }

    /**
     * Passes the event to ActionLikeHelper with this fragment's view; requireView throws if the
     * view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: DataReceiveEvent) {
        ActionLikeHelper.handleReceiveEvent(event, requireContext(), requireView())
    }

    /**
     * On the last index the label is left as the done path set it.
     */
    override fun onResume() {
        super.onResume()

        if (currentIndex == lastIndex) {
            return
        }
        showPauseText()
    }

    override fun onStop() {
        super.onStop()

        if (!navigated) {
            showContinueText()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragEvent(event: FragmentSwitchEvent) {
        if (!isAdded) {
            return
        }

        if (event is FragmentShowEvent) {
            setPausedState(true)
        } else if (event is ExerciseSwitchEvent) {
            setPausedState(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTimerEvent(event: TimerEvent) {
        super.onTimerEvent(event)

        if (!isCountdown && !isTimed) {
            return
        }

        val progressBar = btnProgressBar
        if (!progressBar.isRunning) {
            if (actionProgressBar.isRunning) {
                btnProgressBar.start()
            }
        }
    }

    /**
     * The name gets two trailing spaces and the info icon replaces the last one; 'Squat' becomes
     * 'Squat  ' with the icon over index 6. Taps on the name are throttled and call onActionStart.
     */
    override fun setActionName() {
        if (!isAdded) {
            return
        }

        val imgSize = resources.getDimensionPixelSize(R.dimen.sp_16)

        val drawable = resources.getDrawable(R.drawable.vector_action_info)
        drawable.setBounds(0, 0, imgSize, imgSize)
        val imageSpan = VerticalImageSpan(drawable)
        val text = sharedData.getCurrExerciseInfo().name + "  "
        val endIndex = text.length
        val spanStr = SpannableString(text)
        spanStr.setSpan(
            imageSpan,
            endIndex - 1,
            endIndex,
            1
        )
        actionNameTv.setText(spanStr)

        ClickUtils.throttleClick(actionNameTv) {
            if (!isAdded) {
                return@throttleClick
            }
            onActionStart()
        }
    }

    /**
     * Shows what remains, exerciseTime - currTime: as formatted time for timed actions, otherwise
     * as a count, so time 15 and currTime 5 show 'x10'.
     */
    override fun updateProgressText(currTime: Int) {
        val exerciseTime = sharedData.getCurrActionListVo().time
        actionProgressTv.text =
            if (isTimed) RandomUtil.formatTime(exerciseTime - currTime) else "x" + (exerciseTime - currTime)
    }

    /**
     * On the first shown index, previous stays visible but is disabled and faded to 30% alpha;
     * elsewhere it is enabled at full alpha. Both listeners log the workout tag, day + 1, index +
     * 1 and the exercise id, then navigate.
     */
    override fun setupNavButtons() {
        if (!isAdded) {
            return
        }

        if (sharedData.getCurrShowIndex() == 0) {
            previousButton.visibility = View.VISIBLE
            previousButton.isClickable = false
            previousButton.isEnabled = false
            previousButton.alpha = .3f
        } else {
            previousButton.isClickable = true
            previousButton.isEnabled = true
            previousButton.alpha = 1f
        }
        // day is captured once here, so the logs use the day at setup time, while the index is
        // read at click time.
        val cleanVo =
            (activity as LWDoActionActivity).getBackDataVo()!!
        val day = cleanVo.getDay()
        previousButton.setOnClickListener(object : OnClickCallback() {
            override fun onSingleClick(v: View?) {
                val workoutTag: String = WorkoutIdHelper.getWorkoutTag(context, sharedData.workoutVo.getWorkoutId())
                    .toString()
                val day2 = day + 1
                val index = sharedData.getCurrShowIndex()
                EventLogger.logEvent(
                    context,
                    "exe_click_prev",
                    workoutTag + "_" + day2 + "_" + (index + 1) + "_" + sharedData.getCurrExerciseVo().id
                )
                onPrevious()
            }
        })
        nextButton.setOnClickListener(object : OnClickCallback() {
            override fun onSingleClick(v: View?) {
                val workoutTag: String = WorkoutIdHelper.getWorkoutTag(context, sharedData.workoutVo.getWorkoutId())
                    .toString()
                val day2 = day + 1
                val index = sharedData.getCurrShowIndex()
                EventLogger.logEvent(
                    context,
                    "exe_click_next",
                    workoutTag + "_" + day2 + "_" + (index + 1) + "_" + sharedData.getCurrExerciseVo().id
                )
                onNext()
            }
        })
    }

    /**
     * Empty override: this fragment adds nothing to the container.
     */
    override fun initContainer(view: ViewGroup) {
    }
}

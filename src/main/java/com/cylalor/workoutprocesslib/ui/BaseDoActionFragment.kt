/*
 * Runs one exercise of the workout player. onViewCreated takes the shared state from the host
 * activity, finds the views, creates the controller and its action handler, sets the page up for
 * the current action and starts the progress bar. The host sends a TimerEvent each second, and the
 * page receives it between onStart and onStop. Each tick raises currCount and updates the
 * remaining-time text; when the count reaches totalTime, the action is reported done. Pausing
 * stops both the bar and the animation. Done, next and previous each clear isReady, so only the
 * first of them reaches the host.
 */
package com.cylalor.workoutprocesslib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.action2.ActionHandler
import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.ImagePlayer
import com.zj.lib.tts.TtsManager
import org.greenrobot.eventbus.EventBus
import player.MusicConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.ExerciseController
import unnamed.TimerEvent

/**
 * The exercise page of the workout player. A timed action ("s") counts its seconds on the host's
 * timer and ends by itself; a rep action waits for done (or, when the controller counts aloud,
 * counts its reps a second each). Pause holds the count; previous / next / done go through the host.
 */
abstract class BaseDoActionFragment : Fragment() {
    lateinit var sharedData: WorkoutSharedData
    var controller: ExerciseController? = null
    /** The controller's speaker for the action on screen (counts, tips, sounds). */
    var actionHandler: ActionHandler? = null

    var isReady = false
    var isTimed = false
    var isCountdown = false
    var isAutoProgress = true
    var isPaused = false
        private set

    var currentIndex = 0
    var lastIndex = 0
    var fragmentIndex = 0
    /** Cues said for this action so far (its name at the start is the first). */
    var speakCount = 0
    /** Reps / seconds counted so far. */
    var currCount = 0
    var totalCount = 0
    var totalTime = 0

    var countDownTv: TextView? = null
    var actionPlayView: ActionPlayView? = null
    lateinit var actionNameTv: TextView
    lateinit var actionProgressTv: TextView
    lateinit var actionProgressBar: TimerProgressBar

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity must implement WorkoutHost; any other activity throws a ClassCastException
        // here.
        sharedData = (activity as WorkoutHost).sharedData
        currentIndex = sharedData.currentIndex
        fragmentIndex = currentIndex
        // With four actions, currentIndex runs from 0 to 3 and lastIndex is 3.
        lastIndex = sharedData.dataList.size - 1
        findViews()
        initContainer(view as ViewGroup)
        // The order matters. initAction reads the controller's speaksEachCount and calls the
        // handler, so both are made first. isReady is set only after setup, so ticks and taps that
        // arrive before it are ignored.
        controller = createController()
        actionHandler = controller?.createActionHandler(sharedData)
        initAction()
        isReady = true
        startProgress()
    }

    fun findViewById(id: Int): View = requireView().findViewById(id)

    open fun findViews() {
        countDownTv = findViewById(R.id.action_tv_countdown) as TextView
        actionNameTv = findViewById(R.id.action_tv_name) as TextView
        actionProgressTv = findViewById(R.id.action_tv_progress) as TextView
        actionProgressBar = findViewById(R.id.action_progress_bar) as TimerProgressBar
        // The isAdded check drops taps that arrive after the fragment was removed.
        findViewById(R.id.action_sound).setOnClickListener { if (isAdded) onSoundClick() }
    }

    open fun initContainer(view: ViewGroup) {}

    open fun createController(): ExerciseController? = ExerciseController(sharedData)

    /** Sets the page up for the current action. */
    open fun initAction() {
        val action = sharedData.currActionListVo
        isTimed = action.unit == "s"
        // A rep action counts by itself only when the controller speaks each count. With no
        // controller this is false, and the action waits for done.
        isCountdown = !isTimed && controller?.speaksEachCount == true
        totalTime = action.time
        // action.time is both the seconds of a timed action and the reps of a rep action. For
        // example, time 12 counts 12 s on an "s" action and shows "x12" on a rep action.
        totalCount = action.time
        currCount = 0
        speakCount = 0
        isPaused = false
        setActionName()
        setupProgress(null, null)
        actionProgressBar.setMaxProgress(action.time)
        actionProgressBar.setCurrentProgress(0)
        updateProgressText(0)
        countDownTv?.text = if (isTimed) action.time.toString() else "x" + action.time
        // An action without frames shows no animation.
        val frames = sharedData.workoutVo.actionFramesMap[action.actionId]
        // actionPlayView stays null unless a subclass sets it, and then no animation plays.
        if (frames != null) actionPlayView?.let { playView ->
            playView.setPlayer(ImagePlayer(requireContext()))
            playView.setFrames(frames)
            playView.play()
        }
        // Says the name followed by "12 s" or "x12"; this call raises speakCount to 1.
        speak(sharedData.currExerciseInfo.name + ", " + (if (isTimed) action.time.toString() + " s" else "x" + action.time), true)
        actionHandler?.onStart(context)
    }

    open fun setActionName() {
        actionNameTv.text = sharedData.currExerciseInfo.name
    }

    open fun setupProgress(totalProgressBar: ProgressBar?, mTotalProgressLayout: ViewGroup?) {}

    open fun setupNavButtons() {}

    open fun startProgress() {
        // A rep action that isn't counted aloud leaves the bar still. It then ends only through
        // done or next.
        if (isTimed || isCountdown) actionProgressBar.start()
    }

    open fun resetProgress() {
        actionProgressBar.stop()
        actionProgressBar.setCurrentProgress(0)
        currCount = 0
    }

    open fun setPausedState(pause: Boolean) {
        isPaused = pause
        (activity as? WorkoutHost)?.onPausedChanged(pause)
        if (pause) {
            actionProgressBar.stop()
            actionPlayView?.pause()
        } else {
            // Resuming restarts the bar only for counted actions, the same rule startProgress
            // uses.
            if (isTimed || isCountdown) actionProgressBar.start()
            actionPlayView?.play()
        }
    }

    /** Pause / continue from the page's own buttons. */
    open fun onActionStart() {
        setPausedState(!isPaused)
    }

    /** A second of counting: [time] is the count reached. */
    open fun onCount(time: Int) {
        val context = context ?: return
        // Only timed actions pass the second to the handler; counted reps update only the text.
        if (isTimed) actionHandler?.onTimeUpdate(context, time, true, MusicConfig.isMusicOn())
    }

    open fun updateProgressText(currTime: Int) {
        // The text shows what is left: with totalTime 30 and a count of 12, it shows 18.
        actionProgressTv.text = (totalTime - currTime).toString()
    }

    open fun onActionDone() {
        // isReady works as a one-time latch. The last tick and a tap on done can both call this
        // method, and only the first reaches the host. Once it is cleared, onTimerEvent ignores
        // further ticks.
        if (!isReady) return
        isReady = false
        actionProgressBar.stop()
        (activity as? WorkoutHost)?.onActionFinished()
    }

    open fun onNext() {
        if (!isReady) return
        isReady = false
        (activity as? WorkoutHost)?.onNextAction()
    }

    open fun onPrevious() {
        // On the first action, previous does nothing and the page stays ready.
        if (!isReady || currentIndex == 0) return
        isReady = false
        (activity as? WorkoutHost)?.onPreviousAction()
    }

    /** The user wants to leave the exercise: the page pauses. */
    open fun onPauseAction() {
        setPausedState(true)
    }

    open fun onSoundClick() {}

    protected fun speak(text: String, flush: Boolean) {
        val context = context ?: return
        // The count rises only when a context exists, since a detached page returns above.
        speakCount++
        TtsManager.getInstance(context).speak(context, text, flush)
    }

    override fun onStart() {
        super.onStart()
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        actionPlayView?.destroy()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onTimerEvent(event: TimerEvent) {
        // Ticks count only on a page that is ready, running and attached, and only for a timed or
        // counted action.
        if (!isReady || isPaused || !isAdded || (!isTimed && !isCountdown)) return
        currCount++
        updateProgressText(currCount)
        onCount(currCount)
        // Using >= ends the action on the tick that reaches totalTime; with a totalTime of 0, the
        // first tick ends it.
        if (currCount >= totalTime) onActionDone()
    }
}

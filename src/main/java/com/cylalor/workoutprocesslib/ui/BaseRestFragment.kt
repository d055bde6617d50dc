/*
 * Runs the rest between two exercises. onViewCreated takes the shared state from the WorkoutHost
 * activity, and initView sets the page up. It reads the rest length from getRestDuration, starts
 * the countdown bar at zero, sets the title and padding, wires the add button, starts the
 * animation and says "rest, next exercise" with the exercise at the shared current index. The host
 * sends a TimerEvent each second, and the page receives it between onStart and onStop. Each one
 * takes a second off seconds and says the last three, or every second when the controller speaks
 * each count. At zero the page marks the rest done and posts one SkipRestEvent. setRunning holds
 * and resumes both the tick count and the bar.
 */
package com.cylalor.workoutprocesslib.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.ImagePlayer
import com.zj.lib.tts.TtsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.ExerciseController
import unnamed.FragmentShowEvent
import unnamed.SkipRestEvent
import unnamed.TimerEvent

/**
 * The rest page between two exercises: counts the rest down on the host's timer (seconds left of
 * addedTime in all), shows and says the next exercise, "+20 s" through onAddRestClick, and posts a
 * SkipRestEvent when the rest has run out.
 */
abstract class BaseRestFragment : Fragment() {
    /** Records which pages of the player were looked at. */
    class PageTracker {
        fun track(page: String) {
            // Only writes to the debug log.
            Log.d("RestFragment", "track $page")
        }
    }

    lateinit var sharedData: WorkoutSharedData
    var controller: ExerciseController? = null
    val tracker = PageTracker()

    /** Seconds of rest left. */
    var seconds = 0
    /** The whole rest in seconds, with what was added. */
    var addedTime = 0
    var isDataReady = false
    var restDone = false
    /**
     * While this is true, ticks are ignored, so seconds stops falling along with the bar.
     */
    private var held = false

    lateinit var countDownView: RestCountDownView
    lateinit var backgroundView: View
    lateinit var bottomClickView: View
    lateinit var adLayout: ViewGroup
    lateinit var actionNameTv: TextView
    var actionPlayView: ActionPlayView? = null

    abstract fun getLayoutId(): Int
    abstract fun setAdView(adLayout: ViewGroup?)
    open fun getRestDuration(): Int = 30
    open fun getBackgroundRes(): Int = 0
    open fun getBottomPadding(): Int = 0
    open fun getTitle(): String = getString(R.string.rest)
    open fun isAdEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedData = (activity as WorkoutHost).sharedData
        isDataReady = true
        findViews()
        initView()
    }

    fun findViewById(id: Int): View = requireView().findViewById(id)

    open fun findViews() {
        countDownView = findViewById(R.id.rest_count_down_view) as RestCountDownView
        backgroundView = findViewById(R.id.rest_bg)
        bottomClickView = findViewById(R.id.view_bottom_click)
        adLayout = findViewById(R.id.rest_ad_layout) as ViewGroup
        actionNameTv = findViewById(R.id.rest_tv_action_name) as TextView
    }

    open fun initView() {
        controller = createRestPresenter()
        if (getBackgroundRes() != 0) backgroundView.setBackgroundResource(getBackgroundRes())
        (findViewById(R.id.rest_tv_title) as TextView).text = getTitle().ifEmpty { getString(R.string.rest) }
        requireView().setPadding(0, 0, 0, getBottomPadding())
        seconds = getRestDuration()
        // Both values start at the rest length, so the elapsed time, addedTime - seconds, is 0
        // here. With a 30 s rest, it is 10 after ten ticks.
        addedTime = seconds
        countDownView.setSpeed(addedTime)
        // The bar's maximum is the whole rest, and it starts from 0 seconds elapsed.
        countDownView.start(0)
        updateProgressBar(findViewById(R.id.rest_progress_bar) as ProgressBar, null)
        // Once the rest has run out, taps on add do nothing.
        findViewById(R.id.rest_btn_add).setOnClickListener { if (isAdded && !restDone) onAddRestClick() }
        // A tap on the bottom area only posts a FragmentShowEvent; its subscribers act on it.
        bottomClickView.setOnClickListener { EventBus.getDefault().post(FragmentShowEvent()) }
        if (isAdEnabled()) setAdView(adLayout)
        // An action without frames shows no animation.
        val frames = sharedData.workoutVo.actionFramesMap[sharedData.currentAction.actionId]
        // actionPlayView stays null unless a subclass sets it, and then no animation plays.
        if (frames != null) actionPlayView?.let { playView ->
            playView.setPlayer(ImagePlayer(requireContext()))
            playView.setFrames(frames)
            playView.play()
        }
        speak(getString(R.string.rest) + ", " + getString(R.string.next_exercise) + " " + sharedData.currentExercise.name, true)
    }

    open fun createRestPresenter(): ExerciseController? = ExerciseController(sharedData)

    open fun updateProgressBar(bar: ProgressBar?, layoutRestTimeInfo: ViewGroup?) {}

    /** Adds to the rest; the page decides how much. */
    open fun onAddRestClick() {}

    /** While [hold] is true the rest count stands (time being added, a page shown over it). */
    fun setRunning(hold: Boolean) {
        held = hold
        // Resuming restarts the bar at the elapsed seconds: with addedTime 30 and seconds 18, it
        // goes on from 12. A finished rest is not restarted.
        if (hold) countDownView.stop() else if (!restDone) countDownView.start(addedTime - seconds)
    }

    private fun speak(text: String, flush: Boolean) {
        val context = context ?: return
        TtsManager.getInstance(context).speak(context, text, flush)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The controller made by createRestPresenter is destroyed together with the view.
        controller?.destroy()
        actionPlayView?.destroy()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onTimerEvent(event: TimerEvent) {
        // Pages that are held, finished, not set up or detached ignore ticks.
        if (held || restDone || !isDataReady || !isAdded) return
        seconds--
        if (seconds > 0 && (controller?.speaksEachCount == true || seconds <= 3)) speak(seconds.toString(), false)
        if (seconds <= 0) {
            seconds = 0
            // restDone makes the event post only once, because later ticks return early.
            restDone = true
            sharedData.speaking = false
            EventBus.getDefault().post(SkipRestEvent())
        }
    }
}

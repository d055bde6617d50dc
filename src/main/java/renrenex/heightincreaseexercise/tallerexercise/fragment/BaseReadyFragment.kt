/*
 * A countdown page that takes the host activity's WorkoutSharedData when its view is created, sets
 * up the title, subtitle, countdown and start button, plays the current action's frames if there
 * are any, and speaks the ready phrase with the action's name. Between onStart and onStop it
 * listens on EventBus for TimerEvent ticks. Each tick that arrives while the page is not paused
 * lowers remaining by one, speaks 3, 2 and 1, and at zero calls startAction, which notifies the
 * WorkoutHost only once. Subclasses supply the layout and may add views, style the title or change
 * readyTime.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import com.cylalor.workoutprocesslib.ui.WorkoutHost
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.ImagePlayer
import com.zj.lib.tts.TtsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.TimerEvent

/**
 * The "get ready" page before an exercise: counts down readyTime seconds on the host's timer,
 * names the coming exercise (and says it), and starts the exercise at zero or on a tap.
 */
abstract class BaseReadyFragment : Fragment() {
    lateinit var sharedData: WorkoutSharedData
    var actionPlayView: ActionPlayView? = null
    lateinit var actionNameTv: ReadyTitleView
    lateinit var subTitleTv: TextView
    protected lateinit var countDownTv: TextView
    protected var readyTime = READY_TIME
    var remaining = READY_TIME
        private set
    private var paused = false
    private var started = false

    abstract fun getLayoutId(): Int

    open fun initExtraViews(view: ViewGroup?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement WorkoutHost, or this cast throws when the view is
        // created.
        sharedData = (activity as WorkoutHost).sharedData
        // remaining is reset from readyTime here, so a subclass must set readyTime before this
        // point for the change to take effect.
        remaining = readyTime
        // initViews has to run before setupData, which writes into the views that initViews finds.
        initViews()
        initTitleStyle()
        initExtraViews(view as? ViewGroup)
        setupData()
    }

    fun findViewById(id: Int): View = requireView().findViewById(id)

    open fun initViews() {
        // The layout must contain these four ids, with the title as a ReadyTitleView; a missing id
        // or a different type throws here.
        actionNameTv = findViewById(R.id.ready_tv_title) as ReadyTitleView
        subTitleTv = findViewById(R.id.ready_tv_sub_title) as TextView
        countDownTv = findViewById(R.id.ready_tv_countdown) as TextView
        // The isAdded check ignores a click that arrives after the fragment has been detached.
        findViewById(R.id.ready_btn_start).setOnClickListener { if (isAdded) startAction() }
    }

    open fun setupData() {
        actionNameTv.setText(R.string.ready_to_go)
        countDownTv.text = remaining.toString()
        // An action without frames shows no animation.
        val frames = sharedData.workoutVo.actionFramesMap[sharedData.currentAction.actionId]
        // Frames are looked up by the current action's id. If no frames are found, or no subclass
        // has set actionPlayView, nothing plays.
        if (frames != null) actionPlayView?.let { playView ->
            playView.setPlayer(ImagePlayer(requireContext()))
            playView.setFrames(frames)
            playView.play()
        }
        // Speaks the ready_to_go text followed by a space and the current action's name.
        TtsManager.getInstance(requireContext()).speak(
            context, getString(R.string.ready_to_go) + " " + sharedData.currentAction.name, true
        )
    }

    open fun initTitleStyle() {}

    fun isReadyForUpdate(): Boolean = isAdded && view != null

    /**
     * Pausing stops both the countdown ticks and the animation; resuming restarts the animation,
     * and the next tick continues the count.
     */
    fun setPaused(pause: Boolean) {
        paused = pause
        if (pause) actionPlayView?.pause() else actionPlayView?.play()
    }

    fun isPaused(): Boolean = paused

    /** Ends the countdown (once) and lets the host start the exercise. */
    fun startAction() {
        // started makes the start happen once: a tap and the countdown reaching zero at the same
        // time notify the host only once, and later ticks are ignored.
        if (started) return
        started = true
        (activity as? WorkoutHost)?.onReadyFinished()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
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
        // Ticks are dropped while paused, after the start, or when the view is gone.
        if (paused || started || !isReadyForUpdate()) return
        remaining--
        countDownTv.text = remaining.coerceAtLeast(0).toString()
        // With readyTime 10, successive ticks show 9 down to 0. The numbers 3, 2 and 1 are also
        // spoken, and the tick that reaches 0 starts the exercise.
        if (remaining in 1..3) {
            TtsManager.getInstance(requireContext()).speak(context, remaining.toString(), false)
        }
        if (remaining <= 0) startAction()
    }

    companion object {
        const val READY_TIME = 10
    }
}

/** The ready page's big title: its size is set in pixels, its face by setTextTypeface. */
class ReadyTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    override fun setTextSize(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

    fun setTextTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }
}

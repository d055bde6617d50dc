/*
 * Runs the workout as a sequence of fragments in do_action_container: the ready page, then each
 * exercise with a rest page after all but the last, then the result page. WorkoutSharedData holds
 * the list and currentIndex. The WorkoutHost callbacks move that index and swap pages, and
 * EventBus events from the pages cover skipped rest, pause and restart. A main-thread Handler
 * posts a TimerEvent each second only while the screen is resumed.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.music.viewholder.MusicLifecycleObserver
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.data.vo.WorkoutVo
import com.cylalor.workoutprocesslib.data.WorkoutSharedData
import com.cylalor.workoutprocesslib.ui.BaseDoActionFragment
import com.cylalor.workoutprocesslib.ui.BaseRestFragment
import com.cylalor.workoutprocesslib.ui.WorkoutHost
import model.WorkoutInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.fragment.BaseReadyFragment
import renrenex.heightincreaseexercise.tallerexercise.fragment.DoActionFragment
import renrenex.heightincreaseexercise.tallerexercise.fragment.MyReadyFragmentV2
import renrenex.heightincreaseexercise.tallerexercise.fragment.MyRestFragment
import unnamed.ActionLikeHelper
import unnamed.ActivityStateHelper
import unnamed.PauseEvent
import unnamed.SkipRestEvent
import unnamed.TimerEvent

/**
 * The workout player's host. Started with the workout to play (WorkoutInfo) and its loaded
 * exercises (WorkoutVo). It shows the ready page, then each exercise with a rest page between
 * them, ticks the pages' timer (a TimerEvent each second), and after the last exercise opens the
 * result page.
 */
class LWDoActionActivity : AppCompatActivity(), WorkoutHost {
    var workoutInfo: WorkoutInfo? = null
        private set
    var workoutVo: WorkoutVo? = null
        private set
    /**
     * Built once in onCreate around workoutVo, so the shared data and the result page's extras
     * refer to the same workout.
     */
    override lateinit var sharedData: WorkoutSharedData
        private set

    /** The workout whose day / id the pages log and like against. */
    val backDataVo: WorkoutVo?
        @JvmName("backDataVoValue") get() = workoutVo

    /**
     * The property's JVM getter is named backDataVoValue, which leaves getBackDataVo free for this
     * function; both return workoutVo.
     */
    fun getBackDataVo(): WorkoutVo? = workoutVo

    /**
     * Both getActionList and getLikeRecordList hand out this same mutable list.
     */
    private val likeRecords = mutableListOf<ActionLikeHelper.LikeRecord>()
    /**
     * True from when an exercise page is shown until onActionFinished; pages may also set it
     * through setPlaying.
     */
    private var playing = false
    private var exerciseChanged = false
    /**
     * Counts seconds spent resumed since creation and is never reset, so after a pause the events
     * go on from the last number, for example 5 then 6.
     */
    private var ticks = 0
    private val timer = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            EventBus.getDefault().post(TimerEvent(++ticks))
            // Posts itself again, giving one tick per second until removeCallbacks stops it.
            timer.postDelayed(this, 1000)
        }
    }

    /** The background music: plays with the workout, pauses with it, ends with the player. */
    private val music = MusicLifecycleObserver(this)

    override fun onPausedChanged(paused: Boolean) {
        if (paused) music.markActivityPaused() else music.resumePlaybackIfReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.lw_activity_do_action)
        workoutInfo = intent.getSerializableExtra(EXTRA_WORKOUT_INFO) as WorkoutInfo?
        workoutVo = intent.getSerializableExtra(EXTRA_WORKOUT_VO) as WorkoutVo?
        val workout = workoutVo ?: WorkoutVo().also { workoutVo = it }
        // With no exercises passed in, the workout takes its day and id from WorkoutInfo; a
        // non-empty list keeps its own values.
        workoutInfo?.let { info ->
            if (workoutVo?.dataList.isNullOrEmpty()) {
                workout.day = info.dayIndex()
                workout.workoutId = info.workoutId()
            }
        }
        // Assigned before any page or callback runs, since every step and the quit page's extras
        // use its list and index.
        sharedData = WorkoutSharedData(workout)
        music.attach()
        // Back does not leave directly; it opens the quit page, as a PauseEvent does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onQuitRequested()
        })
        // The ready page is added only on a fresh start, because after recreation the fragment
        // manager restores the page that was showing. An empty workout shows no page.
        if (savedInstanceState == null && workout.dataList.isNotEmpty()) {
            showPage(MyReadyFragmentV2())
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single tick chain even if onResume runs twice without an onPause
        // between.
        timer.removeCallbacks(tick)
        timer.postDelayed(tick, 1000)
    }

    override fun onPause() {
        super.onPause()
        timer.removeCallbacks(tick)
    }

    /** The page on screen. */
    val currentPage: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.do_action_container)

    private fun showPage(page: Fragment) {
        // commitNow applies the swap at once, so currentPage returns the new page right after this
        // call.
        supportFragmentManager.beginTransaction().replace(R.id.do_action_container, page).commitNow()
    }

    override fun onReadyFinished() {
        showExercise()
    }

    override fun onActionFinished() {
        playing = false
        // The last exercise gets no rest page; the result page opens instead.
        if (sharedData.isLastAction) {
            showResult()
            return
        }
        // The index moves on before the rest page appears, so during rest currentIndex already
        // names the next exercise.
        sharedData.currentIndex++
        showPage(createRestPage())
    }

    override fun onPreviousAction() {
        if (sharedData.currentIndex == 0) return
        sharedData.currentIndex--
        showExercise()
    }

    override fun onNextAction() {
        // Next on the last exercise ends the workout as onActionFinished does; on any other
        // exercise it skips the rest page.
        if (sharedData.isLastAction) {
            showResult()
            return
        }
        sharedData.currentIndex++
        showExercise()
    }

    /** The rest ran out or was skipped: the next exercise starts. */
    fun onRestFinished() {
        showExercise()
    }

    private fun showExercise() {
        playing = true
        showPage(createExercisePage())
    }

    private fun createExercisePage(): Fragment = DoActionFragment()

    private fun createRestPage(): Fragment = MyRestFragment()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkipRest(event: SkipRestEvent) {
        onRestFinished()
    }

    /**
     * A pause from a page goes through the same quit flow as Back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseEvent(event: PauseEvent) {
        onQuitRequested()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestart(event: ActivityStateHelper.RestartEvent) {
        showExercise()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The user leaves mid-workout: the page pauses and the quit page (ExitPlanBActivity) asks,
     * answering 1001 quit, 1000 start this exercise over, 1002 go on.
     */
    fun onQuitRequested() {
        // Each page type is frozen with its own call; onActivityResult undoes it with the same
        // call and the opposite flag.
        when (val page = currentPage) {
            is BaseDoActionFragment -> page.setPausedState(true)
            is BaseRestFragment -> page.setRunning(true)
            is BaseReadyFragment -> page.setPaused(true)
        }
        val intent = Intent().setClassName(this, EXIT_ACTIVITY)
        // The current index and the exercise count go along, for example 2 and 10 on the third of
        // ten exercises.
        intent.putExtra("index", sharedData.currentIndex)
        intent.putExtra("total", sharedData.dataList.size)
        startActivityForResult(intent, REQUEST_EXIT)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_EXIT) return
        when (resultCode) {
            1001 -> finish()
            // Start over shows a fresh exercise page at the same index.
            1000 -> showExercise()
            else -> when (val page = currentPage) {
                is BaseDoActionFragment -> page.setPausedState(false)
                is BaseRestFragment -> page.setRunning(false)
                is BaseReadyFragment -> page.setPaused(false)
            }
        }
    }

    private fun showResult() {
        // The tick stops before leaving, so no TimerEvent reaches pages once the result page
        // opens.
        timer.removeCallbacks(tick)
        val intent = Intent().setClassName(this, RESULT_ACTIVITY)
        intent.putExtra(EXTRA_WORKOUT_INFO, workoutInfo)
        intent.putExtra(EXTRA_WORKOUT_VO, workoutVo)
        startActivity(intent)
        // Finishing takes the player off the back stack, so Back on the result page does not
        // return to it.
        finish()
    }

    fun getActionList(): MutableList<ActionLikeHelper.LikeRecord> = likeRecords

    fun getLikeRecordList(): MutableList<ActionLikeHelper.LikeRecord> = likeRecords

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun isPlaying(): Boolean = playing

    fun setExerciseChanged(changed: Boolean) {
        exerciseChanged = changed
    }

    fun isExerciseChanged(): Boolean = exerciseChanged

    companion object {
        const val EXTRA_WORKOUT_INFO = "workout_info"
        const val EXTRA_WORKOUT_VO = "workout_vo"

        /** The result page, by the name the code uses (the result page is its own job). */
        const val REQUEST_EXIT = 200

        /** The quit page, by the name its callers use. */
        const val EXIT_ACTIVITY = "renrenex.heightincreaseexercise.tallerexercise.activity.ExitPlanBActivity"

        const val RESULT_ACTIVITY = "renrenex.heightincreaseexercise.tallerexercise.activity.ExerciseResultActivity"

        /**
         * workoutVo may be null; onCreate then builds an empty workout from workoutInfo's day and
         * id, and that workout shows no page.
         */
        @JvmStatic
        fun start(context: Context, workoutInfo: WorkoutInfo, workoutVo: WorkoutVo?) {
            val intent = Intent(context, LWDoActionActivity::class.java)
            intent.putExtra(EXTRA_WORKOUT_INFO, workoutInfo)
            intent.putExtra(EXTRA_WORKOUT_VO, workoutVo)
            context.startActivity(intent)
        }
    }
}

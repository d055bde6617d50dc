/*
 * Runs the rest screen that is shown between the moves of a workout, on top of BaseRestFragment.
 * It sets up the countdown text, a progress bar of finished moves, the action name with an arrow
 * icon, a bottom card that slides in and an ad area. The rest length is the previous action's rest
 * plus a user extra, with a floor of 10 seconds. EventBus timer events refresh the countdown, and
 * show or switch events call setRunning. Adding rest starts a main-thread Handler that steps
 * seconds up by 20 and then restarts countDownView; skipping hands the remaining time to
 * sharedData and posts SkipRestEvent.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.zaldadex.workout.commonutils.ui.dp2px
import com.zaldadex.workout.commonutils.ui.getScreenHeight
import com.zaldadex.workout.commonutils.ui.setOnDebouncedClickListener
import com.cytevex.widget.ActionPlayView
import androidx.core.data.ExerciseVo
import com.cylalor.thirtydaylib.utils.ModeUtils
import androidx.lifecycle.data.vo.ActionListVo
import com.cylalor.workoutprocesslib.ui.BaseRestFragment
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.RandomUtil
import renrenex.heightincreaseexercise.tallerexercise.utils.VerticalImageSpan
import renrenex.heightincreaseexercise.tallerexercise.utils.WorkoutIdHelper
import renrenex.heightincreaseexercise.tallerexercise.utils.WorkoutSettings
import kotlinx.android.synthetic.main.fragment_my_rest.*
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.ExerciseController
import unnamed.ExerciseSwitchEvent
import unnamed.FragmentShowEvent
import unnamed.FragmentSwitchEvent
import unnamed.ActivityResultEvent
import unnamed.SkipRestEvent
import unnamed.TimerEvent

class MyRestFragment : BaseRestFragment() {
    private lateinit var countDownTv: TextView
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_rest
    }

    /**
     * Left empty so the base class places no ad; loadAd and showAd handle the ad area instead.
     */
    override fun setAdView(adLayout: ViewGroup?) {
    }
    private lateinit   var bottomCard: View
    override fun findViews() {
        super.findViews()
        countDownTv = findViewById(R.id.countdown_tv) as TextView
        bottomCard = findViewById(R.id.bottom_card) as View
        actionPlayView = findViewById(R.id.rest_play_view) as ActionPlayView?
    }

    override fun initView() {
        com.orhanobut.logger.Logger.t("RestFragment").d("Rest initView")
        updateCutoutInset()
        super.initView()
        showBottomCard()
        setActionName()
        updateCountDown()
        setBottomClick()
        loadAd()
        backgroundView.setBackgroundResource(2131230929)
        // Taps after the fragment is detached are ignored, because skipRest reads activity and
        // context.
        rest_btn_skip_tv.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            skipRest()
        }
    }


     override fun updateProgressBar(bar: ProgressBar?, layoutRestTimeInfo: ViewGroup?) {
        bar ?: return
        // Posting waits until the bar is attached; a missing activity or context means the
        // fragment has left, and any exception is dropped.
        bar.post {
            try {
                if (activity == null || context == null) {
                    return@post
                }
                val size = sharedData.dataList.size
                // Each move is worth 100 units, so with 8 moves and currentIndex 3 the bar shows
                // 300 of 800, or 37.5 percent.
                bar.max = size * 100
                bar.progress = sharedData.currentIndex * 100
                bar.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    override fun createRestPresenter(): ExerciseController? {
        // Mode 2 gets a RestController built on sharedData; every other mode keeps the presenter
        // from the base class.
        return if (ModeUtils.getMode(activity) ==
            2
        ) {
            RestController(sharedData)
        } else {
            super.createRestPresenter()
        }
    }

    override fun getRestDuration(): Int {
        var restDuration = actionRestTime + WorkoutSettings.extraRestTime
        // Example: a rest of 5 plus an extraRestTime of 0 gives 5, which is raised to 10; 30 plus
        // 15 stays 45.
        return if (restDuration < 10) {
            10
        } else {
            restDuration
        }
    }

    /**
     * Guards against a second counting chain when add is tapped again before the first one ends.
     */
    private var isAddingRest = false
    private val addRestTimeSeconds = 20  //add time
    // counts the shown time up step by step until the extended rest end is reached
    private val  addRestTimeHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // The target second count travels in msg.obj as a boxed Int and is passed on to
                // each follow-up message.
                val endTime = msg.obj as Int
                countDownTv.text =
                    RandomUtil.formatSeconds(seconds)
                // Each message shows seconds, adds one and posts again after 16 ms, so adding 20
                // seconds takes about 20 messages, roughly a third of a second.
                if (seconds != endTime) {
                    ++seconds
                    val obtain = obtainMessage()
                    obtain.obj = endTime
                    sendMessageDelayed(obtain, 16) //60fps
                } else {
                    // Once the target is reached, addedTime grows by 20 and countDownView restarts
                    // with addedTime minus seconds left; clearing isAddingRest allows the next
                    // add.
                    addedTime += addRestTimeSeconds
                    countDownView.setSpeed(addedTime)
                    countDownView.start(addedTime - seconds)
                    setRunning(false)
                    isAddingRest = false
                }
            }
        }

    override fun onAddRestClick() {
        // The host must be LWDoActionActivity with a non-null backDataVo, or the cast or the !!
        // throws.
        val progress =
            (activity as LWDoActionActivity).backDataVo!!.day
        val id =
            WorkoutIdHelper.getTrackName(context, sharedData.workoutVo.workoutId)
        val index = sharedData.currentIndex
        val voList = sharedData.dataList
        // The event label joins the track name, day plus one, index and previous action id, so day
        // 2, index 3 and action 41 end in _3_3_41. It fires before the isAddingRest guard, so
        // repeated taps are still logged.
        if (index > 0) {
            val vo: ActionListVo = voList[index - 1] as ActionListVo
             com.obrobex.firebase_analytics.FbAnalytics.sendEvent(
                context, "exe_rest_click_add", "" + id
                   + "_" + (progress + 1)
                        + "_" + index
                        + "_" + vo.actionId)
        }
        if (isAddingRest) {
            return
        }
        isAddingRest = true
        setRunning(true)
        sendAddRestTimeMessage()
        com.obrobex.firebase_analytics.ExerciseAnalytics.addRestTime(
            activity, sharedData.currentExercise.name,
            sharedData.currentIndex)
    }

    private fun sendAddRestTimeMessage() {
        val msg = addRestTimeHandler.obtainMessage()
        // The target is the current count plus 20, so 12 seconds gives 32.
        msg.obj = seconds + addRestTimeSeconds
        addRestTimeHandler.sendMessage(msg)
    }

    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun getBottomPadding(): Int {
        return 0
    }

    override fun getTitle(): String {
        return ""
    }
    override fun onDestroyView() {
        AdManager.getInstance().destroy()
        // Drops pending counting messages so none writes to countDownTv after the view is gone;
        // the flag reset lets a recreated view add rest again.
        addRestTimeHandler.removeCallbacksAndMessages(null)
        isAddingRest = false
        super.onDestroyView()
    }



    /**
     * Reads the rest of the action just finished, at currentIndex minus one. It falls back to 30
     * when the fragment is not added, the data is not ready, the index is out of range or 0, or
     * the stored rest is 0. When no ExerciseVo is found, the action's own rest is used.
     */
    private val actionRestTime: Int
        get() {
        if (!isAdded || !isDataReady) {
            return 30
        }
        val voList = sharedData.dataList
        val index = sharedData.currentIndex
        if (index in voList.indices) {
            val listVo = (index - 1).takeIf { it >= 0 } ?: return 30
            val actionVo = voList[listVo] as ActionListVo
            val exerciseVo: ExerciseVo =
                getExerciseVo(actionVo.actionId) ?: return actionVo.rest.takeIf { it != 0 }
                ?: 30
            // prepare moves only get a short rest
            return if (exerciseVo.isPrepare) {
                10
            } else {
                actionVo.rest.takeIf { it != 0 } ?: 30
            }
        }
        return 30
    }
    fun getExerciseVo(actionId: Int): ExerciseVo? {
        // Returns null when workoutVo or its exercise map is null or empty, which sends
        // actionRestTime to its fallback.
        if (sharedData.workoutVo != null && sharedData.workoutVo.exerciseVoMap != null && !sharedData.workoutVo.exerciseVoMap.isEmpty()) {
            return sharedData.workoutVo.exerciseVoMap!!.get(actionId)
        }
        return null
    }

    private fun skipRest() {
        val progress = (activity as LWDoActionActivity).backDataVo!!.day
        val id =
            WorkoutIdHelper.getTrackName(context, sharedData.workoutVo.workoutId)
        val index = sharedData.currentIndex
        val voList = sharedData.dataList
        if (index > 0) {
            val vo: ActionListVo =
                voList[index - 1] as ActionListVo
             com.obrobex.firebase_analytics.FbAnalytics.sendEvent(
                context, "exe_rest_click_skip", "" + id
                    + "_" + (progress + 1)
                        + "_" + index
                        + "_" + vo.actionId)
        }
        // The analytics event above is still sent when the data is not ready; only the skip itself
        // is held back.
        if (!isDataReady) {
            return
        }
        // The remaining time, addedTime minus seconds, goes to sharedData before restDone is set
        // and SkipRestEvent is posted.
        sharedData.skipRestTime(addedTime - seconds)
        restDone = true
        sharedData.speaking = false
        EventBus.getDefault().post(SkipRestEvent())
    }

    private fun setBottomClick() {
        // Clears the base class listener, so only the debounced view_bottom_click reacts and posts
        // FragmentShowEvent.
        bottomClickView.setOnClickListener(null)
        view_bottom_click.setOnDebouncedClickListener {
            EventBus.getDefault().post(FragmentShowEvent())
        }
    }

    private fun updateCutoutInset() {
        // Display cutouts exist only from API 28, and posting to the decor view waits until window
        // insets are available.
        if (Build.VERSION.SDK_INT >= 28) {
            val decorView = activity?.window?.decorView
            decorView?.post {
                decorView.rootWindowInsets?.displayCutout?.let { cutout ->
                    //根据刘海及状态栏高度调节顶部padding
                    cutout_line_top?.setGuidelineBegin(cutout.safeInsetTop)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        com.orhanobut.logger.Logger.t("RestFragment").d("Rest on configuration changed")
        // A rotation can move the cutout, so the top guideline is measured again.
        updateCutoutInset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled: RESULT_OK posts ActivityResultEvent(false), and both
        // 1001 and any other result stop the timer.
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    EventBus.getDefault().post(ActivityResultEvent(false))
                }
                1001 -> {
                    // pause timer
                    setRunning(false)
                }
                else -> {
                    setRunning(false)
                }
            }

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragEvent(event: FragmentSwitchEvent) {
        // A show event records a "rest" track before the timer runs; an ExerciseSwitchEvent stops
        // it.
        if (event is FragmentShowEvent) {
            tracker.track("rest")
            // start timer
            setRunning(true)
        } else if (event is ExerciseSwitchEvent) {
            setRunning(false)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTimerEvent(event: TimerEvent) {
        // The base class handles the tick first, then the text is redrawn from seconds.
        super.onTimerEvent(event)
        updateCountDown()
    }

    private fun setActionName() {
        if (!isAdded) {
            return
        }
        activity?.let {
            val sIconSize = it.resources.getDimensionPixelSize(R.dimen.x24)
            val drawable: Drawable = resources.getDrawable(R.drawable.scroll_arrow)
            drawable.setBounds(0, 0, sIconSize, sIconSize)
            val imageSpan = VerticalImageSpan(drawable)
            val vo: ExerciseVo = sharedData.currentExercise
            // Two trailing spaces are added and the icon replaces only the last one, so "Squat"
            // becomes length 7 with the arrow at index 6 after a one-space gap.
            val title = vo.name + "  "
            val length = title.length
            val span = SpannableString(title)
            span.setSpan(imageSpan, length - 1, length, 1)
            actionNameTv.text = span
        }
    }

    private fun loadAd() {
        // If show reports an ad at once, it is animated in; the listener covers ads that load
        // later, animating the layout only if it is not yet visible.
        if (AdManager.getInstance()
                .show(activity, adLayout, 2131231524, "rest")
        ) {
            showAd()
        }
        AdManager.getInstance().setOnAdLoadedListener(object :
            AdManager.OnAdLoadedListener {
            override fun onAdLoaded() {
                try {
                    if (!isAdded) {
                        return
                    }
                    if (adLayout.visibility != View.VISIBLE) {
                        showAd()
                    }
                    AdManager.getInstance().show(activity, adLayout, 2131231524, "rest")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showAd() {
        if (!isAdded) {
            return
        }
        adLayout.post {
            if (!isAdded) {
                return@post
            }
            val activity = activity ?: return@post
            // The ad area starts 36 dp plus its own height above its place, fully transparent,
            // then slides to translationY 0 while fading in over 600 ms.
            var layoutY =
                -dp2px(activity, 36f)
            layoutY -= adLayout.height
            adLayout.setY(layoutY.toFloat())
            adLayout.setAlpha(0f)
            adLayout.setVisibility(View.VISIBLE)
 adLayout.animate().translationY(0f).alpha(1f).setDuration(600)
     .start()
        }
    }

    private fun updateCountDown() {
        countDownTv.text =
            RandomUtil.formatSeconds(seconds)
    }

    private fun showBottomCard() {
        if (!isAdded) {
            return
        }
        // isAdded is checked again inside the post because the fragment can detach before the
        // runnable runs.
        bottomCard.post {
            if (!isAdded) {
                return@post
            }
            // The card and the progress bar start at screen height, below the visible area and
            // transparent, then rise to their layout places over 600 ms.
            val layoutY = getScreenHeight(activity!!)
            bottomCard.setY(layoutY.toFloat())
            bottomCard.setAlpha(0f)
            rest_progress_bar.setY(layoutY.toFloat())
            bottomCard.setVisibility(View.VISIBLE)
            rest_progress_bar.setAlpha(0f)
            rest_progress_bar.setVisibility(View.VISIBLE)
 bottomCard.animate()
     .translationY(0f).alpha(1f)
     .setDuration(600).start()
            rest_progress_bar.animate()
     .translationY(0F).alpha(1f)
     .setDuration(600).start()
        }
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.wkt_bg_rest_water
    }

}

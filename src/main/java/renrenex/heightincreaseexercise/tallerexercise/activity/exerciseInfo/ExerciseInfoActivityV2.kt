/*
 * Shows one action of a workout as a detail screen: its name, description, count, an animation
 * page and a video page, with arrows to move between the workout's actions. The workout, start
 * index and display flags arrive as intent extras. Each time the index changes, loadCurrentAction
 * rebuilds the state in a fixed order: copy the exercise, set the counter, reset the views, then
 * rebuild the pager and tabs. When controls are enabled, the user can change the count, and on
 * save the edited action goes back to the caller as a result. The video helper is created lazily
 * on the second page and released whenever the action changes or the screen is destroyed.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.exerciseInfo

import actions.ActionDownloader
import actions.ActionResources
import analytics.trackEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.core.content.ContextCompat
import androidx.core.content.WorkoutResourceConfig
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import app.resource2.StringDecoder
import base.BaseActivity
import builtin.BuiltInActions
import clicks.setOnDebouncedClick
import com.google.gson.Gson
import com.obrobex.userdefineplan.utils.TabLayoutStyler
import common.ExerciseTracker
import common.formatDuration
import databinding.ActivityExerciseInfoV2Binding
import ext.dp
import ext.noOpInvocationHandler
import ext.sp
import frames.loadActionFrames
import helpers.ActionPlayerFactory
import helpers.applyInsetsPadding
import helpers.logEvent
import helpers.setupStatusBar
import helpers.workoutTag
import renrenex.heightincreaseexercise.tallerexercise.utils.ExerciseInfoRecyclerViewUtil
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import scope.launchSafely
import state.ActionPlayState
import video.VideoPlayerHelper
import video.VideoViewConfig
import viewbinding.ActivityViewBindingProperty
import viewbinding.findRootView

class ExerciseInfoActivityV2 : BaseActivity() {
    private val binding: ActivityExerciseInfoV2Binding by ActivityViewBindingProperty {
        findRootView(it).let { ActivityExerciseInfoV2Binding.bind(it) }
    }
    /**
     * Set from intent extras in readIntentExtras; a null workout makes loadCurrentAction finish
     * the screen.
     */
    private var workout: WorkoutVo? = null
    private var action: ActionListVo? = null
    private var exercise: ExerciseVo? = null
    /**
     * Position in workout.dataList of the shown action; it drives the arrows, the "n / total" text
     * and the result extra.
     */
    private var actionIndex = 0
    /**
     * Defaults to -1 when the extra is absent, so the logged tag then carries exerciseOffset + 1 =
     * 0.
     */
    private var exerciseOffset = -1
    /**
     * currentValue is the edited count and targetValue is the action's stored time; the two
     * differing is the only sign of an unsaved change.
     */
    private var currentValue = 0
    private var targetValue = 0
    /**
     * Upper bound for currentValue: 3600 or 1000, chosen in setupCounter.
     */
    private var unitFactor = 0
    /**
     * Lower bound for currentValue; set in loadActionData and doubled in setupCounter for
     * alternating exercises.
     */
    private var stepSize = 1
    /**
     * Amount one button press adds or removes before the alternation factor.
     */
    private var step = 1
    private var showControls = false
    private var showCompleted = false

    private var firstPage: View? = null
    private var secondPage: View? = null
    private var actionPlayView: ActionPlayView? = null
    private var downloader: VideoPlayerHelper? = null
    private var container: ViewGroup? = null

    /**
     * Holds the two inflated pages in tab order and backs PageAdapter.
     */
    private val pageViews = ArrayList<View>()
    private val pagerAdapter = PageAdapter()

    companion object {
        @JvmField
        val cacheKey: String = StringDecoder.decode("", "")
    }

    private fun updateSectionVisibility() {
        // Without controls, the bottom buttons keep the layout set by resetViews.
        if (!showControls) return
        // Once the count is back at its stored value, there is nothing to save, so save and reset
        // are hidden and close is shown.
        val isTargetAchieved = currentValue == targetValue

        binding.run {
            saveButton.visibility = if (isTargetAchieved) View.GONE else View.VISIBLE
            resetButton.visibility = if (isTargetAchieved) View.GONE else View.VISIBLE
            bottomDivider.visibility = if (isTargetAchieved) View.VISIBLE else View.GONE
            bottomSpace.visibility = if (isTargetAchieved) View.VISIBLE else View.GONE
            closeButton.visibility = if (isTargetAchieved) View.VISIBLE else View.GONE
        }
    }

    private fun adjustValue(increase: Boolean) {
        val ex = exercise ?: return
        // Alternating exercises count both sides, so one press moves the raw value by 2. For
        // example, 10 becomes 12, which is shown as 6 per side.
        val factor = if (ex.alternation) 2 else 1
        val delta = step * factor
        currentValue = if (increase) currentValue + delta else currentValue - delta
        // Clamps the value to [stepSize, unitFactor]. For a timed exercise, 12 - 5 = 7 is raised
        // to 10, and 3598 + 5 is capped at 3600.
        currentValue = currentValue.coerceIn(stepSize, unitFactor)
        updateCountText()
        updateSectionVisibility()
    }

    private fun updateNavArrows() {
        binding.previousButton.setImageResource(if (actionIndex <= 0) R.drawable.ic_previous_disabled else R.drawable.ic_previous)
        // If dataList is null, the size defaults to 1, so next is already disabled at index 0.
        binding.nextButton.setImageResource(if (actionIndex >= (workout?.dataList?.size ?: 1) - 1) R.drawable.ic_next_disabled else R.drawable.ic_next)
    }

    private fun releaseDownloader() {
        // Clearing the field lets downloadVideo build a fresh helper for the next action.
        downloader?.let {
            it.release()
            downloader = null
        }
    }

    private fun saveAndFinish() {
        val a = action ?: return
        // A result is set only when the count was edited; otherwise the caller receives no result
        // data.
        if (currentValue != targetValue) {
            // Writes the new count into the action object that the workout list holds, then
            // returns that action along with its index.
            a.time = currentValue
            val resultIntent = Intent().apply {
                putExtra(StringDecoder.decode("", ""), actionIndex)
                putExtra(StringDecoder.decode("", ""), a)
                putExtra(StringDecoder.decode("", ""), true)
            }
            setResult(400, resultIntent)
        }
        finish()
    }

    private fun readIntentExtras() {
        workout = intent.getSerializableExtra(StringDecoder.decode("", "")) as? WorkoutVo
        actionIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        showControls = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        showCompleted = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        exerciseOffset = intent.getIntExtra(StringDecoder.decode("", ""), -1)
    }

    private fun loadCurrentAction() {
        val w = workout
        if (w == null) {
            finish()
            return
        }
        // An index past the list leaves the screen as it is rather than finishing it.
        if (w.dataList == null || actionIndex >= w.dataList!!.size) return

        action = w.dataList!![actionIndex]
        val workoutId = workoutTag(this, w.workoutId)
        logEvent(
            StringDecoder.decode("", ""),
            "$workoutId${exerciseOffset + 1}${actionIndex + 1}${action!!.actionId}"
        )
        ExerciseTracker.onActionViewed(action?.actionId, StringDecoder.decode("", ""))
        // Order matters here: loadActionData sets exercise, step and stepSize, which setupCounter
        // and updateTitle read.
        loadActionData()
        setupCounter()
        resetViews()
        binding.scrollView.scrollTo(0, 0)
        updateTitle()

        // Needs firstPage and secondPage, which onCreate inflates before its first call to
        // loadCurrentAction.
        setupPager()
        setupTabs()
        setupInfoList(exercise)
    }

    private fun setupCounter() {
        val a = action ?: return
        val ex = exercise ?: return

        // Runs after loadActionData has reset stepSize, so an alternating rep exercise gets a
        // minimum of 2, which is 1 per side.
        if (ex.alternation) stepSize *= 2

        currentValue = a.time
        targetValue = currentValue
        // 3600, the number of seconds in an hour, when the unit matches the decoded value;
        // otherwise 1000.
        unitFactor = if (ex.unit == StringDecoder.decode("", "")) TimeUnit.HOURS.toSeconds(1).toInt() else 1000

        updateCountText()
        binding.decreaseButton.visibility = if (showControls) View.VISIBLE else View.GONE
        binding.increaseButton.visibility = if (showControls) View.VISIBLE else View.GONE

        if (showControls) {
            binding.decreaseButton.setOnDebouncedClick { adjustValue(false) }
            binding.increaseButton.setOnDebouncedClick { adjustValue(true) }
        }
    }

    private fun setupTabs() {
        val ex = exercise ?: return
        TabLayoutStyler.run {
            setTextSize(sp(17f))
            // Without a video URL the tab strip is hidden, but the pager still holds both pages.
            if (ex.videoUrl == null) {
                binding.tabLayout.visibility = View.GONE
            }
            val tabLayout = binding.tabLayout
            tabLayout.setupWithViewPager(binding.viewPager)
            applyStyle(this@ExerciseInfoActivityV2, tabLayout, 0)
        }
    }

    private fun setupPager() {
        pageViews.clear()
        // Cleared first so that repeated calls still leave exactly the animation page and the
        // video page.
        pageViews.add(firstPage!!)
        pageViews.add(secondPage!!)
        binding.viewPager.apply {
            adapter = pagerAdapter
            pageMargin = dp(16f)
            addOnPageChangeListener(PageChangeListener())
        }
    }

    private fun downloadVideo() {
        // The event is logged on every visit to the video page, while the helper is built only
        // once per action.
        workout ?: return
        exercise ?: return

        logEvent(
            StringDecoder.decode("", ""),
            "${workoutTag(this, workout!!.workoutId)}${exerciseOffset + 1}${actionIndex + 1}${action!!.actionId}"
        )

        // An existing helper is kept, so returning to the video tab does not create a second
        // player.
        if (downloader != null) return

        downloader = VideoPlayerHelper(this, exercise!!.id, exercise!!.videoUrl, cacheKey)
        downloader!!.start(
            container,
            VideoViewConfig(this),
            object : VideoPlayerHelper.Listener {
                override fun onError(s: String) {
                    // On error the helper is stopped and dropped, so the next visit to the video
                    // page tries again.
                    downloader?.let {
                        it.stop()
                        downloader = null
                    }
                }

                override fun onProgress(i: Int) {}
                override fun onComplete() {}
            }
        )
    }

    // Plays the frames already on hand; if that fails, downloads them first and plays them afterwards.
    private fun loadFramesAsync(actionId: Int) {
        // For built-in actions with default resources, no refresh is requested; for other actions,
        // the refresh flag follows WorkoutResourceConfig.isRelease().
        if (if (BuiltInActions.ids().contains(actionId) && ActionResources.isDefault()) playFrames(actionId, false)
            else playFrames(actionId, WorkoutResourceConfig.isRelease())
        ) {
            return
        }

        // The download runs in a coroutine. Frames are played only if it succeeds and the activity
        // is not finishing, so a closed screen never receives frames.
        launchSafely {
            val downloadAndPlay: suspend (Boolean) -> Boolean = { refresh ->
                if (ActionDownloader.download(actionId, refresh).isSuccess() && !isFinishing) {
                    playFrames(actionId, refresh)
                } else {
                    false
                }
            }

            if (BuiltInActions.ids().contains(actionId) && ActionResources.isDefault()) {
                downloadAndPlay(false)
            } else {
                downloadAndPlay(WorkoutResourceConfig.isRelease())
            }
        }
    }

    private fun playFrames(actionId: Int, refresh: Boolean): Boolean {
        // Returns false when no frames could be loaded, which tells loadFramesAsync to download
        // them.
        return loadActionFrames(actionId, ActionResources.resourceType(), refresh)?.let {
            actionPlayView?.d(it)
            true
        } ?: false
    }

    private fun setupInfoList(vo: ExerciseVo?) {
        vo?.let {
            ExerciseInfoRecyclerViewUtil(this, binding.infoRecyclerView, it).setup()
        }
    }

    private fun bindClicks() {
        binding.run {
            previousButton.setOnDebouncedClick {
                trackEvent(this@ExerciseInfoActivityV2, StringDecoder.decode("", ""))
                // At index 0 the press is only tracked, and the shown action does not change.
                if (actionIndex != 0) {
                    actionIndex--
                    updateNavArrows()
                    // The old action's video helper is released before loading the new one, so the
                    // video page rebuilds for the new exercise.
                    releaseDownloader()
                    loadCurrentAction()
                }
            }

            nextButton.setOnDebouncedClick {
                trackEvent(this@ExerciseInfoActivityV2, StringDecoder.decode("", ""))
                workout!!.dataList?.let { list ->
                    action ?: return@setOnDebouncedClick
                    // At the last index the press is only tracked.
                    if (actionIndex < list.size - 1) {
                        actionIndex++
                        updateNavArrows()
                        releaseDownloader()
                        loadCurrentAction()
                    }
                }
            }

            saveButton.setOnDebouncedClick {
                trackEvent(this@ExerciseInfoActivityV2, StringDecoder.decode("", ""))
                saveAndFinish()
                finish()
            }

            resetButton.setOnDebouncedClick {
                trackEvent(this@ExerciseInfoActivityV2, StringDecoder.decode("", ""))
                // Discards edits by restoring the stored value, which also recolours the count and
                // restores the close button.
                currentValue = targetValue
                updateCountText()
                updateSectionVisibility()
            }

            closeButton.setOnDebouncedClick { finish() }
            immersiveView.setOnDebouncedClick { finish() }
            blankArea.setOnDebouncedClick { finish() }
        }
    }

    private fun updateCountText() {
        // The count is drawn in the changed colour while it differs from the stored value.
        val color = if (currentValue == targetValue)
            R.color.text_normal
        else
            R.color.text_changed

        binding.countText.setTextColor(ContextCompat.getColor(this, color))

        val countText = exercise?.let { vo ->
            when {
                // A timed value is stored in seconds, so it is converted to milliseconds for
                // formatDuration.
                vo.isTimeExercise() -> formatDuration(currentValue * 1000L)
                // The stored alternating count covers both sides, so half is shown.
                vo.alternation -> (currentValue / 2).toString()
                else -> currentValue.toString()
            }
        } ?: ""

        binding.countText.text = countText
    }

    private fun updateTitle() {
        exercise?.let { vo ->
            binding.unitText.text = when {
                vo.isTimeExercise() -> getString(R.string.duration)
                vo.alternation -> getString(R.string.reps) + "" + getString(R.string.each_side) + ""
                else -> getString(R.string.reps)
            }
        }
    }

    private fun resetViews() {
        binding.run {
            // A fresh action starts with no edits, so save and reset are hidden.
            resetButton.visibility = View.GONE
            saveButton.visibility = View.GONE
            closeButton.visibility = View.VISIBLE
            bottomDivider.visibility = if (showCompleted) View.VISIBLE else View.GONE
            bottomSpace.visibility = if (showCompleted) View.VISIBLE else View.GONE

            updateNavArrows()
        }
    }

    @SuppressLint("")
    private fun loadActionData() {
        val a = action ?: return

        workout?.let { w ->
            var ex: Any? = w.exerciseVoMap[a.actionId]
            if (ex != null) {
                // Works on a copy so the workout's shared exercise stays unchanged; keeps the original if copying fails.
                try {
                    val json = Gson().toJson(ex)
                    ex = Gson().fromJson(json, ExerciseVo::class.java)
                } catch (e: Exception) {
                }

                val vo = ex as ExerciseVo
                // The unit comes from the action rather than the exercise, and one unit value
                // turns off alternation.
                vo.unit = a.unit
                if (vo.unit == StringDecoder.decode("", "")) vo.alternation = false

                exercise = vo
                // Timed exercises move 5 per press with a minimum of 10, while rep exercises move
                // 1 with a minimum of 1.
                step = if (vo.isTimeExercise()) 5 else 1
                stepSize = if (exercise!!.isTimeExercise()) 10 else 1

                binding.nameText.text = exercise!!.name
                binding.introduceText.text = exercise!!.introduce
            }

            val dataList = w.dataList
            binding.indexText.text = (actionIndex + 1).toString()
            // The total is the size of the workout's action list, shown next to the 1-based index.
            binding.totalText.text = dataList!!.size.toString()

            loadFramesAsync(a.actionId)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Pads the content area by 16dp on the left and right and 15dp at the bottom, in addition
        // to the insets the helper handles.
        applyInsetsPadding(binding.contentLayout, false, left = dp(16), right = dp(16), bottom = dp(15))
        readIntentExtras()

        ActionPlayState.setActive(true)

        // Both pages are inflated once and reused for every action, and each action only rebinds
        // their content.
        firstPage = LayoutInflater.from(this).inflate(R.layout.layout_exercise_info_animation, null)
        actionPlayView = firstPage?.findViewById(R.id.action_play_view)
        actionPlayView?.setPlayer(ActionPlayerFactory.create(this))

        secondPage = LayoutInflater.from(this).inflate(R.layout.layout_exercise_info_video, null)
        // The video helper draws into this container on the second page.
        container = secondPage?.findViewById<View>(R.id.video_container) as ViewGroup

        // Clicks are bound after the first action is loaded, so the handlers never run before
        // workout and action are set.
        loadCurrentAction()
        bindClicks()
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit animation on every finish, including the one done by
        // saveAndFinish.
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
    }

    override fun onDestroy() {
        // Releases the video helper before the base teardown, so it does not keep playing after
        // the screen is gone.
        releaseDownloader()
        actionPlayView?.a()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        // The base class calls this to get the layout, and the status bar is styled at the same
        // time.
        setupStatusBar(this)
        return R.layout.activity_exercise_info_v2
    }

    private inner class PageAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
            (container as ViewPager).removeView(pageViews[i])
        }

        /**
         * Always 2 once setupPager has run.
         */
        override fun getCount() = pageViews.size

        override fun getPageTitle(i: Int): CharSequence {
            return if (i == 0) {
                // The first tab's title depends on whether default action resources are in use.
                getString(if (ActionResources.isDefault()) R.string.tab_animation_default else R.string.tab_animation)
            } else {
                getString(R.string.tab_video)
            }
        }

        override fun instantiateItem(container: ViewGroup, i: Int): Any {
            (container as ViewPager).addView(pageViews[i])
            // The page view itself serves as the key object, which is why isViewFromObject
            // compares by identity.
            return pageViews[i]
        }

        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        // No-op proxy that receives the callbacks this listener does not handle itself.
        private val delegate = Proxy.newProxyInstance(
            ViewPager.OnPageChangeListener::class.java.classLoader,
            arrayOf(ViewPager.OnPageChangeListener::class.java),
            noOpInvocationHandler()
        ) as ViewPager.OnPageChangeListener

        override fun onPageScrollStateChanged(state: Int) {
            delegate.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(i1: Int, f: Float, i2: Int) {
            delegate.onPageScrolled(i1, f, i2)
        }

        override fun onPageSelected(i: Int) {
            // Leaving for the animation page pauses the video. Selecting the video page creates
            // the helper on first visit and otherwise only logs.
            if (i == 0) downloader?.pause() else downloadVideo()
        }
    }
}

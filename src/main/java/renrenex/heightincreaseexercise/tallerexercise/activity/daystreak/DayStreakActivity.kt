/*
 * Shows the day-streak screen: an intro animation hands off to an endlessly looping one, and a
 * view model's state fills the calendar, the streak headline, the day counter, the tips and the
 * continue button. Each UI element follows one property, or one pair of properties, of that state
 * through its own observer, so the views change only when that part of the state changes. The
 * state's numeric type decides where the continue button and back press lead: a built-in plan, a
 * custom plan, the history screen or the main screen. Every continue path closes this screen after
 * starting the next one.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.daystreak

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import base.BaseActivity
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import config.FeatureConfig
import databinding.DayStreakBinding
import flow.observeProperties
import flow.observeProperty
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWHistoryActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import renrenex.heightincreaseexercise.tallerexercise.customplan.findCustomPlan
import renrenex.heightincreaseexercise.tallerexercise.customplan.markNextDay
import renrenex.heightincreaseexercise.tallerexercise.customplan.startCustomPlan
import ktx.clickWithDebounce
import model.WorkoutPlan
import progress.PlanLevels
import progress.PlanProgress
import res.ColorIds
import res.DimenIds
import res.LayoutIds
import res.RawIds
import res.StringIds
import app.resource2.StringDecoder as StringUtils
import screen.ScreenHelper
import streak.DayStreakViewModel
import streak.StreakPrefs
import text.TextSizeUtils
import utils.DensityUtils
import utils.SpanUtils
import viewbinding.ActivityBindingDelegate
import viewbinding.rootViewOf
import window.WindowHelper

class DayStreakActivity : BaseActivity() {

    companion object {

        @JvmField
        val TAG = StringUtils.a("", "")

        /**
         * Puts the day count and the nullable plan into the intent as extras; the plan must be
         * Serializable, because initView reads it back with getSerializableExtra.
         */
        fun start(context: Context, daysToGo: Int, plan: WorkoutPlan?) {
            val starter = Intent(context, DayStreakActivity::class.java)
            starter.putExtra(StringUtils.a("", ""), daysToGo)
            starter.putExtra(StringUtils.a("", ""), plan)
            context.startActivity(starter)
        }
    }

    /**
     * Binds the layout lazily to the activity's root view, so the binding is only usable once the
     * content view has been set.
     */
    val binding by ActivityBindingDelegate<ComponentActivity, DayStreakBinding> { activity ->
        DayStreakBinding.bind(rootViewOf(activity))
    }
    private val viewModel by viewModels<DayStreakViewModel>()
    /**
     * Plan passed in by the caller; when it is null, startPlanFlow builds one from the stored
     * progress instead.
     */
    private var plan: WorkoutPlan? = null

    private fun openTrainingPlan(planId: Long, context: Context, nextDay: Boolean) {
        // Looks the id up as a custom plan first and falls back to the stored training list, which
        // needs the id as an Int.
        var trainingItem = findCustomPlan(context, planId)
        if (trainingItem == null) {
            trainingItem = MyTrainingUtils.getTrainingVo(context, planId.toInt())
        }
        // A plan with no exercises or no action list counts as unavailable, the same as a missing
        // one.
        if (trainingItem == null || trainingItem.exerciseNum == 0 || MyTrainingUtils.getActionList(
                context,
                trainingItem.trainingActionSpFileName
            ) == null
        ) {
            val toast = Toast.makeText(context, StringIds.custom_plan_unavailable, Toast.LENGTH_LONG)
            // Places the toast 80dp above the bottom edge, converted to pixels for this screen's
            // density.
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 80f))
            toast.show()
            // Returns before markNextDay, so a failed lookup leaves the next-day flag untouched.
            return
        }
        // Sets the next-day flag before the custom plan starts, so the plan starts with the flag
        // already set.
        markNextDay(nextDay)
        startCustomPlan(this, trainingItem)

    }

    override fun initView() {
        super.initView()
        ScreenHelper.setup(this)
        WindowHelper.setup(this)
        // The tip button is shown only when the feature flag allows it; bindClickListeners checks
        // the same flag before adding its click handler.
        binding.nextTipButton.isVisible = !FeatureConfig.isTipSwitchHidden()
        intent?.let {
            plan = it.getSerializableExtra(StringUtils.a("", "")) as WorkoutPlan?
        }
        // Shrink sizes and text on small screens
        if (DensityUtils.isSmallScreen(this)) {
            with(binding) {
                val lp = gpsOff.layoutParams as ViewGroup.LayoutParams
                lp.width = resources.getDimension(DimenIds.small_icon_size).toInt()
                lp.height = resources.getDimension(DimenIds.small_icon_size).toInt()
                gpsOff.layoutParams = lp

                val ltl = tvDays.layoutParams as ConstraintLayout.LayoutParams
                ltl.height = resources.getDimension(DimenIds.small_days_height).toInt()
                tvDays.layoutParams = ltl

                // Reads the same params object tvDays was just given, so the new height and the
                // margins end up on one layout.
                val llp = tvDays.layoutParams as ConstraintLayout.LayoutParams
                llp.setMarginStart(resources.getDimension(DimenIds.small_days_margin).toInt())
                llp.setMarginEnd(resources.getDimension(DimenIds.small_days_margin).toInt())
                tvDays.layoutParams = llp

                val lpp = layoutDays1.layoutParams as ConstraintLayout.LayoutParams
                lpp.height = resources.getDimension(DimenIds.small_content_height).toInt()
                layoutDays1.layoutParams = lpp

                TextSizeUtils.scale(daysGoText, 0.9f)
                TextSizeUtils.scale(daysGoDescText, 0.9f)
                TextSizeUtils.scale(tipsMessage, 0.9f)
                TextSizeUtils.scale(continueText, 0.9f)
            }
        }
        with(binding.anim) {
            setAnimation(RawIds.streak_start)
            playAnimation()
            // The intro animation plays once; only its end starts the looping background
            // animation.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    with(binding.bgLottie) {
                        isVisible = true
                        setAnimation(RawIds.streak_loop)
                        // The background animation loops until the screen is gone.
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // Hides the intro view only once the loop has begun, so no blank
                                // frame shows between the two animations.
                                binding.anim.isVisible = false
                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.layoutReturn.clickWithDebounce {
            finish()
        }
        binding.continueText.clickWithDebounce {
            handleContinue()
        }
        if (!FeatureConfig.isTipSwitchHidden()) {
            // Show the next tip, wrapping around to the first one
            binding.nextTipButton.clickWithDebounce {
                val textArr = binding.tipsMessage.text
                val tips = viewModel.stateLiveData.value.tips;
                // indexOf returns -1 when the shown text is not in the list, so (-1 + 1) % size
                // makes the next tip the first one; with 3 tips, index 2 wraps to 0.
                val index = tips.indexOf(textArr)

                val newIndex = (index + 1) % tips.size
                binding.tipsMessage.text = tips[newIndex]
            }
        }
    }

    private fun handleContinue() {
        val state = viewModel.stateLiveData.value
        // Types 0 and 2 start the plan flow, 2 with the next-day flag; 1 opens history and 3 opens
        // the main screen.
        when (state.type) {
            0 -> startPlanFlow()

            1 -> LWHistoryActivity.start(
                this,
                StringUtils.a("", "")
            )

            2 -> startPlanFlow(true)

            3 -> {
                val intent = Intent(this, LWIndexActivity::class.java)
                intent.putExtra(StringUtils.a("", ""), 2)
                intent.putExtra(LWIndexActivity.EXTRA_SHOW_ENTRY, false)
                startActivity(intent)
            }
        }

        // Runs after every branch, including a type that matches none, so continue always closes
        // this screen.
        finish()
    }

    private fun startPlanFlow(nextDay: Boolean = false) {
        val utils = PlanProgress(this)
        // Refreshes the stored progress before reading the day unit and the day, so the built plan
        // uses current values.
        utils.refresh()
        val dayUnit = utils.getDayUnit()
        val calPlan = plan ?: WorkoutPlan().apply {
            setDayUnit(dayUnit)
            setDay(utils.getDay())
            // The level comes from the type of the newly built plan.
            setLevel(PlanLevels.levelOf(getType()))
        }
        // Types 0 and 1 go to the built-in action intro and type 2 to the custom plan lookup; any
        // other type starts nothing.
        when (calPlan.getType()) {
            0, 1 -> LWActionIntroActivity.start(this, calPlan, nextDay)

            2 -> openTrainingPlan(calPlan.getPlanId(), this, nextDay)
        }
    }

    protected override fun observe() {
        super.observe()
        viewModel.stateLiveData.observeProperty(
            this,
            DayStreakState::calendarSchemes
        ) {
            binding.calendarView.setSchemes(it)
        }
        viewModel.stateLiveData.observeProperty(
            this,
            DayStreakState::streakDays
        ) {
            // Only a streak above 1 gets the plural title with the count, so 5 gives the streak
            // title plus a description with "5", while 1 and 0 both get the first-time texts.
            val pair = if (it > 1) {
                getString(StringIds.streak_title) to getString(StringIds.streak_days_desc, "$it")
            } else {
                getString(StringIds.streak_first_title) to getString(StringIds.streak_first_desc)
            }

            val bigTxt = pair.first
            val smallTxt = pair.second
            with(binding) {
                daysGoText.text = bigTxt
                daysGoDescText.text = SpanUtils.colorize(smallTxt, getColor(ColorIds.streak_highlight))
                // The description and both decorations are hidden only when the streak is 0; a
                // streak of 1 shows the first-time description.
                daysGoDescText.isVisible = it > 0
                streakDecorStart.isVisible = it > 0
                streakDecorEnd.isVisible = it > 0
            }
        }
        viewModel.stateLiveData.observeProperty(
            this,
            DayStreakState::dayCount
        ) {
            // A negative count hides the view, but its text is still set.
            binding.tvDays.isVisible = it >= 0
            binding.tvDays.text = "$it"
        }
        viewModel.stateLiveData.observeProperty(
            this,
            DayStreakState::tips
        ) {
            if (it.isEmpty()) return@observeProperty
            // Each new tips list shows a random tip; an empty list leaves the current text as it
            // is.
            binding.tipsMessage.text = it.random()
        }
        viewModel.stateLiveData.observeProperties(
            this,
            DayStreakState::type,
            DayStreakState::completed
        ) { state, completed ->
            with(binding) {
                // Only type 0 shows the congratulations view and chooses the button text by
                // completion; every other type gets the default text.
                when (state) {
                    0 -> {
                        congratulations.isVisible = true
                        continueText.text =
                            getString(if (completed) StringIds.btn_completed_text else StringIds.btn_uncompleted_text)
                    }

                    else -> {
                        // Stores the current time as the last show time each time this observer
                        // fires with a type other than 0.
                        StreakPrefs.lastShowTime = System.currentTimeMillis()
                        congratulations.isVisible = false
                        continueText.text = getString(StringIds.btn_default_text)
                    }
                }
            }
        }
    }

    override fun initInsets() {
        super.initInsets()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding is left at zero so the content draws under the status bar, while the
            // sides and bottom clear the system bars.
            view.setPadding(insets.left, 0, insets.right, insets.bottom)
            // Returns the insets unconsumed so child views still receive them.
            windowInsets
        }
    }

    override fun getLayoutId(): Int {
        // Edge-to-edge is turned on as a side effect of this call, so it runs each time the base
        // class asks for the layout id.
        enableEdgeToEdge()
        return LayoutIds.activity_day_streak
    }

    override fun onBackPressed() {
        val state = viewModel.stateLiveData.value
        // Type 0 just closes the screen, while 1 and 2 go through handleContinue, which navigates
        // and then closes; any other type is handled here without closing the screen.
        when (state.type) {
            0 -> {
                finish()
            }

            1, 2 -> {
                handleContinue()
            }
        }
    }

}

/*
 * Plays a celebration screen with an animation and a counter from 1 to 100, then reveals an icon
 * and labels before moving the user on to a day-streak screen. start puts a day index and a
 * workout plan object into the intent. onCreateContent reads them back into the index and result
 * fields, shrinks views on small screens, and starts both animations at once. When the main
 * animation ends, showResult fades in the result views. A tap on the subtitle or the back key
 * calls launchDayStreak, which forwards the same index and result and closes this screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.base.BaseActivity
import tracking.EventTracker as CalendarTracker
import utils.DensityUtils as ScreenUtils
import app.fitness.UserPrefs
import app.hooks.theme.ThemeHook as LayoutHook
import app.hooks.window.WindowHook as ScreenHook
import model.WorkoutPlan as ExerciseResult
import app.resource2.DimenRes
import app.resource2.DrawableRes
import app.resource2.ResourceIdGroup
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.ui.binding.DetailScreenBinding
import app.ui2.scaleView
import app.fitness.ScreenUtils as DensityUtil
import app.view.onClick
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity
import kotlin.math.roundToInt

class FirstExcitationActivity : BaseActivity() {
    private val binding by viewbinding.ActivityBindingDelegate { activity: ComponentActivity -> DetailScreenBinding.bind(viewbinding.rootViewOf(activity)) }

    /**
     * Held only to be forwarded to DayStreakActivity; it stays null when the intent carries no
     * plan.
     */
    private var result: ExerciseResult? = null
    /**
     * Stays 1 when the intent lacks the extra.
     */
    private var index: Int = 1

    companion object {
        private val extraIndex = StringDecoder.decode("", "")

        fun start(context: Context, index: Int, result: ExerciseResult?) {
            val intent = Intent(context, FirstExcitationActivity::class.java)
            intent.putExtra(extraIndex, index)
            // The plan is read back in onCreateContent with getSerializableExtra under a key that
            // must match this one.
            intent.putExtra(StringDecoder.decode("", ""), result)
            context.startActivity(intent)
        }
    }

    override fun onCreateContent() {
        super.onCreateContent()

        ScreenHook.apply(this)
        LayoutHook.apply(this)
        // Logs one tracking event each time onCreateContent runs.
        CalendarTracker.track(StringDecoder.decode("", ""))

        index = intent?.getIntExtra(extraIndex, 1) ?: 1
        // A null intent or a missing extra leaves result null, and the nullable cast means a
        // missing plan does not throw.
        result = intent?.getSerializableExtra(StringDecoder.decode("", "")) as ExerciseResult?

        if (ScreenUtils.isSmallScreen(this)) {
            binding.animationView.updateLayoutParams {
                width = resources.getDimension(DimenRes.animationSizeSmall).toInt()
                height = resources.getDimension(DimenRes.animationSizeSmall).toInt()
            }
            binding.iconImage.updateLayoutParams {
                width = resources.getDimension(DimenRes.iconSizeSmall).toInt()
                height = resources.getDimension(DimenRes.iconSizeSmall).toInt()
            }
            binding.labelTwo.scaleView(0.9f)
            binding.labelFour.scaleView(0.9f)
            binding.subtitleText.scaleView(0.9f)
        }

        binding.animationView.apply {
            setAnimation(ResourceIdGroup.excitationAnimation)
            playAnimation()
            // Only the end callback does work: when the animation finishes, showResult swaps the
            // footer for the header and fades in the result views.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    showResult()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        startCounterAnimation()

        binding.subtitleText.onClick {
            onSubtitleClick(this, it)
        }
    }

    private fun startCounterAnimation() {
        // Counts linearly from 1 to 100 over 1.5 seconds, separately from the main animation; each
        // frame writes the rounded value, so 49.6 shows as 50.
        ValueAnimator.ofFloat(1f, 100f).apply {
            duration = 1500L
            interpolator = LinearInterpolator()
            addUpdateListener(this@FirstExcitationActivity::showCounterValue)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Once the count ends, the label switches to the counter text size dimension,
                    // applied in pixels.
                    binding.labelThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes.counterTextSize))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    private fun showCounterValue(animation: ValueAnimator) {
        val value: Float = (animation.animatedValue as Float)
        binding.labelThree.text = value.roundToInt().toString()
    }

    private fun applyTopInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding stays 0 so the header can draw under the status bar, while left, right and
        // bottom follow the system bar insets; the insets are returned unconsumed for children.
        view.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom)
        return insets
    }

    private fun showResult() {
        binding.footerLayout.visibility = View.GONE
        binding.header.visibility = View.VISIBLE

        binding.iconImage.apply {
            setImageResource(chooseIconRes())
            // The icon starts 30 dp below its resting place and fully transparent, then rises and
            // fades in over 500 ms.
            translationY = DensityUtil.dpToPx(this@FirstExcitationActivity, 30f).toFloat()
            alpha = 0f
            animate().translationY(0f).alpha(1f).setDuration(500).start()
        }
        binding.labelTwo.apply {
            alpha = 0f
            // The three text views wait 650 ms, which is after the 500 ms icon motion has ended,
            // then fade in together over 300 ms.
            animate().alpha(1f).setStartDelay(650).setDuration(300).start()
        }
        binding.labelFour.apply {
            alpha = 0f
            animate().alpha(1f).setStartDelay(650).setDuration(300).start()
        }
        binding.subtitleText.apply {
            alpha = 0f
            animate().alpha(1f).setStartDelay(650).setDuration(300).start()
        }
    }

    private fun chooseIconRes(): Int {
        // Both stored values default to -1 when unset.
        val gender = UserPrefs.getIntOrDefault(this, StringDecoder.decode("", ""), -1)
        val age = UserPrefs.getIntOrDefault(this, StringDecoder.decode("", ""), -1)
        // Gender 1 or 2 splits on age 16, so 15 counts as young and 16 as adult. An unset age of
        // -1 counts as young, and any other gender, including -1, falls back to the first young
        // icon.
        return when {
            gender == 1 && age < 16 -> DrawableRes.resultIconGroup1Young
            gender == 1 && age >= 16 -> DrawableRes.resultIconGroup1Adult
            gender == 2 && age < 16 -> DrawableRes.resultIconGroup2Young
            gender == 2 && age >= 16 -> DrawableRes.resultIconGroup2Adult
            else -> DrawableRes.resultIconGroup1Young
        }
    }

    override fun onApplyInsets() {
        super.onApplyInsets()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyTopInsets(v, insets)
        }
    }

    override fun onBackPressed() {
        // super handles back first; launchDayStreak then starts the streak screen and calls
        // finish.
        super.onBackPressed()

        launchDayStreak()
    }

    override fun getLayoutResId(): Int {
        enableEdgeToEdge()
        return ResourceIds2.firstExcitationLayout
    }

    private fun launchDayStreak() {
        DayStreakActivity.start(this, index, result)
        // Closing here keeps this screen off the back stack once the streak screen opens.
        finish()
    }

    private fun onSubtitleClick(activity: FirstExcitationActivity, view: AppCompatTextView) {
        activity.launchDayStreak()
    }
}

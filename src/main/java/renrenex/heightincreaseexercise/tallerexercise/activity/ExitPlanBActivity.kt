/*
 * Shows an exit screen for one day of a plan and reports the user's choice back to the launching
 * fragment as a result code. A fragment starts it through start, which puts the zero-based day
 * index, the total day count and a flag into the intent. onCreateContent then applies insets,
 * picks an age-based image, fills in the day texts and wires up three clickable views. Each choice
 * sets its result and finishes: 1002 for the first panel or back, 1000 for the second panel and
 * 1001 for the layer. The flag hides the second panel when true.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.core.SafeAreaHelper
import utils.SpanUtils
import app.fitness.UserPrefs
import app.hooks.theme.ThemeHook
import app.hooks.window.WindowHook
import app.resource2.AnimRes
import app.resource2.ColorIds
import app.resource2.DrawableRes
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui.binding.ExerciseCardBinding
import app.ui2.NumberFormatUtils
import app.ui2.underlineText
import app.view.onClick
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout

class ExitPlanBActivity : BaseActivity() {

    private val binding by viewbinding.ActivityBindingDelegate { activity: ComponentActivity -> ExerciseCardBinding.bind(viewbinding.rootViewOf(activity)) }

    /**
     * Read lazily on first use, so the intent is consulted once; a missing intent or a missing
     * extra counts as false.
     */
    private val flagSet by lazy { isFlagSet(this) }

    companion object {
        /**
         * Intent extra keys shared by start and the readers in this class, so writer and readers
         * always agree on the key.
         */
        private val extraIndex = StringDecoder.decode("", "")

        private val extraTotal = StringDecoder.decode("", "")

        private val extraFlag = StringDecoder.decode("", "")

        /**
         * Launches ExitPlanBActivity for a result from the given fragment, if it is attached.
         */
        fun start(fragment: Fragment?, index: Int, total: Int, flag: Boolean, requestCode: Int) {
            // A null or detached fragment makes this a silent no-op, since startActivityForResult
            // needs a fragment that is attached to an activity.
            if (fragment == null) return
            if (!fragment.isAdded) return
            val intent = Intent(fragment.context, ExitPlanBActivity::class.java)
            intent.putExtra(extraIndex, index)
            intent.putExtra(extraTotal, total)
            intent.putExtra(extraFlag, flag)
            // The chosen result code arrives in this fragment's onActivityResult under
            // requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun isFlagSet(activity: ExitPlanBActivity): Boolean {
            val intent = activity.intent ?: return false
            return intent.getBooleanExtra(extraFlag, false)
        }

        private fun onSkipClick(activity: ExitPlanBActivity, view: DJRoundConstraintLayout) {
            activity.setResult(1002)
            // This is the overridden finish below, so the exit animation plays after every click
            // handler.
            activity.finish()
        }

        private fun onContinueClick(activity: ExitPlanBActivity, view: DJRoundConstraintLayout) {
            activity.setResult(1000)
            activity.finish()
        }

        private fun onLayerClick(activity: ExitPlanBActivity, view: Layer) {
            activity.setResult(1001)
            activity.finish()
        }
    }

    /**
     * Sets the background and the age-dependent image.
     */
    private fun bindAgeVisuals() {
        binding.container.setBackgroundResource(DrawableRes.exitPlanBackground)

        // Set character image based on age
        val age = UserPrefs.getUserAge(this)
        // Brackets are inclusive upper bounds checked in order: age 6 gets the first image, 7 to
        // 12 the second, 13 to 16 the third, and anything above 16 the last.
        val resId = when {
            age <= 6 -> DrawableRes.ageImageUpTo6
            age <= 12 -> DrawableRes.ageImageUpTo12
            age <= 16 -> DrawableRes.ageImageUpTo16
            else -> DrawableRes.ageImageOver16
        }
        binding.image.setImageResource(resId)
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads all four sides by the system bar insets, so content stays clear of the status and
        // navigation bars while drawing edge to edge.
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom)

        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }

    /**
     * Shows the title and message for the current day of the plan,
     * hiding the views that have no text.
     */
    private fun bindTexts() {
        // The extra is zero-based, and adding one gives a one-based day, so a missing extra means
        // day 1; a missing total defaults to 1.
        val index = intent.getIntExtra(extraIndex, 0) + 1
        val total = intent.getIntExtra(extraTotal, 1)
        // Branches are tried in order, so the last-days range wins over the early and middle
        // ranges when they overlap. With total 30, day 30 is the last day, and days 25 to 29 show
        // total minus index days left (day 27 gives 3). Days 2 to 5 are early, 6 to 24 are middle,
        // and day 1 shows only a title. With total 8, day 3 already falls into the last-days
        // branch.
        val (valueText, labelText) = when {
            index == total -> {
                getString(StringRes.lastDayTitle) to getString(StringRes.lastDayMessage)
            }

            total - 5 <= index && index < total -> {
                getString(StringRes.finalDaysTitle) to getString(StringRes.daysLeftMessage, (total - index).toString())
            }

            2 <= index && index < 6 -> {
                getString(StringRes.earlyDaysTitle) to getString(StringRes.earlyDaysMessage, index.toString())
            }

            6 <= index && index <= total - 6 -> {
                getString(StringRes.middleDaysTitle) to getString(StringRes.middleDaysMessage, index.toString())
            }

            index == 1 -> {
                getString(StringRes.firstDayTitle) to null
            }

            else -> null to null
        }
        // A null text hides its view instead of leaving it empty; a day that no branch covers,
        // such as one past total, hides both views.
        if (valueText != null) {
            binding.primaryText.text = valueText
        } else {
            binding.primaryText.visibility = View.GONE
        }
        if (labelText != null) {
            binding.secondaryText.text = SpanUtils.colorize(labelText, getColor(ColorIds.highlightText))
        } else {
            binding.secondaryText.visibility = View.GONE
        }
    }

    override fun onCreateContent() {
        WindowHook.apply(this)
        ThemeHook.apply(this)
        super.onCreateContent()

        val insets = SafeAreaHelper.getSafeArea(this)
        SafeAreaHelper.applySafeArea(binding.root, insets)

        val params = binding.text.layoutParams as ConstraintLayout.LayoutParams
        // The bottom margin is forced to 40 dp only when the reported navigation bar height is 0;
        // otherwise the layout's own margin is kept.
        params.bottomMargin =
            if (SafeAreaHelper.getNavigationBarHeight(this) == 0) NumberFormatUtils.dpToPx(40).toInt() else params.bottomMargin
        binding.text.layoutParams = params

        bindAgeVisuals()
        bindTexts()

        binding.text.underlineText()
        binding.secondPanel.visibility = if (!flagSet) View.VISIBLE else View.GONE

        binding.firstPanel.onClick {
            onSkipClick(this, it)
        }
        binding.secondPanel.onClick {
            onContinueClick(this, it)
        }
        binding.layer.onClick {
            onLayerClick(this, it)
        }
    }

    override fun onApplyInsets() {
        super.onApplyInsets()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyInsets(v, insets)
        }
    }

    /**
     * Every close from this screen, including the click handlers, goes through here; 0 gives the
     * screen revealed underneath no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, AnimRes.exitAnim)
    }

    override fun onBackPressed() {
        // Back reports the same code as the first panel, and the result is set before super so it
        // is in place when the activity closes.
        setResult(1002)
        super.onBackPressed()
    }

    override fun getLayoutResId(): Int {
        // Besides returning the layout id, this turns on edge-to-edge drawing with fully
        // transparent system bars in both light and dark modes, which is why the insets listener
        // pads the root.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        return ResourceIds2.exitPlanBLayout
    }
}

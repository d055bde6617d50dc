/*
 * Shows an exit-confirmation screen that a fragment opens for a result. The current step, the step
 * count and a retain flag arrive as intent extras. setupLayout sizes the layout, picks a stage
 * image from the stored max height, fills the title and subtitle from the step position, and wires
 * three click targets. Each click target sets its own result code (1000, 1001 or 1002), logs an
 * analytics event and finishes with the close animation, so the caller tells the choices apart by
 * code.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import utils.Analytics
import utils.InsetsHelper
import utils.ScreenHelper
import res.Anims
import res.Colors
import res.Drawables
import res.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import res.Strings
import common.Prefs
import common.TextSpans
import uikit.Dimens
import uikit.TextHelper
import window.WindowHelper
import statusbar.StatusBarHelper
import core.BaseRetainActivity
import viewutils.onClick

class ExitRetainActivity : BaseRetainActivity() {

    private val binding by viewbinding.ActivityBindingDelegate(BindingFactory())
    /**
     * Read from the intent on first access; false when the extra or the intent itself is missing.
     */
    private val retained by lazy { readRetainExtra(this) }

    override fun getLayoutResId(): Int {
        // The window is set up as a side effect each time the base class asks for the layout id.
        InsetsHelper.setupWindow(this)
        return LayoutIds.activity_exit_retain
    }

    override fun applyInsets() {
        super.applyInsets()
        InsetsHelper.applyPadding(binding.root)
    }

    override fun setupLayout() {
        WindowHelper.setup(this)
        StatusBarHelper.setup(this)
        super.setupLayout()
        val rect = ScreenHelper.getDisplayRect(this)
        ScreenHelper.applyDisplayRect(binding.root, rect)
        var layoutParams = binding.tvBottom.layoutParams as ConstraintLayout.LayoutParams
        // Only when getBottomInset reports 0 does the bottom text get a margin of Dimens.toPx(40);
        // otherwise it keeps the margin from the layout.
        val isLongScreen = ScreenHelper.getBottomInset(this) == 0
        layoutParams.bottomMargin = if (isLongScreen) Dimens.toPx(40).toInt() else layoutParams.bottomMargin
        binding.tvBottom.layoutParams = layoutParams

        setHeightImage()

        updateMessages()
        TextHelper.applyStyle(binding.tvBottom)

        // When the retain flag is set, the secondary button is hidden, leaving the primary button
        // and the layer as the only click targets.
        binding.btnSecondary.visibility = if (retained) View.GONE else View.VISIBLE

        binding.btnPrimary.onClick {
            finishAfterPrimaryClick()
        }
        binding.btnSecondary.onClick {
            finishAfterSecondaryClick()
        }
        binding.layer.onClick {
            finishAfterLayerClick()
        }
    }

    private fun setHeightImage() {
        // Thresholds are inclusive upper bounds tried in order: a max height of 14 fails 6 and 12,
        // passes 16 and gets the level 3 image; anything above 16 gets level 4.
        val currentMaxHeight = Prefs.getCurrentMaxHeight(this)
        val imageRes = when {
            currentMaxHeight <= 6 -> Drawables.exit_retain_level_1
            currentMaxHeight <= 12 -> Drawables.exit_retain_level_2
            currentMaxHeight <= 16 -> Drawables.exit_retain_level_3
            else -> Drawables.exit_retain_level_4
        }
        binding.ivStage.setImageResource(imageRes)
    }

    private fun updateMessages() {
        // The extra is zero-based, so +1 makes the step one-based; with no extras the defaults
        // give step 1 of 1, which takes the last-step branch.
        val currentStep = intent.getIntExtra(ExitRetainActivity.currentStep, 0) + 1
        val totalSteps = intent.getIntExtra(ExitRetainActivity.totalSteps, 1)

        // Branches are tried in order, so earlier ranges win overlaps. With 20 steps: 20 is last,
        // 15–19 near end (step 17 shows 3 remaining), 2–5 early, 6–14 middle, and 1 first with no
        // subtitle. With 8 steps the near-end range is 3..7, so steps 3–5 never reach the early
        // branch; below 12 steps the middle range is empty. A step past totalSteps falls to else
        // and hides both texts.
        val (title, subtitle) = when {
            currentStep == totalSteps -> {
                getString(Strings.exit_retain_title_last) to getString(Strings.exit_retain_desc_last)
            }

            currentStep in (totalSteps - 5) until totalSteps -> {
                val remainSteps = totalSteps - currentStep
                getString(Strings.exit_retain_title_near_end) to getString(Strings.exit_retain_desc_remaining, "$remainSteps")
            }

            currentStep in 2..5 -> {
                getString(Strings.exit_retain_title_early) to getString(Strings.exit_retain_desc_early, "$currentStep")
            }

            currentStep in 6..(totalSteps - 6) -> {
                getString(Strings.exit_retain_title_middle) to getString(Strings.exit_retain_desc_middle, "$currentStep")
            }

            currentStep == 1 -> {
                getString(Strings.exit_retain_title_first) to null
            }

            else -> {
                null to null
            }
        }

        // A null part only sets its view to GONE; nothing here makes a hidden view visible again.
        if (title != null) {
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (subtitle != null) {
            binding.tvSubtitle.text = TextSpans.highlight(subtitle, getColor(Colors.exit_retain_highlight))
        } else {
            binding.tvSubtitle.visibility = View.GONE
        }
    }

    override fun finish() {
        // Each click handler finishes through here, so each one closes with no enter animation and
        // the close animation as exit.
        super.finish()
        overridePendingTransition(0, Anims.exit_retain_close)
    }

    override fun onBackPressed() {
        Analytics.logEvent(LocalStrings.decode("", ""), LocalStrings.decode("", ""))
        // Back reports the same result code, 1002, as the primary button.
        setResult(1002)
        super.onBackPressed()
    }

    private fun finishAfterLayerClick() {
        // The result is set before finish so that the code reaches the caller's onActivityResult.
        setResult(1001)
        Analytics.logEvent(LocalStrings.decode("", ""), LocalStrings.decode("", ""))
        finish()
    }

    private fun finishAfterPrimaryClick() {
        setResult(1002)
        Analytics.logEvent(LocalStrings.decode("", ""), LocalStrings.decode("", ""))
        finish()
    }

    private fun finishAfterSecondaryClick() {
        setResult(1000)
        Analytics.logEvent(LocalStrings.decode("", ""), LocalStrings.decode("", ""))
        finish()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(LocalStrings.decode("", ""))
    }

    companion object Launcher {
        /**
         * These keys are shared by start and readRetainExtra, so the launcher and the activity
         * read and write the same extras.
         */
        private val currentStep = LocalStrings.decode("", "")
        private val totalSteps = LocalStrings.decode("", "")
        private val retainExtra = LocalStrings.decode("", "")

        fun start(fragment: Fragment?, currentStep: Int, totalSteps: Int, retain: Boolean, requestCode: Int) {
            // A null fragment, or one for which s0() is false, launches nothing, so no result ever
            // comes back.
            if (fragment != null && fragment.s0()) {
                val intent = Intent(fragment.w(), ExitRetainActivity::class.java).apply {
                    putExtra(ExitRetainActivity.currentStep, currentStep)
                    putExtra(ExitRetainActivity.totalSteps, totalSteps)
                    putExtra(ExitRetainActivity.retainExtra, retain)
                }
                // Launching through the fragment delivers the result to that fragment under the
                // given requestCode.
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        private fun readRetainExtra(activity: ExitRetainActivity): Boolean {
            return activity.intent?.getBooleanExtra(ExitRetainActivity.retainExtra, false) ?: false
        }
    }
}

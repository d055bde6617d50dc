/*
 * Shows a full-screen exit prompt whose title and subtitle depend on the workout step reached, and
 * returns the user's choice to the caller as an activity result. A fragment opens it through start
 * with step, total and flag extras. onPrepare configures the window first; onViewReady then
 * applies insets and the button margin, starts the pulse, fills the text and wires the click
 * targets, each of which sets its own result code before finishing.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import viewbinding.ActivityBindingDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import fh.ThemeHelper
import hf.WindowStyles
import renrenex.heightincreaseexercise.tallerexercise.R
import l.BaseActivity
import ln.ScreenUtils
import qj.HighlightUtils
import rj.StatusBarUtils
import rj.dp
import rj.style
import vg.ViewHelper
import app.resource2.StringDecoder
import z7.ActivityHelper
import z7.bindClick

class ExitPlanAActivity : BaseActivity() {
    companion object {
        private val StepExtraKey = StringDecoder.a("", "")
        private val TotalExtraKey = StringDecoder.a("", "")
        private val FlagExtraKey = StringDecoder.a("", "")

        /**
         * Launches this screen for a result delivered to the fragment under reqCode; nothing
         * starts when the fragment is null or r0() returns false.
         */
        fun start(
            fragment: Fragment?,
            step: Int,
            totalStep: Int,
            fromIntent: Boolean,
            reqCode: Int
        ) {
            fragment ?: return
            if (!fragment.r0()) return
            val context = fragment.v()
            val intent = Intent(context, ExitPlanAActivity::class.java).apply {
                putExtra(StringDecoder.a("", ""), step)
                putExtra(StringDecoder.a("", ""), totalStep)
                putExtra(StringDecoder.a("", ""), fromIntent)
            }
            fragment.startActivityForResult(intent, reqCode)
        }
    }

    /**
     * Scales the image between 95% and 105% around its centre, each half cycle taking 1250 ms and
     * reversing forever.
     */
    private fun startPulseAnimation(view: ImageView) {
        val scaleAnimation = ScaleAnimation(
            0.95f, 1.05f,
            0.95f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1250L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }

        view.startAnimation(scaleAnimation)
    }

    private fun configureWindow() {
        StatusBarUtils.applyStatusBar(this, false)
        WindowStyles.apply(this)
        ActivityHelper.prepare(this)
        ScreenUtils.makeTransparent(this)
    }

    private val binding by ActivityBindingDelegate(ActivityBindingFactory())
    /**
     * False when there is no intent or the flag extra is absent; when true the exit text is
     * hidden.
     */
    private val fromIntent by lazy {
        intent != null && intent.getBooleanExtra(StringDecoder.a("", ""), false)
    }

    // Picks the title and subtitle for the current step relative to the total steps.
    private fun bindMessage() {
        // The step extra is zero-based, so one is added; a missing total counts as 1.
        val step = intent.getIntExtra(StepExtraKey, 0) + 1
        val total = intent.getIntExtra(TotalExtraKey, 1)

        val title: String?
        val subtitle: String?

        when {
            step == total -> {
                title = getString(R.string.plan_so_hand_title)
                subtitle = getString(R.string.so_basic_subtitle)
            }

            step in (total - 5) until total -> {
                title = getString(2131886345)
                subtitle =
                    getString(R.string.plan_step_remaining_subtitle, (total - step).toString())
            }

            step in 2..5 -> {
                title = getString(R.string.progressing_title)
                subtitle = getString(2131887259, step.toString())
            }

            // With total 20, step 8 lands here because the second branch starts at 15.
            step in 6..(total - 6) -> {
                title = getString(R.string.basic_background_title)
                subtitle = getString(R.string.warmup_step_subtitle, step.toString())
            }

            step == 1 -> {
                title = getString(R.string.absolute_beginner_title)
                subtitle = null
            }

            else -> {
                title = null
                subtitle = null
            }
        }

        // A null title or subtitle hides its view rather than leaving empty text.
        binding.run {
            if (title != null) {
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
            }
            if (subtitle != null) {
                tvSubtitle.text =
                    HighlightUtils.highlight(subtitle, getColor(R.color.colorPrimary))
            } else {
                tvSubtitle.visibility = View.GONE
            }
        }
    }

    override fun finish() {
        // Runs on every exit path, so each one fades out the same way.
        super.finish()
        overridePendingTransition(0, R.anim.fade_out_long_time)
    }

    override fun onBackPressed() {
        // Set before super so the code is recorded before the activity finishes; the back image
        // records the same code.
        setResult(1002)
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exit_plan_a
    }

    override fun onPrepare() {
        super.onPrepare()
        configureWindow()
    }

    override fun onViewReady() {
        ThemeHelper.applyTheme(this)
        ViewHelper.setup(this)
        super.onViewReady()
        binding.run {
            val safeArea = ScreenUtils.safeArea(this@ExitPlanAActivity)
            ScreenUtils.applyInsets(root, safeArea)
            val params = viewBtnExitNoVideo.layoutParams as ConstraintLayout.LayoutParams
            val isNavigationHidden =
                ScreenUtils.navigationBarHeight(this@ExitPlanAActivity) == 0
            // Without a navigation bar the button gets a fixed 40 dp bottom margin; otherwise the
            // layout's margin stays.
            params.bottomMargin =
                if (isNavigationHidden) 40.dp.toInt() else params.bottomMargin
            viewBtnExitNoVideo.layoutParams = params
            startPulseAnimation(ivLoading)
            bindMessage()
            viewBtnExitNoVideo.style()
            tvExit.visibility = if (!fromIntent) View.VISIBLE else View.GONE
            imageBack.bindClick(onClick = { _ ->
                setResult(1002)
                finish()
            })
            tvExit.bindClick(onClick = { _ ->
                setResult(1000)
                finish()
            })
            clContentExit.bindClick(onClick = { _ ->
                setResult(1001)
                finish()
            })
        }
    }
}

/*
 * Drives the ready screen shown before an exercise starts. After the base setup it shows the
 * current action's name with a trailing arrow icon that starts the action when tapped, sets the
 * progress bar from the shared action list, moves a top guideline below any display cutout, and
 * binds the like and dislike buttons. Results for request 100 and fragment-switch events from
 * EventBus switch its paused state on or off.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Guideline
import com.zaldadex.workout.commonutils.ui.debounceClick
import com.cytevex.widget.ActionPlayView
import com.cylalor.thirtydaylib.utils.DisplayUtils
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.VerticalImageSpan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionLikeHelper
import unnamed.ActivityResultEvent
import unnamed.ExerciseSwitchEvent
import unnamed.FragmentShowEvent
import unnamed.FragmentSwitchEvent

class MyReadyFragmentV2 : BaseReadyFragment() {
    /**
     * Assigned in initViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    override fun getLayoutId(): Int = R.layout.lw_layout_ready_guide_v2

    override fun initExtraViews(view: ViewGroup?) {

    }

    private fun setActionNameTv() {
        if (!isAdded) return

        val drawableRightSize = resources.getDimensionPixelSize(R.dimen.sp_14)
        val drawableRight = resources.getDrawable(R.drawable.lw_ic_start_next)
        drawableRight.setBounds(0, 0, drawableRightSize, drawableRightSize)
        val imageSpan = VerticalImageSpan(drawableRight)
        // Two spaces are added because the icon span replaces only the last one. For "Squat", the
        // text "Squat  " has length 7, the span covers index 6 to 7, and one space is left as a
        // gap before the icon.
        val nextText = sharedData.getCurrentAction().name + "  "
        val drawableLength = nextText.length

        val spannable = SpannableString(nextText)
        spannable.setSpan(imageSpan, drawableLength - 1, drawableLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        subTitleTv.text = spannable

        // The isAdded check drops a click that arrives after the fragment has been detached, when
        // resources and shared state may be gone.
        subTitleTv.debounceClick {
            if (isAdded)
                startAction()
        }
    }

    private fun adjustForDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorView = activity?.window?.decorView
            // Posted so the decor view has been attached before its insets are read, since
            // rootWindowInsets can be null before then.
            decorView?.post {
                //获取刘海屏（凹槽）的宽高。
                val displayCutout = decorView.rootWindowInsets?.displayCutout
                if (displayCutout != null) {
                    val guidelineYTop = view?.findViewById<Guideline>(R.id.cutout_line_top)
                    // The guideline begins safeInsetTop pixels from the top, which pushes the
                    // content that hangs off it below the notch.
                    guidelineYTop?.setGuidelineBegin(displayCutout.safeInsetTop)
                }
            }
        }
    }

    private fun updateProgress() {
        progressBar.post {
            // Checked inside the posted block because the fragment may no longer be ready by the
            // time it runs.
            if (isReadyForUpdate()) {
                progressBar.max = sharedData.actions.size
                progressBar.progress = sharedData.getCurrentIndex()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        progressBar = findViewById(R.id.ready_pb_progress) as ProgressBar
        actionPlayView = findViewById(R.id.ready_exersice_loading_image) as ActionPlayView?
    }

    /**
     * The host activity must be an LWDoActionActivity with a non-null back data object, or the
     * like binding throws.
     */
    override fun setupData() {
        super.setupData()
        setActionNameTv()
        updateProgress()
        adjustForDisplayCutout()
        // bind the like / dislike buttons of the current action
        ActionLikeHelper.bindLikeViews((activity as LWDoActionActivity).getActionList(), this, context!!, sharedData, requireView().findViewById(
            R.id.ready_iv_dislike),requireView().findViewById(R.id.ready_iv_like), (activity as LWDoActionActivity).getBackDataVo()!!.getWorkoutId().toInt())
    }

    override fun initTitleStyle() {
        super.initTitleStyle()
        // The text size of 44 is converted to pixels for the current display density.
        actionNameTv.setTextSize(DisplayUtils.toPx(activity, 44f))
        actionNameTv.setTextTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // RESULT_OK posts an ActivityResultEvent, result 1001 resumes and starts the
                // action, and any other result only resumes.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        EventBus.getDefault().post(ActivityResultEvent(false))
                    }
                    1001 -> {
                        setPaused(false)
                        startAction()
                    }
                    else -> {
                        setPaused(false)
                    }
                }
            }
        }
    }

    // subscribe events / 订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFragEvent(event: FragmentSwitchEvent) {
        if (!isAdded) return
        // Any other FragmentSwitchEvent subtype leaves the paused state unchanged.
        if (event is FragmentShowEvent) {
            setPaused(true)
        } else if (event is ExerciseSwitchEvent) {
            setPaused(false)
        }
    }

}

/*
 * Shows an exercise-detail bottom sheet that stays fully expanded and routes taps to closing, a
 * FAQ dialog, or an in-place panel swap. It reads and writes flags on AppSettings.
 * shouldShowDialog decides from those flags and a permission check, and showDialog sets isCompact
 * before showing. onCreate assigns binding and then calls the overridden setContentView, which
 * reads binding, attaches the sheet callback and wires the listeners. onStart then expands the
 * sheet using that behavior.
 */
package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core.AdPolicy
import app.core.AppSettings
import app.fitness.PermissionHelper
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.StyleIds
import app.ui.binding.ExerciseDetailBinding

class ExerciseSheetDialog(private val activity: Activity) : BottomSheetDialog(activity, StyleIds.dialogTheme) {

    private lateinit var binding : ExerciseDetailBinding
    private var behavior: BottomSheetBehavior<View>? = null

    companion object {
        /**
         * The checks run in order. Once isHideStatus is set, the answer is false. If isCompact is
         * not set, the answer is true. If it is compact and permission is granted, the method sets
         * isHideStatus and returns true, so every later call returns false.
         */
        fun shouldShowDialog(context: Context): Boolean {
            return when {
                AppSettings.isHideStatus -> false
                !AppSettings.isCompact -> true
                PermissionHelper.isGranted() -> {
                    AppSettings.isHideStatus = true
                    true
                }
                else -> false
            }
        }
    }

    private fun canShowAd(context: Context): Boolean {
        return AdPolicy.isAvailable(context)
    }

    private fun setupBottomSheet(view: View) {
        val v = view.parent
        // The content view's parent must be the sheet container carrying the BottomSheetBehavior;
        // from() throws otherwise.
        behavior = BottomSheetBehavior.from(v as View)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {}

            override fun onStateChanged(view: View, state: Int) {
                // Any drag is snapped back to expanded, so the user cannot collapse or hide the
                // sheet by dragging.
                if (state == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior?.let { behavior ->
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }
        })
    }

    fun showDialog() {
        AppSettings.isCompact = true
        this.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = LayoutInflater.from(context)
        // binding must be assigned before setContentView, because the override reads it; reversing
        // the order throws on lateinit access.
        binding = ExerciseDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // behavior is only set by setContentView, so before content exists this does nothing.
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Cleared each time content is set; only the no-ad branch below turns it back on, just
        // before dismissing.
        AppSettings.isAutoStart = false

        // Setup BottomSheetBehavior.BottomSheetCallback.
        setupBottomSheet(view)
        findViewById<View?>(ResourceIds.closeButton)?.setOnClickListener {
            dismiss()
        }
        // Setup the Modal.
        this.setCanceledOnTouchOutside(false)

        binding.actionText.setOnClickListener {
            dismiss()
        }

        binding.detailText.setOnClickListener {
            // The FAQ dialog is shown on the activity, so it survives this dialog's dismissal.
            FAQDialog.show(activity)
            dismiss()
        }

        binding.labelText.setOnClickListener {
            // If an ad is available, the dialog stays open and swaps the content panel for the
            // bottom panel. Otherwise isAutoStart is set and the dialog closes.
            if (canShowAd(context)) {
                binding.contentLayout.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.iconImage.setImageResource(DrawableRes.selectedIcon)
            } else {
                AppSettings.isAutoStart = true
                dismiss()
            }
        }
    }
}

/*
 * Shows a bottom-sheet prompt that offers an in-app upgrade, or skips it and may post an upgrade
 * notification instead. Callers create the dialog and call showIfNeeded, which asks shouldShow
 * whether the upgrade state, the prompt setting, the per-version show count and the process-wide
 * shown flag allow a display. When it is shown, onCreate inflates the binding and the overridden
 * setContentView fills the texts, sizes the content on large screens and wires the buttons. Any
 * dismissal marks the dialog shown, records one display and reports through onDismiss whether an
 * upgrade was started.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import app.ads.ids.AdForceShowPolicy
import ext.clickWithDebounce
import app.core.AppContext
import app.fitness.PermissionHelper
import app.fitness.ScreenUtils
import app.resource2.ColorIds
import app.resource2.DimenRes
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.sheet.ExpandedBottomSheetDialog
import app.ui.binding.ItemCardBinding
import app.ui2.toColoredText
import app.action.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.toast.ToastHelper

internal class RatingDialog(
    private val activity: AppCompatActivity,
    private val onDismiss: ((Boolean) -> Unit)?,
    private val onSkip: (() -> Unit)?
) : ExpandedBottomSheetDialog(activity) {
    /**
     * shown is shared by every instance in the process and is set on each dismissal, so after one
     * display shouldShow returns false until the process restarts.
     */
    companion object {
        private val tag = StringDecoder.decode("", "")
        var shown = false

        fun shouldShow(): Boolean {
            val notificationsEnabled = NotificationManagerCompat.from(AppContext.get()).areNotificationsEnabled()
            val showFromPrefs = PermissionHelper.isPromptEnabled() && RatingPreferences.getShownCountValue() < 2
            val pendingUpdate = AppUpgradeHelper.isUpdateAvailable
            val running = AppUpgradeHelper.isUpdateRunning()
            val ready = AppUpgradeHelper.isUpdateReady
            // && binds tighter than ||, so this is showFromPrefs && ((pendingUpdate && !running)
            // || (ready && !notificationsEnabled)) && !shown; with the prompt enabled, count 1, a
            // pending update not running and shown false it is true, while count 2 makes it false
            // whatever the update state.
            val result = showFromPrefs && (pendingUpdate && !running || ready && !notificationsEnabled) && !shown
            if (!AdForceShowPolicy.isForceShowAlways()) {
                re.DebugLog.tag(StringDecoder.decode("", ""))
                    .d(
                        StringDecoder.decode("", ""),
                        result,
                        notificationsEnabled,
                        showFromPrefs,
                        pendingUpdate,
                        running,
                        ready,
                        shown
                    )
            }
            return result
        }
    }

    private lateinit var binding: ItemCardBinding
    private var upgradeStarted = false

    /**
     * With no network it shows a toast and dismisses with upgradeStarted still false; otherwise
     * the flag is set first, so the dismiss listener reports true.
     */
    private fun startUpgrade() {
        if (!NetworkUtils.isNetworkAvailable(AppContext.get())) {
            ToastHelper.showResId(context, activity.window.decorView as ViewGroup, StringRes.upgradeUnavailable)
            dismiss()
            return
        }
        upgradeStarted = true
        AppUpgradeHelper.startFlexibleUpdate(context)
    }

    private fun scheduleNotification() {
        if (AppUpgradeHelper.isUpdateReady) {
            UpgradeNotifier.showNotification(AppContext.get())
        }
    }

    fun showIfNeeded() {
        if (!AdForceShowPolicy.isForceShowAlways()) {
            re.DebugLog.tag(tag).d(
                StringDecoder.decode("", ""),
                PermissionHelper.isPromptEnabled(),
                AppUpgradeHelper.hasPendingUpdate(),
                RatingPreferences.getShownCountValue(),
                AppUpgradeHelper.isUpdateRunning()
            )
        }
        // On a skip, onSkip runs first, then a notification is posted only if an update is already
        // ready.
        if (!shouldShow()) {
            re.DebugLog.tag(tag).d(StringDecoder.decode("", ""))
            onSkip?.invoke()
            scheduleNotification()
            return
        }
        re.DebugLog.tag(tag).d(StringDecoder.decode("", ""))
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // binding must be assigned before setContentView, because the override below reads it and
        // an unassigned lateinit would throw.
        binding = ItemCardBinding.inflate(inflater, null as ViewGroup?, false)
        val root = binding.root
        setContentView(root)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if (ScreenUtils.isLargeScreen(context)) {
            val contentLayout = binding.contentLayout
            if (contentLayout != null) {
                val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                val displayWidth = context.resources.getDimension(DimenRes.dialogContentWidth).toInt()
                params.width = displayWidth
                contentLayout.setLayoutParams(params)
            }
        }

        // This relies on super.setContentView having attached root so that it has a parent;
        // BottomSheetBehavior.from throws if that parent's layout params carry no
        // BottomSheetBehavior.
        val parentView = binding.root.parent as View
        val bottomSheet = BottomSheetBehavior.from(parentView)
        configureBehavior(bottomSheet)
        // Consumes clicks on this view
        findViewById<View>(ResourceIds.sheetContent)?.setOnClickListener { }
        if (PermissionHelper.isCancelDisabled()) {
            setCancelable(false)
        }

        val positiveRatingRaw = RatingPreferences.generateRating()
        val positiveRating = "$positiveRatingRaw"
        binding.secondaryText.text =
            context.getString(StringRes.ratingSummary, positiveRating).toColoredText(
                context.getColor(ColorIds.highlight),
                bold = true
            )
        val title = StringDecoder.decode("", "")
        val message = context.getString(StringRes.upgradePromptMessage, title)
        binding.tertiaryText.text = message

        binding.thumbImage.clickWithDebounce { dismiss() }
        // The button always dismisses after startUpgrade, so onDismiss receives true only when the
        // network check passed.
        binding.roundLabel.clickWithDebounce {
            startUpgrade()
            dismiss()
        }

        // Every dismissal route ends here, so the stored show count grows by one per display.
        setOnDismissListener {
            shown = true
            RatingPreferences.recordShown()
            onDismiss?.invoke(upgradeStarted)
        }
    }
}

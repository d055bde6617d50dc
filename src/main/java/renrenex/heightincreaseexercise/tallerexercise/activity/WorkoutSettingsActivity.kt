/*
 * Drives a settings toggle from a status check. setStatus shows a status view, awaits
 * StatusChecker, maps the result to a ToggleState, then hides the view and attaches the click
 * handlers, which read that state. The enabled flag is shared with the caller through a Ref.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.view.View
import kotlin.jvm.internal.Ref
import sl.PreferenceStore
import sl.StatusChecker

private class SetStatusCoroutine(
        private val enabled: Ref.BooleanRef,
        private val activity: WorkoutSettingsActivity
    ) {

        suspend fun setStatus() {
            activity.run {
                // When the feature is off, the panel's visibility follows isSettingExpand before
                // the check runs.
                if (!enabled.element) {
                    llSetting.visibility = if (isSettingExpand) View.VISIBLE else View.GONE
                    ivTransform.setImageResource(getIconRes(true))
                }
                // The status view stays visible while the check is running
                statusLayout.visibility = View.VISIBLE
                val hasPermission = StatusChecker.checkStatus(this@run)
                val newState = if (hasPermission) { WorkoutSettingsActivity.ToggleState.ENABLED } else
                    {
                        // A failed check clears a previously enabled flag in both the preference
                        // store and the Ref.
                        if (enabled.element) {
                            PreferenceStore.setEnabled(false)
                            enabled.element = false
                        }
                        WorkoutSettingsActivity.ToggleState.DISABLED
                    }
                toggleState = newState
                statusLayout.visibility = View.GONE
                // The toggle is drawn from the Ref, not from newState, so a passing check with the
                // flag off still shows off.
                updateToggle(enabled.element)

                toggleLayout.setOnClickListener { v -> onToggleClick(v) }
                settingLayout.setOnClickListener { v -> onPanelClick(v) }
            }
        }

private fun onToggleClick(v: View) {
    activity.run {
        // Any state other than ENABLED requests permission instead of turning the feature on.
        if (toggleState != WorkoutSettingsActivity.ToggleState.ENABLED) {
            requestPermission()
        } else {
            PreferenceStore.setEnabled(true)
            updateToggle(true)
        }
    }

}

private fun onPanelClick(v: View) {
    activity.run {
        val show = isSettingExpand
        // Both branches clear the stored flag; only the collapsed branch starts
        // WorkoutSettingsActivity.
        if (show) {
            PreferenceStore.setEnabled(false)
            ivCentralSetting.setImageResource(getIconRes(false))
            ivTransform.setImageResource(getIconRes(true))
            llSetting.visibility = if (isSettingExpand) View.VISIBLE else View.GONE
            updateToggle(false)
        } else {
            PreferenceStore.setEnabled(false)
            WorkoutSettingsActivity.start(activity)
        }
    }

}
}

/*
 * Drives the voice-option screen's status area. setStatusBlock shows a loading view while it
 * checks whether the own voice can be used, and stores that status on the activity. Only then does
 * it install the two row click handlers, so they read a status that has already been set. The
 * shared Ref.BooleanRef carries the own-voice on/off state between the caller and this check.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.view.View
import kotlin.jvm.internal.Ref
import voice.VoiceChecker
import voice.VoicePrefs

/**
 * The own voice is switched on only when the last check stored AVAILABLE; any other status opens
 * the setup flow and leaves the preference untouched.
 */
private fun onSwitchClick(activity: VoiceOptionsActivity, view: View) {
    if (VoiceOptionsActivity.getVoiceStatus(activity) != VoiceOptionsActivity.VoiceStatus.AVAILABLE) {
        VoiceOptionsActivity.showVoiceSetup(activity)
    } else {
        VoicePrefs.setOwnVoiceEnabled(true)
        VoiceOptionsActivity.updateOwnVoiceState(activity, true)
    }
}

/**
 * In both branches the own-voice preference is cleared. If the custom voice was on, the checkmark
 * also moves to the default icon and the panel is hidden or shown (0 is View.VISIBLE, 8 is
 * View.GONE).
 */
private fun onCycleClick(activity: VoiceOptionsActivity, view: View) {
    if (VoiceOptionsActivity.isCustomVoiceOn(activity)) {
        VoicePrefs.setOwnVoiceEnabled(false)
        VoiceOptionsActivity.getOwnVoiceIcon(activity).setImageResource(VoiceOptionsActivity.getCheckIconRes(activity, false))
        VoiceOptionsActivity.getDefaultVoiceIcon(activity).setImageResource(VoiceOptionsActivity.getCheckIconRes(activity, true))
        VoiceOptionsActivity.getCustomVoicePanel(activity).setVisibility(if (VoiceOptionsActivity.isCustomVoiceOn(activity)) 0 else 8)
        VoiceOptionsActivity.updateOwnVoiceState(activity, false)
    } else {
        VoicePrefs.setOwnVoiceEnabled(false)
        VoiceOptionsActivity.start(activity)
    }
}

// Checks whether the own voice can be used, updates the voice status and wires the option rows.
suspend fun setStatusBlock(activity: VoiceOptionsActivity, flag: Ref.BooleanRef) {
    // The initial layout is drawn only when the flag starts false, with the default voice marked
    // as chosen.
    if (!flag.element) {
        VoiceOptionsActivity.getCustomVoicePanel(activity).setVisibility(if (VoiceOptionsActivity.isCustomVoiceOn(activity)) 0 else 8)
        VoiceOptionsActivity.getDefaultVoiceIcon(activity).setImageResource(VoiceOptionsActivity.getCheckIconRes(activity, true))
    }
    VoiceOptionsActivity.getLoadingView(activity).setVisibility(0)
    val status = if (VoiceChecker.isOwnVoiceAvailable(activity)) {
        VoiceOptionsActivity.VoiceStatus.AVAILABLE
    } else {
        // An unavailable own voice forces both the flag and the stored preference off, so
        // updateOwnVoiceState below receives false.
        if (flag.element) {
            VoicePrefs.setOwnVoiceEnabled(false)
            flag.element = false
        }
        VoiceOptionsActivity.VoiceStatus.UNAVAILABLE
    }
    VoiceOptionsActivity.setVoiceStatus(activity, status)
    VoiceOptionsActivity.getLoadingView(activity).setVisibility(8)
    VoiceOptionsActivity.updateOwnVoiceState(activity, flag.element)
    // Each call replaces any earlier listener on these rows.
    VoiceOptionsActivity.getOwnVoiceRow(activity).setOnClickListener {
        onSwitchClick(activity, it)
    }
    VoiceOptionsActivity.getDefaultVoiceRow(activity).setOnClickListener {
        onCycleClick(activity, it)
    }
    return
}

/*
 * Shows a checkbox dialog with two ticks that start from the text-to-speech mute state and the
 * stored speak mode, and ticking only edits a local array. OK toggles mute when the voice tick
 * equals the mute flag (ticked while muted, or unticked while not muted), saves the speak mode and
 * calls onConfirm. Any dismissal calls onDismiss.
 */
package com.cylalor.thirtydaylib.views

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cylalor.thirtydaylib.utils.SpeakModeUtils
import com.zj.lib.tts.TtsManager
import renrenex.heightincreaseexercise.tallerexercise.R

/** The player's sound settings: voice on/off and counting every rep aloud. */
class DialogSound(private val context: Context?) {
    interface OnDialogListener {
        fun onDismiss()
        fun onConfirm()
    }

    private var listener: OnDialogListener? = null

    fun setListener(listener: OnDialogListener?) {
        this.listener = listener
    }

    fun showDialog() {
        val context = context ?: return
        val tts = TtsManager.getInstance(context)
        val checked = booleanArrayOf(!tts.isMuted(context), SpeakModeUtils.getMode(context) == 2)
        AlertDialog.Builder(context)
            .setTitle(R.string.sound_options)
            .setMultiChoiceItems(
                arrayOf(context.getString(R.string.voice_guide), context.getString(R.string.count_aloud)), checked
            ) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (checked[0] == tts.isMuted(context)) tts.toggleMute(context, true)
                // A stored mode of 1 shows as unticked, so it is written back as 0 after OK.
                SpeakModeUtils.setMode(context, if (checked[1]) 2 else 0)
                listener?.onConfirm()
            }
            .setOnDismissListener { listener?.onDismiss() }
            .show()
    }
}

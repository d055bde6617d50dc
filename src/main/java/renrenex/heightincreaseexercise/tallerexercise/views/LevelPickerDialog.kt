/*
 * Shows a single-choice alert listing the level labels, with the current level checked, and passes
 * the picked entry of LEVELS to the listener before closing at once.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialog.OnLevelSelectedListener
import renrenex.heightincreaseexercise.tallerexercise.R

/** Picks the workout level (-10, -5, 0, 5, 10) from R.array.level_labels, starting at [level]. */
class LevelPickerDialog(private val context: Context, private val level: Int) {

    fun show(listener: OnLevelSelectedListener): AlertDialog {
        val labels = context.resources.getStringArray(R.array.level_labels)
        // A level not in LEVELS, say 7, gives indexOf -1, so the 0 entry at index 2 is checked
        // instead.
        val checked = LEVELS.indexOf(level).takeIf { it >= 0 } ?: LEVELS.indexOf(0)
        return AlertDialog.Builder(context)
            .setTitle(R.string.level_picker_title)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                listener.onSelected(LEVELS[which])
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        /**
         * The tapped item index maps straight into this array, so the labels must list the levels
         * in this same order.
         */
        val LEVELS = intArrayOf(-10, -5, 0, 5, 10)
    }
}

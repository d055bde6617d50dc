/*
 * Shows an alert whose text field is prefilled with the current test-group label. OK saves the
 * field's trimmed text under KEY_LABEL through PrefUtil; Cancel saves nothing.
 */
package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.fitness.PrefUtil
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.utils.RandomUtil

/** Lets a tester set the test-group label that analytics events carry (RandomUtil.getLabel). */
object AbTestDialog {
    const val KEY_LABEL = "ab_test_label"

    @JvmStatic
    fun show(activity: Activity) {
        val input = EditText(activity)
        input.setText(RandomUtil.getLabel(activity))
        AlertDialog.Builder(activity)
            .setTitle(R.string.ab_test_group)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PrefUtil.putString(activity, KEY_LABEL, input.text.toString().trim())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

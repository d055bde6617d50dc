package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.app.Activity
import renrenex.heightincreaseexercise.tallerexercise.faq.FaqDialogActivity

/** Opens the FAQ as a dialog over the given screen. */
object FAQDialog {
    fun show(activity: Activity) {
        FaqDialogActivity.launch(activity)
    }
}

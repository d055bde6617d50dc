/*
 * Does nothing when a WeightSetDialog closes; used wherever a dismiss listener is required.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog.WeightSetDialog

object EmptyWeightSetDialogListener: WeightSetDialog.WeightSetDialogDismissListener {
    override fun onDismiss() {}
}

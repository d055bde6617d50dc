/*
 * Keeps WeightSetDialog's behavior and defaults, changing only the layout resource returned from
 * getLayoutResId.
 */
package com.cytevex.widget.picker

import android.content.Context
import unnamed.ValueRange

class WeightResetGoalDialog @JvmOverloads constructor(
    context: Context,
    weight: Double = 50.0,
    initialUnit: Int = 1,
    range: ValueRange = ValueRange(20, 230)
) : WeightSetDialog(context, weight, initialUnit, range) {
    override fun getLayoutResId(): Int = R.layout.layout_weight_reset_goal_picker
}

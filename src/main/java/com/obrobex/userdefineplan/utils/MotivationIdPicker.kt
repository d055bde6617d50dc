/*
 * Maps a numeric seed to one of six motivation drawable resource IDs, so a given seed always picks
 * the same image.
 */
package com.obrobex.userdefineplan.utils

import plan.R

object MotivationIdPicker {
    private val motivationIds = listOf(
        R.drawable.motivation_1,
        R.drawable.motivation_2,
        R.drawable.motivation_3,
        R.drawable.motivation_4,
        R.drawable.motivation_5,
        R.drawable.motivation_6
    )

    fun pickMotivationId(seed: Long): Int {
        // For example, seed -7 gives 7 % 6 = 1, which picks motivation_2.
        val index = (Math.abs(seed) % motivationIds.size).toInt()
        return motivationIds[index]
    }
}

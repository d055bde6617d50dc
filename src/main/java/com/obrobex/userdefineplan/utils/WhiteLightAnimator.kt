/*
 * Starts an endless sweep that moves an ImageView along X from minus its white_light_width
 * dimension to the screen width, restarting every second. It returns the running animator so the
 * caller can cancel it; loadActionCover cancels one when the image is ready.
 */
package com.obrobex.userdefineplan.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView
import plan.R
import display.DensityUtil

object WhiteLightAnimator {
    fun startWhiteLightSweep(context: Context, whiteLight: ImageView): ObjectAnimator {
        val screenWidth = DensityUtil.screenWidth(context)
        return ObjectAnimator.ofFloat(
            whiteLight,
            "translationX",
            -context.resources.getDimension(R.dimen.white_light_width),
            screenWidth.toFloat()
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }
}

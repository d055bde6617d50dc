/*
 * Spins a view endlessly at constant speed around its own center. Duration is the time in
 * milliseconds for one full turn, 20000 by default.
 */
package app.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object RotationAnimator {
    fun startRotation(view: View, duration: Long = 20000) {
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            repeatCount = Animation.INFINITE
        }
        view.animation = rotate
    }
}

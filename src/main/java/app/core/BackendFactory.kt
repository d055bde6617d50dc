/*
 * Picks the action player from the global AnimationController mode: GymActionPlayer for reduced
 * mode, LottieActionPlayer for normal mode, SimplePlayer otherwise. The reduced check runs first.
 */
package app.core

import android.content.Context
import app.animation.LottieActionPlayer
import app.exercise.video.GymActionPlayer
import app.motto.AnimationController
import app.resources4.SimplePlayer
import com.cytevex.widget.BaseActionPlayer

object BackendFactory {
    fun createBackend(context: Context): BaseActionPlayer {
        val controller = AnimationController.instance
        return when {
            controller.isReducedMode() -> GymActionPlayer(context)
            controller.isNormalMode() -> LottieActionPlayer(context)
            else -> SimplePlayer(context)
        }
    }
}

package app.workout.ui2

import com.cytevex.widget.BaseActionPlayer

/** Makes the player each exercise row of the workout list plays its frames with. */
interface PlayerProvider {
    fun providePlayer(): BaseActionPlayer?
}

package androidx.appcompat.test.exercisestester

import com.cytevex.widget.BaseActionPlayer

/** Makes the player an exercise row plays its frames with. */
interface ExercisePlayerProvider {
    fun createPlayer(): BaseActionPlayer
}

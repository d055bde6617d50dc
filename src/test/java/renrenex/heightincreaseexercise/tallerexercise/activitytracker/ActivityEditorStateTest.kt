package renrenex.heightincreaseexercise.tallerexercise.activitytracker

import org.junit.Assert.assertEquals
import org.junit.Test
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.vm.ActivityEditorState

class ActivityEditorStateTest {
    @Test
    fun caloriesOfARunComeFromItsSpeed() {
        // 5.4 km in 30 minutes is 3 m/s: the running table gives 9.8 MET, so for 60 kg
        // 30 * 9.8 * 3.5 * 60 / 200 = 308.7, rounded to 309.
        val state = ActivityEditorState(activityType = 900, duration = 30 * 60 * 1000L, distance = 5400.0, weightKG = 60.0)
        state.calculateCalories()
        assertEquals(309.0, state.calories, 0.0)
        assertEquals(309.0, state.getEffectiveCalories(), 0.0)
    }

    @Test
    fun aSpeedOnATwoDecimalBoundKeepsItsClass() {
        // 1740 m in 1000 s is 1.74 m/s, the lower bound of activity 932's 5.8 MET class:
        // 16 whole minutes * 5.8 * 3.5 * 60 / 200 = 97.44, rounded to 97.
        val state = ActivityEditorState(activityType = 932, duration = 1000 * 1000L, distance = 1740.0, weightKG = 60.0)
        state.calculateCalories()
        assertEquals(97.0, state.calories, 0.0)
    }

    @Test
    fun caloriesTheUserEnteredAreKept() {
        val state = ActivityEditorState(activityType = 900, duration = 30 * 60 * 1000L, caloriesType = 1,
            userEnterCalories = 150, weightKG = 60.0)
        state.calculateCalories()
        assertEquals(0.0, state.calories, 0.0)
        assertEquals(150.0, state.getEffectiveCalories(), 0.0)
    }
}

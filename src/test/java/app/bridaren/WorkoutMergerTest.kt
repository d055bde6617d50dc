package app.bridaren

import app.fitness.UserPrefs
import app.fitness.WorkoutUtils
import com.cylalor.thirtydaylib.vo.TdWorkout
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The workout history's merge when the remote copy holds more workouts: the app takes the remote
 * progress (and hands the remote workouts to WorkoutDao, whose table name is hidden "", so none is
 * stored), then stops at AppSettings2's hidden store name. (Its
 * keys are hidden "": the workout list and the single values share one key, so the branch where
 * both copies hold workouts, with its newer-time rule, stops on a JSONException.)
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutMergerTest {
    @Test
    fun remoteWithMoreWorkoutsGivesItsProgress() {
        val context = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(context)
        val day1 = WorkoutUtils.buildStorageKey(0, 0)
        val day2 = WorkoutUtils.buildStorageKey(0, 1)
        val local = JSONObject().put("", 0).put(day1, 2).put(day2, 1)
        val workout = TdWorkout(1_000L, 2_000L, 600L, 60L, 0, 1, 5, 5, 5, 5, 40.0, 100.0)
        val remote = JSONObject().put("", JSONArray().put(workout.toJson())).put(day1, 5).put(day2, 1)

        // The merged mapping then goes to AppSettings2, whose store name is hidden "": kotpref refuses it.
        val refused = assertThrows(IllegalStateException::class.java) {
            WorkoutMerger().mergeData(context, local.toString(), remote.toString())
        }
        assertEquals("kotprefName is empty，must set it!", refused.message)

        assertEquals(5, UserPrefs.getInt(context, day1, 0))
    }

    @Test
    fun bothWithWorkoutsStopsBeforeTheNewerTimeRule() {
        val context = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(context)
        val day1 = WorkoutUtils.buildStorageKey(0, 0)
        val workouts = JSONArray().put(TdWorkout(1_000L, 2_000L, 600L, 60L, 0, 1, 5, 5, 5, 5, 40.0, 100.0).toJson())
        val local = JSONObject().put("", workouts).put(day1, 2)
        val remote = JSONObject().put("", workouts).put(day1, 5)

        // The newer (remote) day value is chosen, then reading the local id under the hidden key "",
        // which holds the workout list, fails.
        assertThrows(JSONException::class.java) {
            WorkoutMerger().mergeData(context, local.toString(), remote.toString())
        }
        assertEquals(0, UserPrefs.getInt(context, day1, 0))
    }
}

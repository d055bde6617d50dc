/*
 * Sets up both app contexts and the workout helpers, and loads a two-entry action manifest into
 * the shared download cache. It then opens the live-player debug screen and checks four things:
 * its player is the Lottie one, its label shows the first exercise id, its list has a row for each
 * exercise, and Next moves the label to the second id.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.animation.LottieActionPlayer
import app.core.WorkoutHelperUtils
import com.cytevex.widget.ActionPlayView
import com.zj.lib.guidetips.ExerciseDataManager
import downloads.ActionDownloadStore
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R

/** The live-player debug screen plays the first exercise with the default player and steps to the next one. */
@RunWith(RobolectricTestRunner::class)
class DebugLivePlayerActivityTest {

    @After
    fun tearDown() {
        // The cache is shared across tests, so the entries this test puts in are removed.
        ActionDownloadStore.actionDownloadCache().clear()
    }

    @Test
    fun showsTheExercisePlayerAndStepsThroughTheExercises() {
        val app = RuntimeEnvironment.getApplication()
        common.AppContext.init(app)
        WorkoutHelperUtils.init(app)
        // The bundled action manifest: two exercises.
        ActionDownloadStore.parseActionDownloads("""[{"action_id":10},{"action_id":11}]""")
            .forEach { ActionDownloadStore.actionDownloadCache()[it.actionId] = it }
        // Ids are taken in the map's key order; the screen's first and next exercise are checked
        // against ids[0] and ids[1].
        val ids = ExerciseDataManager.getInstance(app).exerciseMap.keys.toList()

        val activity = Robolectric.buildActivity(DebugLivePlayerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val player = activity.findViewById<ActionPlayView>(R.id.action_play_view)
        assertTrue(player.player is LottieActionPlayer)
        val label = activity.findViewById<AppCompatTextView>(R.id.tv_action_id)
        assertEquals(ids[0].toString(), label.text.toString())
        // One list row for each exercise in the data manager's map.
        assertEquals(ids.size, activity.findViewById<RecyclerView>(R.id.rv_actions).adapter!!.itemCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the tap debounce
        activity.findViewById<android.view.View>(R.id.btn_next).performClick()
        // There is no looper idle between the click and this check, so the label has changed
        // during the click itself.
        assertEquals(ids[1].toString(), label.text.toString())
    }
}

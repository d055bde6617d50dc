/*
 * Checks the workout settings screen in two ways. Picking a level from its dialog stores a value
 * for the player and shows that level's label, and the music row opens the music settings. Each
 * test sets up common.AppContext before building the activity, and the dialog is reached through
 * ShadowDialog's latest dialog.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import util.WorkoutPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutSettingActivityTest {

    @Test
    fun pickedLevelIsStoredForThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        common.AppContext.init(app)
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        // Runs a second of posted work before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<android.view.View>(R.id.level_row).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Clicks the fifth item (index 4) by passing the adapter's view for it to
        // performItemClick.
        list.performItemClick(list.adapter.getView(4, null, list), 4, 4)

        // Index 4 is stored as level 10, so the stored value is not the list position. The shown
        // text is the fifth entry of level_labels.
        assertEquals(10, WorkoutPrefs.getLevel())
        val labels = app.resources.getStringArray(R.array.level_labels)
        assertEquals(labels[4], activity.findViewById<TextView>(R.id.tv_level).text.toString())
    }

    @Test
    fun chooseMusicOpensTheMusicSettings() {
        common.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(WorkoutSettingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.music_choose).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HeightMusicSettingsActivity::class.java.name, started.component!!.className)
    }
}

/*
 * Tests the settings tab fragment inside a minimal host activity: it checks the row titles, the
 * workout settings row's navigation, and the language picker's save-and-restart path. Every test
 * starts from openSettingsTab, which initialises common.AppContext, builds the host and commits
 * the fragment synchronously into its frame. The language test then stands in for a new process by
 * clearing the in-memory language and re-running the Application's onCreate, so it can see the
 * saved choice applied again.
 */
package app.main2

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.resource2.ResourceIds
import base.BaseActivity
import language.LanguageIndex
import language.LanguageManager
import language.LanguageTags
import language.LocaleWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.WorkoutSettingActivity
import settings.SettingView
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReminderSettingFragmentTest {

    /** A plain host: a toolbar over the tab frame. */
    class HostActivity : BaseActivity() {
        /**
         * Assigns the toolbar property inherited from BaseActivity and gives the frame the id
         * R.id.frame_content, which is the container the tests replace with the fragment.
         * RateRowTest reuses this host.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val root = LinearLayout(this)
            root.orientation = LinearLayout.VERTICAL
            val bar = Toolbar(this)
            toolbar = bar
            root.addView(bar)
            root.addView(FrameLayout(this).apply { id = R.id.frame_content })
            setContentView(root)
        }
    }

    private lateinit var host: HostActivity
    private lateinit var fragment: ReminderSettingFragment

    @Before
    fun openSettingsTab() {
        common.AppContext.init(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        fragment = ReminderSettingFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commitNow()
        // Runs work posted during the fragment's creation so the rows are bound before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Rows are found in the fragment's container view by ResourceIds ids, and the generic
     * findViewById casts each one to SettingView.
     */
    private fun row(id: Int): SettingView = fragment.getContainerView().findViewById(id)

    @Test
    fun showsRowsAndWorkoutRowOpensWorkoutSettings() {
        // The titles are the English strings, since nothing selects another language before this
        // test.
        assertEquals("Share", row(ResourceIds.shareItem).titleView.text.toString())
        assertEquals("Rate", row(ResourceIds.rateItem).titleView.text.toString())
        assertEquals("Feedback", row(ResourceIds.feedbackItem).titleView.text.toString())
        assertEquals("General settings", row(ResourceIds.generalSettingsItem).titleView.text.toString())
        assertEquals("Workout settings", row(ResourceIds.workoutSettingsItem).titleView.text.toString())

        row(ResourceIds.workoutSettingsItem).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WorkoutSettingActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun choosingALanguageSavesItAndRestarts() {
        row(ResourceIds.languageItem).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Clicks position 1 with id 1, the second entry of the dialog's language list; getView
        // supplies a row view for the click to report.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)

        // The chosen position is saved as the language index.
        assertEquals(1, LanguageIndex.current(host))
        // Choosing a language finishes the host and starts StartActivity, which is the restart.
        assertTrue(host.isFinishing)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)

        // The restart: a new process holds no language of its own until the Application's start
        // reads the saved one.
        LanguageManager.setLanguageIndex(-1)
        LanguageTags.setLanguage(Locale.getDefault())
        val app = RuntimeEnvironment.getApplication()
        app.onCreate()
        // The saved index 1 comes back as German in three places: LanguageTags, a context wrapped
        // by LocaleWrapper, and the application's own resource configuration.
        assertEquals("de", LanguageTags.currentLocale().language)
        assertEquals("de", LocaleWrapper.wrap(app).resources.configuration.locales[0].language)
        assertEquals("de", app.resources.configuration.locales[0].language)
    }
}

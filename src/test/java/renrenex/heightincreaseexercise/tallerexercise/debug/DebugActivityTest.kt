/*
 * Builds the debug screen with AdLoader.debugMode set, then checks that a click on the debug-mode
 * row clears both the static flag and the row's switch.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import app.fitness.AdLoader
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renrenex.heightincreaseexercise.tallerexercise.R
import settingitem.ToggleItemView

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @After
    fun reset() {
        // The flag is static and outlives the test, so it is cleared for the tests that follow.
        AdLoader.debugMode = false
    }

    @Test
    fun debugModeSwitchFlipsTheFlag() {
        // Set before the screen is built, so the switch starts checked.
        AdLoader.debugMode = true
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val row = activity.getContainerView().findViewById<ToggleItemView>(R.id.debug_mode_item)
        assertTrue(row.switchView.isChecked)

        row.performClick()

        assertFalse(AdLoader.debugMode)
        assertFalse(row.switchView.isChecked)
    }
}

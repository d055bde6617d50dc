/*
 * Checks PrefUtil's unit settings and its new-user flag against the application's stored
 * preferences. Choosing a unit system sets the height and weight units together. Only a real
 * change writes a nonzero value under "weight_unit" in AppHolder's shared preferences, and
 * isNewUser answers true once, then false.
 */
package app.fitness

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContext

@RunWith(RobolectricTestRunner::class)
class PrefUtilTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
    }

    @Test
    fun choosingKgSwitchesBothUnitsToMetricAndBack() {
        // Defaults: inches (3) and lbs (0).
        assertEquals(3, PrefUtil.getHeightUnit(context))
        assertEquals(0, PrefUtil.getWeightUnit(context))

        PrefUtil.setUnitSystem(context, 1)
        assertEquals(1, PrefUtil.getWeightUnit(context))
        assertEquals(0, PrefUtil.getHeightUnit(context))
        // The stored value is only checked to be above zero, not for what it holds.
        assertTrue(AppHolder.instance.sharedPrefs.getLong("weight_unit", 0L) > 0L)

        PrefUtil.setUnitSystem(context, 0)
        assertEquals(0, PrefUtil.getWeightUnit(context))
        assertEquals(3, PrefUtil.getHeightUnit(context))
    }

    @Test
    fun choosingTheCurrentUnitChangesNothing() {
        PrefUtil.setUnitSystem(context, 0)
        // Choosing the unit already in effect leaves this key at its absent default of 0.
        assertEquals(0L, AppHolder.instance.sharedPrefs.getLong("weight_unit", 0L))
        assertEquals(3, PrefUtil.getHeightUnit(context))
    }

    @Test
    fun newUserIsReportedOnce() {
        assertTrue(PrefUtil.isNewUser(context))
        assertFalse(PrefUtil.isNewUser(context))
    }
}

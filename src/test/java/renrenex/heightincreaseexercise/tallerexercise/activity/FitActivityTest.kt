/*
 * Builds FitActivity fresh before each test and reads its rows through the adapter's
 * SettingItem.detail. One test picks the second gender option and expects gender 2 stored and
 * "Female" shown. The other moves the date picker from its 1990 start to 2001-05-15 and expects
 * that date stored as a single number.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.fitness.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.vo.SettingItem
import java.util.Calendar

/** The profile screen shows gender and birth date and stores what the user picks. */
@RunWith(RobolectricTestRunner::class)
class FitActivityTest {

    private lateinit var activity: FitActivity
    private lateinit var list: ListView

    @Before
    fun open() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FitActivity::class.java).setup().get()
        list = activity.findViewById(R.id.listview)
    }

    /**
     * Reads the row's data item rather than its view, so no layout is needed; row 0 is gender and
     * row 1 is the birth date.
     */
    private fun detail(position: Int) = (list.adapter.getItem(position) as SettingItem).detail

    @Test
    fun pickingFemaleStoresAndShowsIt() {
        assertEquals("Male", detail(0))
        assertEquals("1990-01-01", detail(1))

        // performItemClick on the ListView with a null view still fires the row listener for
        // position 0.
        list.performItemClick(null, 0, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the second choice in the gender dialog, and it is stored as 2.
        dialog.listView.performItemClick(null, 1, 1)
        // Idling runs any posted update, so the adapter item holds the new detail before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, PrefUtil.getUserGender(activity))
        assertEquals("Female", detail(0))
    }

    @Test
    fun pickingABirthDateStoresAndShowsIt() {
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(1990, picker.datePicker.year)
        picker.updateDate(2001, Calendar.MAY, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The date is packed as year x 10000 + month x 100 + day; Calendar.MAY is 4 and is stored
        // as month 5, so 2001 x 10000 + 5 x 100 + 15 = 20010515.
        assertEquals(20010515L, PrefUtil.getBirthday(activity))
        assertEquals("2001-05-15", detail(1))
    }
}

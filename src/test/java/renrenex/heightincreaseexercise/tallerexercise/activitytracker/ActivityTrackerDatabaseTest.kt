/*
 * Checks the activity tracker's Room database two ways. Building it through getDatabase must throw
 * IllegalArgumentException with "empty name" in the message. An in-memory database of the same
 * class creates the ActivityTrackerRecord table, yet its DAO insert throws and the table stays
 * empty.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRepository

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerDatabaseTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun databaseWithHiddenFileNameIsRefused() {
        // The database file name is a hidden string, so it is empty here and Room refuses to build.
        val e = assertThrows(IllegalArgumentException::class.java) {
            ActivityTrackerRepository.getDatabase(context)
        }
        assertEquals(true, e.message!!.contains("empty name"))
    }

    @Test
    fun tableIsCreatedButHiddenInsertStatementStopsTheDao() {
        // Main-thread queries are allowed because the DAO is called directly on the test thread,
        // which Room otherwise rejects.
        val db = Room.inMemoryDatabaseBuilder(context, ActivityTrackerRepository::class.java)
            .allowMainThreadQueries().build()
        // Raw SQLite access counts rows without going through the DAO under test.
        val helper = db.openHelper.writableDatabase
        helper.query("SELECT COUNT(*) FROM ActivityTrackerRecord").use { c ->
            c.moveToFirst()
            assertEquals(0, c.getInt(0))
        }
        val record = ActivityTrackerRecord(1, 1_800_000, 0L, 3.0, 0, 0.0, 0, 200.0, 0)
        // The DAO's statements are hidden strings, empty here: SQLite takes no empty statement.
        assertThrows(RuntimeException::class.java) { db.getActivityTrackerDao().insert(record) }
        // Still zero after the failed insert, so the throw left no row behind.
        helper.query("SELECT COUNT(*) FROM ActivityTrackerRecord").use { c ->
            c.moveToFirst()
            assertEquals(0, c.getInt(0))
        }
        db.close()
    }
}

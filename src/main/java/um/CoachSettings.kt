package um

import android.content.Context
import purchase.PurchaseHelper
import unnamed.AppContext

/** The coach the user picked (0..3), kept in the "coach" preferences. */
object CoachSettings {
    private const val KEY_COACH = "coach"

    private fun prefs() = AppContext.get().getSharedPreferences("coach", Context.MODE_PRIVATE)

    @JvmStatic
    fun selectedCoach(): Int = prefs().getInt(KEY_COACH, 0)

    @JvmStatic
    fun selectCoach(index: Int) {
        prefs().edit().putInt(KEY_COACH, index).apply()
    }
}

/** Whether the user has the pro purchase (the app's purchase check; unpaid until bought). */
class ProManager private constructor() {
    fun isEnabled(): Boolean = PurchaseHelper.isPurchased()

    companion object {
        private val INSTANCE = ProManager()

        @JvmStatic
        fun getInstance(): ProManager = INSTANCE
    }
}

package app.fragmentinit

import android.content.Context
import app.tips.data.TipsRepository

/** Loads the tips posts that the tips screen lists. */
object FragmentInit {
    @JvmStatic
    fun init(context: Context) {
        TipsRepository.getInstance().load(context)
    }
}

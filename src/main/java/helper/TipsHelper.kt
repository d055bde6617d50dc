package helper

import app.activityinit.ActivityInit
import app.fragmentinit.FragmentInit
import app.tips.data.TipsRepository
import com.pelronix.tips.tip.Post
import unnamed.AppContext

/** The tips post featured now (the newest one), or null when there are no tips. */
object TipsHelper {
    /** Reads the posts from the tips store as the tips screen does (TipsFragment.initViews). */
    @JvmStatic
    fun currentPost(): Post? {
        val context = AppContext.get()
        ActivityInit.init(context)
        FragmentInit.init(context)
        return TipsRepository.getInstance().getPosts().firstOrNull()
    }
}

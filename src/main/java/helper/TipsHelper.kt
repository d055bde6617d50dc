package helper

import app.tips.data.TipsRepository
import com.pelronix.tips.tip.Post

/** The tips post featured now (the newest one), or null when there are no tips. */
object TipsHelper {
    @JvmStatic
    fun currentPost(): Post? = TipsRepository.getInstance().getPosts().firstOrNull()
}

package app.tips.data

import com.pelronix.tips.tip.Post

/** The tips posts of this run, newest first. */
class TipsRepository private constructor() {
    private val posts = ArrayList<Post>()

    fun getPosts(): List<Post> = posts

    companion object {
        private val instance = TipsRepository()

        @JvmStatic
        fun getInstance(): TipsRepository = instance
    }
}

package app.tips.data

import android.content.Context
import com.pelronix.tips.dao.PostModelHelper
import com.pelronix.tips.tip.Post
import model.PostModel
import org.json.JSONObject
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The tips posts, as the tips database holds them. The first load fills an empty database from
 * the posts that ship with the app (res/raw/tips_posts.json, {"postlist": [post, ...]}).
 */
class TipsRepository private constructor() {
    private val posts = ArrayList<Post>()

    fun getPosts(): List<Post> = posts

    /** Reads the posts from the tips database (PostModelHelper.init must have run). */
    fun load(context: Context) {
        var stored = PostModelHelper.loadAll() ?: return
        if (stored.isEmpty()) {
            val text = context.resources.openRawResource(R.raw.tips_posts).bufferedReader().use { it.readText() }
            val list = JSONObject(text).optJSONArray("postlist")
            if (list != null) {
                for (i in 0 until list.length()) {
                    PostModelHelper.upsert(PostModel(Post(list.getJSONObject(i))))
                }
            }
            stored = PostModelHelper.loadAll() ?: return
        }
        posts.clear()
        stored.mapTo(posts) { Post(it) }
    }

    companion object {
        private val instance = TipsRepository()

        @JvmStatic
        fun getInstance(): TipsRepository = instance
    }
}

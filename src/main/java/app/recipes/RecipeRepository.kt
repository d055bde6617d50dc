package app.recipes

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tips.data.TipsRepository

/** Opens a tips post: its web page, when it has one. */
class RecipeRepository private constructor() {

    fun openPost(context: Context, postId: Int) {
        val post = TipsRepository.getInstance().getPosts().firstOrNull { it.id == postId } ?: return
        val link = post.link ?: return
        if (link.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = RecipeRepository()

        @JvmStatic
        fun getInstance(): RecipeRepository = instance
    }
}

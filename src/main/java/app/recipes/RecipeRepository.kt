package app.recipes

import android.content.Context
import android.content.Intent
import app.tips.data.TipsRepository
import com.pelronix.tips.tip.detail.TipDetailActivity

/** Opens a tips post on its own page (TipDetailActivity, by its position in the tips list). */
class RecipeRepository private constructor() {

    fun openPost(context: Context, postId: Int) {
        val position = TipsRepository.getInstance().getPosts().indexOfFirst { it.id == postId }
        if (position < 0) return
        context.startActivity(Intent(context, TipDetailActivity::class.java)
            .putExtra(TipDetailActivity.EXTRA_POST_POSITION, position)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = RecipeRepository()

        @JvmStatic
        fun getInstance(): RecipeRepository = instance
    }
}

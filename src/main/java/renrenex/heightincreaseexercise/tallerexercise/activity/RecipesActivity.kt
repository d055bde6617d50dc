/*
 * Puts the recipe module's RecipesFragment directly into the window's content view, with no layout
 * of its own, and closes when the home arrow is pressed.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zaldadex.workout.recipe.ui.RecipesFragment
import renrenex.heightincreaseexercise.tallerexercise.R

/** The recipes screen: hosts the recipe module's RecipesFragment (the day's foods, a food's detail). */
class RecipesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_recipes)
        if (savedInstanceState == null) {
            // Added only on the first creation; after a recreation the restored fragment is kept,
            // so there is no second copy on top of it.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, RecipesFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home arrow closes this screen instead of navigating to a parent
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RecipesActivity::class.java))
        }
    }
}

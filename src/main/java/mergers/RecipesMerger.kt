/*
 * Merges finished recipes keyed by date. exportData dumps every stored recipe. mergeData adds to
 * the repository only those remote recipes whose date has no local recipe, and returns local plus
 * added, newest date first.
 */
package mergers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaldadex.workout.recipe.Recipe
import com.zaldadex.workout.recipe.persistent.RecipeRepository

/** The finished recipes ([RecipeRepository], one per date): the union of both, the local one of a date kept. */
class RecipesMerger : DataMerger {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Recipe>>() {}.type

    override fun exportData(context: Context): String =
        gson.toJson(RecipeRepository(context).findAll(0, Int.MAX_VALUE))

    override fun mergeData(context: Context, localData: String, remoteData: String): String {
        val local: List<Recipe> = gson.fromJson(localData, listType)
        val remote: List<Recipe> = gson.fromJson(remoteData, listType)
        // A remote recipe on a date already held locally is dropped even if it differs, so the
        // local recipe is kept for that date.
        val localDates = local.map { it.date }.toSet()
        val added = remote.filter { it.date !in localDates }
        val repository = RecipeRepository(context)
        added.forEach { repository.add(it) }
        return gson.toJson((local + added).sortedByDescending { it.date })
    }

    override fun getDataKey(): String = "recipes"
}

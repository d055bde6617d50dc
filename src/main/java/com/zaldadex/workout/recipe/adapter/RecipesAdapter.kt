/*
 * The adapter binds the Recipe list given to setRecipes; neither setter redraws the list.
 * Expansion and food swaps change the bound Recipe in place, then redraw only that row with
 * notifyItemChanged. Food taps and the finish button go to the RecipeListener, and swaps draw
 * random foods from RecipeManager.
 */
package com.zaldadex.workout.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.workout.recipe.Food
import com.zaldadex.workout.recipe.R
import com.zaldadex.workout.recipe.Recipe
import com.zaldadex.workout.recipe.RecipeManager
import com.zaldadex.workout.recipe.views.FoodViewHolder

/**
 * One row per day: its date and, when expanded, its four foods (calcium, protein, vitamin,
 * addition). Today's row (position 0) can swap foods and be finished while it is editable.
 */
class RecipesAdapter : RecyclerView.Adapter<RecipesAdapter.RecipeHolder>() {

    interface RecipeListener {
        fun onClickFood(food: Food, recipe: Recipe)
        fun onFinish(recipe: Recipe)
    }

    class RecipeHolder(view: View) : RecyclerView.ViewHolder(view)

    private var listener: RecipeListener? = null
    private var recipes: List<Recipe> = listOf()
    /**
     * It is false until setTodayEditable(true) is called, and only position 0 reads it.
     */
    private var todayEditable = false

    fun setListener(listener: RecipeListener) {
        this.listener = listener
    }

    fun setRecipes(recipes: List<Recipe>) {
        this.recipes = recipes
    }

    fun setTodayEditable(editable: Boolean) {
        todayEditable = editable
    }

    override fun getItemCount(): Int = recipes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder =
        RecipeHolder(LayoutInflater.from(parent.context).inflate(R.layout.nr_recipe_item, parent, false))

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        val recipe = recipes[position]
        val view = holder.itemView
        // For example, with todayEditable true, position 0 gets editable = true and position 1
        // gets false. So only the first row shows the finish button and accepts swaps.
        val editable = position == 0 && todayEditable
        view.findViewById<TextView>(R.id.nr_recipe_date).apply {
            text = recipe.date
            setOnClickListener {
                recipe.isExpand = !recipe.isExpand
                // adapterPosition is read at click time, not captured at bind time, so the row
                // redrawn is where the recipe sits now.
                notifyItemChanged(holder.adapterPosition)
            }
        }
        // GONE, not INVISIBLE, so a collapsed row takes no space for its foods.
        view.findViewById<View>(R.id.nr_recipe_foods).visibility = if (recipe.isExpand) View.VISIBLE else View.GONE
        val manager = RecipeManager.getInstance()
        // Each lambda puts a random food of that category into one slot. The random pick reads
        // RecipeManager's loaded catalogue, so getRecipe must have run before any swap.
        bindFood(holder, R.id.nr_recipe_calcium, recipe, recipe.calciumFood, editable) { recipe.calciumFood = manager.randomCalcium() }
        bindFood(holder, R.id.nr_recipe_protein, recipe, recipe.proteinFood, editable) { recipe.proteinFood = manager.randomProtein() }
        bindFood(holder, R.id.nr_recipe_vitamin, recipe, recipe.vitaminFood, editable) { recipe.vitaminFood = manager.randomVitamin() }
        bindFood(holder, R.id.nr_recipe_addition, recipe, recipe.additionFood, editable) { recipe.additionFood = manager.randomAdditional() }
        view.findViewById<View>(R.id.nr_recipe_finish).apply {
            visibility = if (editable) View.VISIBLE else View.GONE
            setOnClickListener { listener?.onFinish(recipe) }
        }
    }

    /**
     * A new FoodViewHolder wraps the slot on every bind. Its click handlers capture the food as
     * bound, so after a swap they carry the new food only once the row rebinds.
     */
    private fun bindFood(holder: RecipeHolder, id: Int, recipe: Recipe, food: Food, editable: Boolean, swap: () -> Unit) {
        FoodViewHolder(holder.itemView.findViewById(id)).apply {
            bindFood(food)
            setCanEdit(editable)
            onClickListener { listener?.onClickFood(food, recipe) }
            onClickExchange {
                // The exchange click does nothing on a row that isn't editable.
                if (editable) {
                    swap()
                    // Rebinding shows the swapped food and attaches handlers that carry it.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }
}

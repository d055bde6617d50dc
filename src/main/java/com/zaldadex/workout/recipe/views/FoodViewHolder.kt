/*
 * Fills one food row view from a Food. The title goes through TextFormatter, the category name is
 * looked up by categoryid in RecipeManager's category map, and the thumbnail is loaded with a
 * placeholder. Views are found by id on each call instead of being kept. Click handlers for the
 * whole row and for the exchange icon are set separately. setCanEdit switches that icon between
 * the exchange and checked images.
 */
package com.zaldadex.workout.recipe.views

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldadex.workout.recipe.Category
import com.zaldadex.workout.recipe.Food
import com.zaldadex.workout.recipe.R
import com.zaldadex.workout.recipe.RecipeManager
import com.zj.lib.zoe.image.ImageLoader
import unnamed.TextFormatter

class FoodViewHolder(val view: View) {
    private fun setTitle(title: CharSequence?) {
        // A null or empty title clears the text, so the !! below is reached only with a non-null
        // title.
        if (TextUtils.isEmpty(title)) {
            val foodTitle = view.findViewById<View>(R.id.nr_food_title) as TextView
            foodTitle.text = ""
        } else {
            val foodTitle = view.findViewById<View>(R.id.nr_food_title) as TextView
            foodTitle.text = TextFormatter.format(title!!.toString(), 0)
        }
    }

    private fun setCategory(categoryname: CharSequence?) {
        val txt = view.findViewById<View>(R.id.nr_food_category) as TextView
        txt.text = categoryname
    }

    fun setCanEdit(canedit: Boolean) {
        if (canedit) {
            (view.findViewById<View>(R.id.nr_food_exchange) as ImageView).setImageResource(
                R.drawable.nr_food_exchange
            )
        } else {
            (view.findViewById<View>(R.id.nr_food_exchange) as ImageView).setImageResource(
                R.drawable.nr_food_checked
            )
        }
    }

    private fun setIconURL(url: String?) {
        ImageLoader.load(view.context, url)
            .placeholder(R.drawable.nr_food_thumb)
            .into(view.findViewById<View>(R.id.nr_food_icon) as ImageView)
    }

    fun bindFood(food: Food) {
        setTitle(food.title)
        // 设置分类
        val clist: HashMap<String?, Category?> =
            RecipeManager.instance.foodCategoriesMap(
                view.context
            )
        // If categoryid has no entry, or the category's name is null, cname stays "". The category
        // text is then cleared instead of keeping a value from an earlier bind of the same view.
        val c = clist[food.categoryid]
        var cname: CharSequence? = ""
        if (c?.name != null) {
            cname = c.name
        }
        setCategory(cname)
        setIconURL(food.thumbimg)
    }

    fun onClickListener(l: View.OnClickListener?) {
        view.setOnClickListener(l)
    }

    /**
     * This handler is on the icon alone, separate from the row listener set in onClickListener.
     */
    fun onClickExchange(l: View.OnClickListener?) {
        (view.findViewById<View>(R.id.nr_food_exchange) as ImageView).setOnClickListener(l)
    }
}

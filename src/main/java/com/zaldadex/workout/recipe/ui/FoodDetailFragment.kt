/*
 * Shows one food's details in a fragment created from a Food and a Recipe passed as parcelable
 * arguments. After the layout inflates, the Food is read back from the arguments and bound to the
 * title, description, intake text and cover image. The close button and the background mask both
 * pop the back stack, and the share button sends the food's link through a chooser, then records
 * the share with setFoodDetailShare. The Recipe argument is stored but not read in this class.
 */
package com.zaldadex.workout.recipe.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaldadex.workout.recipe.Food
import com.zaldadex.workout.recipe.R
import com.zaldadex.workout.recipe.Recipe
import com.zaldadex.workout.recipe.setFoodDetailShare
import com.zj.lib.zoe.image.ImageLoader

open class FoodDetailFragment : Fragment() {

    companion object {
        const val EXTRA_FOOD = "food"
        const val EXTRA_RECIPE = "recipe"
        fun newInstance(food: Food, recipe: Recipe): FoodDetailFragment {
            return FoodDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_FOOD, food)
                    putParcelable(EXTRA_RECIPE, recipe)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.nr_food_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the Food are missing, no view is filled and no click handler is set.
        arguments?.getParcelable<Food>(EXTRA_FOOD)?.let { setupViews(it) }
    }

    private fun setupViews(food: Food) {
        requireView().apply {
            findViewById<ImageView>(R.id.nr_food_detail_close).setOnClickListener {
                // A click arriving after the fragment is detached does nothing, and any exception
                // from popBackStack is caught and ignored.
                if (!isAdded) {
                    return@setOnClickListener
                }

                try {
                    fragmentManager?.popBackStack()
                } catch (e: Exception) {
                }
            }
            findViewById<View>(R.id.nr_detail_mask).setOnClickListener {
                if (!isAdded) {
                    return@setOnClickListener
                }

                try {
                    fragmentManager?.popBackStack()
                } catch (e: Exception) {
                }
            }
            findViewById<TextView>(R.id.nr_food_detail_title).text = food.title
            // Literal backslash-n sequences in the stored text become blank lines between
            // paragraphs.
            findViewById<TextView>(R.id.nr_food_detail_description).text = food.intro.replace("\\n", "\n\n")
            if (!TextUtils.isEmpty(food.rmount)) {
                // Skip the first line of the intake text
                var index = food.rmount.indexOf("\\n")
                // For the text Serving\nOne cup\nTwo eggs with literal escapes, index is 7, so the
                // slice starts at 9 and yields One cup\nTwo eggs, whose escapes then become real
                // line breaks; text with no escape is shown whole.
                findViewById<TextView>(R.id.nr_food_detail_intake_content).text = (if (index != -1) food.rmount.slice(IntRange(index + 2, food.rmount.length - 1)) else food.rmount).replace("\\n", "\n")
            } else {
                findViewById<TextView>(R.id.nr_food_detail_intake_content).text = ""
            }
            ImageLoader.load(findViewById<ImageView>(R.id.nr_food_cover).context, food.coverimg)
                    .placeholder(R.drawable.nr_food_cover)
                    .into(findViewById<ImageView>(R.id.nr_food_cover))
            findViewById<LinearLayout>(R.id.nr_food_detail_share_btn).setOnClickListener { share(food) }
        }
    }

    fun share(food: Food) {
        val it = Intent()
        it.action = Intent.ACTION_SEND
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_SUBJECT, food.title)
        // The host package name is appended to the detail link as a pkg parameter.
        it.putExtra(Intent.EXTRA_TEXT, food.detaillink + "&pkg=" + activity?.packageName)
        Intent.createChooser(it, resources.getString(R.string.nr_share))
                .apply { startActivity(this) }
        setFoodDetailShare(food)
    }
}

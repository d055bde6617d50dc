/*
 * Recipe activity that supplies a FoodRecipeFragment built from the food alone, with the recipe
 * argument unused. On an info click it runs the base handling and then opens TypeIntroActivity
 * with an int extra of 5.
 */
package app.main2;

import android.content.Intent;

import app.recipe.BaseFragmentWithAd;
import app.resource2.StringDecoder;

import com.zaldadex.workout.recipe.Food;
import com.zaldadex.workout.recipe.Recipe;

import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity;

public class FoodRecipeActivity extends app.recipe.BaseActivity {
    @Override
    public BaseFragmentWithAd createFoodFragment(Food food, Recipe recipe) {
        return FoodRecipeFragment.newInstance(food);
    }

    private void openTypeIntro() {
        Intent intent = new Intent(getActivity(), TypeIntroActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 5);
        startActivity(intent);
    }

    @Override
    public void onInfoClick() {
        // The base info handling runs first, and the intro screen is started after it.
        super.onInfoClick();
        openTypeIntro();
    }
}

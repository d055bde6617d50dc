/*
 * Shows a paged list of daily recipes that are read from RecipeRepository on IO threads and
 * displayed through RecipesAdapter. Android calls onViewCreated before onActivityCreated, so the
 * job and the repository exist before initRecyclerView starts the first load. updateRecipes
 * reloads from page 0, and loadMore appends further pages while hasNextPage is set. loadRecipes
 * keeps today's recipe at the front, creates one when it is missing, and tells the adapter whether
 * today can still be edited. Subclasses can override the open hooks for the about click, the
 * detail fragment and the finished recipe.
 */
package com.zaldadex.workout.recipe.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldadex.workout.recipe.Food
import com.zaldadex.workout.recipe.R
import com.zaldadex.workout.recipe.Recipe
import com.zaldadex.workout.recipe.RecipeManager
import com.zaldadex.workout.recipe.SpacesItemDecoration
import com.zaldadex.workout.recipe.sendFoodDetailShow
import com.zaldadex.workout.recipe.sendFoodsShow
import com.zaldadex.workout.recipe.sendRecipeFinished
import com.zaldadex.workout.recipe.adapter.RecipesAdapter
import com.zaldadex.workout.recipe.persistent.RecipeRepository
import com.zaldadex.workout.recipe.utils.dp2px
import com.zaldadex.workout.recipe.utils.isSlideToBottom
import com.zaldadex.workout.recipe.utils.statusBarHeight
import com.zaldadex.workout.recipe.utils.addTopMargin
import com.zaldadex.workout.recipe.utils.transparentStatusBar
import com.zaldadex.workout.recipe.utils.rtlLanguage
import com.google.android.material.appbar.AppBarLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Coroutine scope bound to job on the main dispatcher, so every launch here starts on the main
 * thread and stops when onDestroyView cancels the job.
 */
open class RecipesFragment : Fragment(), CoroutineScope {

    /**
     * Created in onViewCreated, so any launch before that point throws because the lateinit is
     * still uninitialized.
     */
    private lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Stays 0 below Lollipop, which makes the added margins zero there.
     */
    private var statusBarHeight = 0
    var recipeAdapter = RecipesAdapter()
    /**
     * Handed to setRecipes in initRecyclerView; updateRecipes and loadMore only change its
     * contents and never reassign it.
     */
    var recipes = mutableListOf<Recipe>()
    /**
     * Each query asks for pageSize + 1 rows, and the extra row only signals that another page
     * exists: 21 rows returned means 20 are kept and hasNextPage becomes true.
     */
    val pageSize = 20
    /**
     * Reset to 0 by updateRecipes and incremented by loadMore before each query.
     */
    var pageIndex = 0
    /**
     * Set from the query results in loadRecipes and loadMore; while it is false, onScrolled does
     * not load.
     */
    var hasNextPage = false
    lateinit var recipeRepository: RecipeRepository
    /**
     * Locale.ENGLISH keeps the yyyy-MM-dd text independent of the device locale, so todayStr
     * output compares directly with recipe dates.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Set when the fragment is constructed; onResume compares it with todayStr to notice that the
     * day has changed.
     */
    private var currentDate = todayStr()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any exception from getRecipe is swallowed, so initRecyclerView still runs.
        try {
            RecipeManager.getInstance().getRecipe(requireContext())
        } catch (e: Exception ) {

        }
        initRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Picks the RTL layout when rtlLanguage reports a right-to-left language.
        return inflater.inflate(if (requireContext().rtlLanguage()) R.layout.nr_list_fragment_rtl else R.layout.nr_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels loads and finishRecipe work still in progress; onViewCreated creates a new job
        // if the view is built again.
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the language changed or the day rolled over while the screen was kept, so a
        // recipe for the new day is put first. On the first resume the initial load comes from
        // initRecyclerView instead.
        val changed = RecipeManager.getInstance().checkLanguageChange(requireContext())
        val str = todayStr()
        val dateChanged = (currentDate != str)
        if (dateChanged) {
            currentDate = str
        }
        if (changed || dateChanged) {
            updateRecipes()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before onActivityCreated, whose updateRecipes call launches in this scope.
        job = Job()
        setupTooBar()
        setupHeader()
        // loadRecipes and loadMore both need this repository, so it has to be set before the first
        // load.
        recipeRepository = RecipeRepository(requireContext())
    }

    private fun setupHeader() {
        requireView().findViewById<View>(R.id.nr_list_head_about).setOnClickListener {
            onAboutClicked()
        }
    }

    /**
     * Pads the toolbar, back icon and notification_bar spacer by the status bar height and makes
     * the status bar transparent. While the app bar collapses, the toolbar fades in as the header
     * fades out.
     */
    private fun setupTooBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = requireContext().statusBarHeight()
        }

        // The toolbar margin is added in a posted callback, but back_iv gets its margin
        // immediately.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.post {
            requireView().findViewById<Toolbar>(R.id.toolbar)?.addTopMargin(statusBarHeight)
        }
        requireView().findViewById<ImageView>(R.id.back_iv).addTopMargin(statusBarHeight)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(R.string.nutrition)

        activity?.let {
            it.transparentStatusBar(true)
        }
        requireView().findViewById<View>(R.id.notification_bar).post {
            // Posted callbacks can run after the fragment is detached; returning early keeps
            // requireView from being called then.
            if (!isAdded) {
                return@post
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val params = requireView().findViewById<View>(R.id.notification_bar).layoutParams
                if (params != null) {
                    params.height = statusBarHeight
                    requireView().findViewById<View>(R.id.notification_bar).layoutParams = params
                    requireView().findViewById<View>(R.id.notification_bar).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<View>(R.id.notification_bar).visibility = View.GONE
            }
        }
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) {
                return@OnOffsetChangedListener
            }
            // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed. With a
            // range of 300 and an offset of -150, percent is 0.5, so the toolbar and the header
            // are both at alpha 0.5.
            val percent = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            requireView().findViewById<Toolbar>(R.id.toolbar)?.alpha = percent//toolbar
            requireView().findViewById<ConstraintLayout>(R.id.nr_list_head)?.alpha = 1 - percent
        })
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.nr_recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.nr_recyclerView).adapter = recipeAdapter
        recipeAdapter.setListener(object : RecipesAdapter.RecipeListener {
            override fun onClickFood(food: Food, recipe: Recipe) {
                showFoodDetail(food, recipe)
            }

            override fun onFinish(recipe: Recipe) {
                finishRecipe(recipe)
            }

        })
        // The adapter receives the list while it is still empty; updateRecipes fills it.
        recipeAdapter.setRecipes(recipes)
        Log.i("Recipe", "init")
        updateRecipes()
        // Spacing is 5dp converted to pixels, or 10 when there is no context.
        requireView().findViewById<RecyclerView>(R.id.nr_recyclerView).addItemDecoration(SpacesItemDecoration(if (context != null) context!!.dp2px(5f) else 10))
        requireView().findViewById<RecyclerView>(R.id.nr_recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!hasNextPage) {
                    return
                }
                // Pages are requested only after the list is scrolled to its bottom while
                // hasNextPage is true.
                if (recyclerView.isSlideToBottom()) {
                    loadMore()
                }
            }
        })
        // A null animator means notifyItemChanged and the range inserts update rows without
        // animation.
        requireView().findViewById<RecyclerView>(R.id.nr_recyclerView).itemAnimator = null
    }

    private fun todayStr(): String {
        val c = Calendar.getInstance()
        return dateFormat.format(c.time)
    }

    /**
     * Reads the first page on IO; on any exception the list is cleared instead of filled. The
     * shared list is then replaced in place and fully redrawn.
     */
    private fun updateRecipes() {
        launch {
            pageIndex = 0
            val newRecipes = withContext(Dispatchers.IO) {
                try {
                    val recipes = loadRecipes()
                    recipes
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf<Recipe>()
                }
            }
            recipes.clear()
            recipes.addAll(newRecipes)
            recipeAdapter.notifyDataSetChanged()
        }
    }

    private fun loadMore() {
        // Cleared before launching so that further onScrolled calls during this load do not start
        // another load; it is set again from the result size.
        hasNextPage = false
        launch {
            Log.i("Recipe", "loadMore")
            // Incremented before the query, so the first loadMore reads page 1.
            pageIndex++
            val newRecipes = withContext(Dispatchers.IO) {
                recipeRepository.findAll(pageIndex, pageSize + 1)
            }
            // With pageSize 20, 21 rows make this true and the 21st row is dropped below; 20 or
            // fewer rows stop further loading.
            hasNextPage = newRecipes.size > pageSize
            val lastItemCount = recipes.size
            if (newRecipes.isNotEmpty()) {
                for (newRecipe in newRecipes) {
                    // Each stored food is swapped for RecipeManager's food with the same rid, and
                    // the stored one is kept when the lookup returns null.
                    newRecipe.calciumFood = RecipeManager.getInstance().food(requireContext(), newRecipe.calciumFood.rid) ?: newRecipe.calciumFood
                    newRecipe.proteinFood = RecipeManager.getInstance().food(requireContext(), newRecipe.proteinFood.rid) ?: newRecipe.proteinFood
                    newRecipe.vitaminFood = RecipeManager.getInstance().food(requireContext(), newRecipe.vitaminFood.rid) ?: newRecipe.vitaminFood
                    newRecipe.additionFood = RecipeManager.getInstance().food(requireContext(), newRecipe.additionFood.rid) ?: newRecipe.additionFood
                }
            }
            recipes.addAll(newRecipes)
            if (hasNextPage) {
                // The probe row is the last row added, so it sits at the end of the combined list.
                recipes.removeAt(recipes.size - 1)
            }
            // Only the appended range is notified, starting at the old size.
            recipeAdapter.notifyItemRangeInserted(lastItemCount, recipes.size - lastItemCount)
        }
    }

    /**
     * Runs on the IO dispatcher from updateRecipes and reads page pageIndex, which is 0 after the
     * reset. It also decides today's recipe and posts hasNextPage and today's edit state to the
     * main thread.
     */
    fun loadRecipes(): List<Recipe> {
        // Returns an empty list once the fragment is detached, which updateRecipes then shows as
        // an empty list.
        if (context == null) {
            return listOf()
        }
        val newRecipes = recipeRepository.findAll(pageIndex, pageSize + 1).toMutableList()
        val more = newRecipes.size > pageSize
        if (more) {
            newRecipes.removeAt(newRecipes.size - 1)
        }
        if (newRecipes.isNotEmpty()) {
            for (newRecipe in newRecipes) {
                newRecipe.calciumFood = RecipeManager.getInstance().food(requireContext(), newRecipe.calciumFood.rid) ?: newRecipe.calciumFood
                newRecipe.proteinFood = RecipeManager.getInstance().food(requireContext(), newRecipe.proteinFood.rid) ?: newRecipe.proteinFood
                newRecipe.vitaminFood = RecipeManager.getInstance().food(requireContext(), newRecipe.vitaminFood.rid) ?: newRecipe.vitaminFood
                newRecipe.additionFood = RecipeManager.getInstance().food(requireContext(), newRecipe.additionFood.rid) ?: newRecipe.additionFood
            }
        }
        val str = todayStr()
        val todayEditable: Boolean
        // With no stored recipes, the default recipe is dated today, expanded and editable.
        if (newRecipes.isEmpty()) {
            val r = RecipeManager.getInstance().defaultRecipe(requireContext())
            r.date = todayStr()
            newRecipes.add(r)
            sendFoodsShow(r)
            r.isExpand = true
            todayEditable = true
        } else {
            // A stored recipe for today is moved to index 0 and expanded, and today becomes not
            // editable.
            val todayRecipe = newRecipes.find { it.date == str }
            if (todayRecipe != null) {
                if (str != newRecipes.get(0).date) {
                    newRecipes.remove(todayRecipe)
                    newRecipes.add(0, todayRecipe)
                }
                todayRecipe.isExpand = true
                todayEditable = false
            } else {
                // Without one for today, a random recipe dated today is put first and is editable,
                // so a full page of 20 becomes 21 items.
                val calcium = RecipeManager.getInstance().randomCalcium()
                val protein = RecipeManager.getInstance().randomProtein()
                val vitamin = RecipeManager.getInstance().randomVitamin()
                val additional = RecipeManager.getInstance().randomAdditional()
                newRecipes.add(0, Recipe(str, calcium, protein, vitamin, additional))
                sendFoodsShow(newRecipes[0])
                newRecipes[0].isExpand = true
                todayEditable = true
            }
        }
        // hasNextPage and the adapter are changed on the main thread, because this function runs
        // on IO.
        launch(Dispatchers.Main) {
            hasNextPage = more
            recipeAdapter.setTodayEditable(todayEditable)
        }
        return newRecipes
    }

    /**
     * Open factory, so subclasses can supply their own detail fragment.
     */
    open fun foodDetailFragment(food: Food, recipe: Recipe): FoodDetailFragment {
        return FoodDetailFragment.newInstance(food, recipe)
    }

    open fun showFoodDetail(food: Food, recipe: Recipe) {
        if (!isAdded) {
            return
        }
        try {
            // Adds the detail fragment over nr_fragment_container and puts it on the back stack.
            // Any exception, including the one thrown by !! when fragmentManager is null, is
            // swallowed, and sendFoodDetailShow is then skipped.
            fragmentManager!!.beginTransaction()
                    .add(R.id.nr_fragment_container, foodDetailFragment(food, recipe), "FoodDetail")
                    .addToBackStack("FoodDetail")
                    .commit()
            sendFoodDetailShow(food)
        } catch (e: Exception) {
        }
    }

    /**
     * Empty hook that the header's about view calls; subclasses override it.
     */
    open fun onAboutClicked() {

    }

    /**
     * Empty hook that runs after a finished recipe has been saved.
     */
    open fun onRecipeFinished() {

    }

    /**
     * Saves the recipe on IO, then marks today not editable and redraws row 0, the position where
     * loadRecipes keeps today's recipe.
     */
    private fun finishRecipe(recipe: Recipe) {
        launch {
            withContext(Dispatchers.IO) {
                // Only rid is kept and the other fields are blank; when recipes are read back,
                // their foods are looked up again by rid.
                val vitamin = Food(recipe.vitaminFood.rid, "", "", "", "", "", "", "")
                val protein = Food(recipe.proteinFood.rid, "", "", "", "", "", "", "")
                val calcium = Food(recipe.calciumFood.rid, "", "", "", "", "", "", "")
                val additional = Food(recipe.additionFood.rid, "", "", "", "", "", "", "")
                // Also passes the current time as the extra constructor argument.
                val newRecipe = Recipe(recipe.date, calcium, protein, vitamin, additional, System.currentTimeMillis())
                recipeRepository.add(newRecipe)
                sendRecipeFinished(recipe)
            }
            recipeAdapter.setTodayEditable(false)
            recipeAdapter.notifyItemChanged(0)
            onRecipeFinished()
        }
    }

}

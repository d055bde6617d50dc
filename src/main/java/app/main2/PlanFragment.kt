/*
 * Builds the plan screen's list and sends taps on its entries to the matching screens. initData
 * fills the shared items list in a fixed order, then loadPlanAdapter reads this week's workout
 * history off the main thread and attaches a PlanAdapter that holds that same list. A refresh
 * rebuilds the list in place and passes it back to the adapter with fresh history. A refresh comes
 * from a RefreshProgressEvent or from a result of 1 on request 10. PlanClickEvent handlers store
 * the event's plan type in planType, which onPlanSelected reads later. The fragment registers with
 * the EventBus in onCreate and unregisters in onDestroy.
 */
package app.main2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.BaseContentFragment
import adapters.PlanAdapter
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import launcher.LocaleManager
import common.ActionHelper
import app.fitness.AlertHelper
import app.fitness.DateUtil
import app.fitness.ScreenUtils
import app.fitness.UserPrefs
import app.fitness.WorkoutUtils
import util.CalendarUtils
import util.SyncType
import util.trackPlanEvent
import locale.LocaleUtils
import app.ads.AppState
import app.history.ActivityLevelResources
import app.history.WorkoutTimelineLoader
import review.ReviewHelper
import analytics.Analytics2
import appprefs.AppPrefs
import settings.PrefUtil
import exercise.ActionProvider
import exercise.ExerciseResult
import workout.WorkoutVo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.time.DateUtils
import store.PlanDataStore
import store.TrackerPrefs
import events.PlanClickEvent
import events.RefreshProgressEvent
import planitems.CoverItem
import planitems.BlankItem
import planitems.FeaturedPlanItem
import planitems.TitleItem
import planitems.ActivityItem
import planitems.ActionItem
import planitems.RecipesItem
import planitems.SleepItem
import planitems.NativeItem
import list.ListItem
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWHistoryActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.MySleepDayActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.MyTrainingActivityV2
import renrenex.heightincreaseexercise.tallerexercise.activity.RecipesActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.SetGoalActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.ThirtyDayPlanActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

class PlanFragment : BaseContentFragment() {
    /**
     * Assigned in initView from the layout; every later use checks for null or asserts it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * This list is rebuilt in place by buildItems and is the same instance given to PlanAdapter,
     * so the adapter must be told to update after each rebuild.
     */
    private val items = ArrayList<ListItem>()
    private var adapter: PlanAdapter? = null
    /**
     * Together with scrollOffset, this holds the last recorded first visible row and its top
     * offset in pixels; saveScrollPosition is the only code here that writes them.
     */
    private var scrollPosition = 0
    private var scrollOffset = 0
    /**
     * Set from each PlanClickEvent before it is dispatched, so onPlanSelected acts on the most
     * recent click's type.
     */
    private var planType: Int = 0
    private val dataStore: PlanDataStore by lazy { createDataStore() }
    /**
     * Makes onResume send its tracking event once per resume; onPause clears it so the next resume
     * sends it again.
     */
    private var refreshed = false

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.a("", "")
    }

    /**
     * Always the first entry in items.
     */
    class HeaderItem internal constructor() : ListItem() {
        override fun getViewType(): Int {
            return 23
        }
    }

    /**
     * The offset comes from getTop of the first attached child, so it is negative when that row is
     * partly scrolled off. Any exception, such as a missing layout manager hitting the non-null
     * assertion, is printed and leaves both saved values as they were.
     */
    private fun saveScrollPosition() {
        try {
            val layoutManager = recyclerView!!.getLayoutManager() as LinearLayoutManager?
            val view = layoutManager!!.getChildAt(0)
            if (view != null) {
                scrollOffset = view.getTop()
                scrollPosition = layoutManager.getPosition(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createDataStore(): PlanDataStore {
        return PlanDataStore.create()
    }

    @JvmName("planDataStore") private fun getDataStore(): PlanDataStore {
        return this.dataStore
    }

    /**
     * Runs from initData before the adapter exists. The listener records the position on every
     * scroll state change, but only while a layout manager is set.
     */
    private fun attachScrollListener() {
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                    super.onScrollStateChanged(recyclerView, i)
                    if (recyclerView.getLayoutManager() != null) {
                        saveScrollPosition()
                    }
                }
            })
        }
    }

    /**
     * launchWhenCreated holds the block until the lifecycle reaches CREATED. The history query
     * runs on Dispatchers.IO, and the adapter is built back on the main thread.
     */
    private fun loadPlanAdapter() {
        lifecycleScope.launchWhenCreated {
            if (!isAdded) {
                return@launchWhenCreated
            }
            val historyDays = withContext(Dispatchers.IO) {
                val weekStartDay = UserPrefs.getWeekStartDay(appContext)
                // A stored week start of -1 is treated as 1; any other value is passed through
                // unchanged.
                val firstDay = if (weekStartDay == -1) 1 else weekStartDay
                val days = CalendarUtils.getWeekDays(DateUtil.startOfDay(System.currentTimeMillis()), firstDay)
                // The first and last entries of the computed week bound the timeline query, so the
                // history covers exactly the displayed week.
                WorkoutTimelineLoader.getItemsInRange(appContext, days[0], days[days.size - 1])
            }
            // The adapter receives the live items list, which buildItems must already have filled;
            // initData calls buildItems synchronously before this coroutine runs.
            adapter = PlanAdapter(
                appContext,
                items,
                historyDays,
                { view -> this@PlanFragment.onSetGoalClick(view) },
                { view -> this@PlanFragment.onHistoryClick(view) }
            )
            // If the view is gone, the adapter is still stored but never attached.
            recyclerView?.let {
                it.setLayoutManager(LinearLayoutManager(appContext))
                it.setAdapter(adapter)
            }
        }
    }

    /**
     * Uses request code 10, which onActivityResult matches to refresh the list after the goal
     * screen returns result 1.
     */
    private fun onSetGoalClick(view: View) {
        if (!isAdded) {
            return
        }
        onPlanSetupStart()
        Analytics2.sendEvent(getContext(), StringDecoder.a("", ""))
        // launchSource is a shared value set before each navigation; this path sets 3, and the
        // other handlers set 4, 5, 6 or 8.
        AppState.launchSource = 3
        ReviewHelper.setPendingReview(true)
        startActivityForResult(Intent(getContext(), SetGoalActivity::class.java), 10)
    }

    private fun onHistoryClick(view: View) {
        if (!isAdded) {
            return
        }
        onPlanSetupStart()
        LWHistoryActivity.start(requireActivity(), StringDecoder.a("", ""))
    }

    /**
     * Only the pair request 10 and result 1 triggers a refresh; every other result is ignored.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        if (i == 10 && i2 == 1) {
            refreshPlanAdapter()
        }
    }

    /**
     * The order matters. Preferences are initialised before anything reads them, and items are
     * built before loadPlanAdapter hands them to the adapter. The tab update happens only when the
     * host context is an LWIndexActivity.
     */
    override fun initData() {
        if (!this.isAdded) {
            return
        } else {
            val context = this.requireContext()
            AppPrefs.init(context)
            PrefUtil.init(context)
            this.baseActivity.setToolbarTitle(getString(StringRes.planTitle))
            this.attachScrollListener()
            this.buildItems()
            this.loadPlanAdapter()
            (this.getContext() as? LWIndexActivity)?.updateTab(0)
            this.initPlanStatus()
        }
    }

    override fun getLayoutId(): Int {
        return ResourceIds2.fragmentPlan
    }

    override fun initView() {
        this.recyclerView = this.findView(ResourceIds.planRecyclerView) as RecyclerView
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registering in onCreate and unregistering in onDestroy keeps the subscriber methods
        // below live for the fragment's whole lifetime, including while it is paused.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the callback held by the shared AppState instance, so it no longer refers to this
        // fragment after destruction.
        AppState.getInstance().setCallback(null)
    }

    /**
     * Delivered on the main thread, so refreshPlanAdapter can touch the list and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshProgressEvent(f: RefreshProgressEvent) {
        this.refreshPlanAdapter()
    }

    /**
     * Actions 1, 2, 4 and 5 go to their handlers, and any other action value only reaches
     * sendOnce. For action 6, sendOnce is skipped when the intro has not yet been shown, because
     * that branch returns early. The other handlers return only from themselves, so sendOnce still
     * runs after them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanClickEvent(event: PlanClickEvent) {
        if (!this.isAdded) {
            return
        }
        this.planType = event.planType
        when (event.action) {
            1 -> this.handleTypeOneClick(event)
            2 -> this.handleTypeTwoClick(event)
            4 -> this.handleSleepClick(event)
            5 -> this.handleRecipesClick(event)
            6 -> {
                this.saveAgeGroup()
                val introShown = UserPrefs.isIntroShown(this.appContext, event.planType)
                if (!introShown) {
                    this.openTypeIntro(event.planType, true)
                    return
                }
                this.openActionIntro()
            }
        }
        AlertHelper.sendOnce(this.appContext, event.planType)
    }

    /**
     * Uses launch rather than launchWhenCreated and checks the context again inside the coroutine.
     * Items are rebuilt only when an adapter exists, so a refresh that arrives before
     * loadPlanAdapter finishes does nothing.
     */
    private fun refreshPlanAdapter() {
        if (!this.isAdded) {
            return
        }
        this.lifecycleScope.launch {
            if (!isAdded || getContext() == null) {
                return@launch
            }
            val historyDays = withContext(Dispatchers.IO) {
                val weekStartDay = UserPrefs.getWeekStartDay(requireActivity())
                val firstDay = if (weekStartDay == -1) 1 else weekStartDay
                val days = CalendarUtils.getWeekDays(DateUtil.startOfDay(System.currentTimeMillis()), firstDay)
                WorkoutTimelineLoader.getItemsInRange(appContext, days[0], days[days.size - 1])
            }
            adapter?.let {
                // The rebuild runs on the main thread after the IO work, so the adapter's list is
                // never cleared while the query runs.
                buildItems()
                it.updateItems(items, historyDays)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        this.refreshed = false
    }

    override fun onResume() {
        super.onResume()
        if (!this.isAdded) {
            return
        }
        // Redraws all rows on every resume, whether or not the data changed.
        this.adapter?.notifyDataSetChanged()
        if (!this.refreshed) {
            this.refreshed = true
            val dataStore = this.getDataStore()
            val context = this.requireContext()
            val label = dataStore.getEventLabel(context)
            trackPlanEvent(getDataStore(), StringDecoder.a("", ""), label = label)
        }
    }

    /**
     * On first use, it stores the current time and returns before the day-based events. Later it
     * sends one extra event when the first use was exactly 1 day ago, and a different one at
     * exactly 2 days. For example, a first use 3 days ago sends only the opening event.
     */
    private fun initPlanStatus() {
        if (!this.isAdded) {
            return
        }
        val dataStore = this.getDataStore()
        val context = this.requireContext()
        val label = dataStore.getEventLabel(context)
        trackPlanEvent(getDataStore(), StringDecoder.a("", ""), type = SyncType.PLAN, label = label)
        val currentTimeMillis = System.currentTimeMillis()
        val trackerPrefs = TrackerPrefs
        val firstUseTime = trackerPrefs.getFirstUseTime()
        if (firstUseTime == 0L) {
            trackerPrefs.setFirstUseTime(currentTimeMillis)
            return
        }
        val daysBetween = DateUtils.daysBetween(firstUseTime, currentTimeMillis)
        val syncType = SyncType.PLAN
        if (daysBetween == 1) {
            trackPlanEvent(getDataStore(), StringDecoder.a("", ""), type = syncType, label = label)
            return
        }
        if (daysBetween == 2) {
            trackPlanEvent(getDataStore(), StringDecoder.a("", ""), type = syncType, label = label)
        }
    }

    /**
     * Ages above 18 save 1, and all others save 0, so an age of exactly 18 saves 0.
     */
    private fun saveAgeGroup() {
        val age = UserPrefs.getAge(appContext)
        WorkoutUtils.saveCompletedDays(getContext(), if (age > 18) 1 else 0)
    }

    /**
     * Plan types 0 and 1 open the intro with its flag false, and type 2 opens training. Any other
     * type does nothing here.
     */
    private fun handleTypeOneClick(event: PlanClickEvent) {
        val type = event.planType
        if (type == 0 || type == 1) {
            this.openTypeIntro(type, false)
            return
        }
        if (type == 2) {
            this.openTrainingActivity()
        }
    }

    /**
     * Type 2 skips the intro check entirely; other types see the intro first if it has not been
     * shown.
     */
    private fun handleTypeTwoClick(event: PlanClickEvent) {
        if (event.planType == 2) {
            this.finishPlanClick()
            return
        } else {
            val introShown = UserPrefs.isIntroShown(this.appContext, event.planType)
            if (!introShown) {
                this.openTypeIntro(event.planType, false)
                return
            }

            this.finishPlanClick()
        }
    }

    /**
     * The recipes screen opens only after the intro for this plan type has been shown; otherwise
     * the intro opens instead.
     */
    private fun handleRecipesClick(event: PlanClickEvent) {
        if (!this.isAdded) {
            return
        } else {
            val introShown = UserPrefs.isIntroShown(this.appContext, event.planType)
            if (!introShown) {
                this.openTypeIntro(event.planType, false)
                return
            }

            ReviewHelper.setPendingReview(true)
            AppState.launchSource = 6
            RecipesActivity.start(this.baseActivity)
        }
    }

    /**
     * Like the recipes handler, this is gated on the intro having been shown, and it opens the
     * sleep screen through LocaleManager rather than startActivity.
     */
    private fun handleSleepClick(event: PlanClickEvent) {
        val introShown = UserPrefs.isIntroShown(this.appContext, event.planType)
        if (!introShown) {
            this.openTypeIntro(event.planType, false)
            return
        }
        AppState.launchSource = 8
        ReviewHelper.setPendingReview(true)
        LocaleManager.getInstance().openActivity(getContext(), MySleepDayActivity::class.java)
    }

    /**
     * It reads planType as stored by the last click event. Types 0 and 1 open the thirty-day plan,
     * type 2 opens training, and any other type does nothing.
     */
    private fun onPlanSelected() {
        if (!this.isAdded) {
            return
        }
        if (planType == 0 || planType == 1) {
            AppState.launchSource = 4
            this.openThirtyDayPlan(planType)
        } else if (planType == 2) {
            AppState.launchSource = 5
            this.openTrainingActivity()
        }
    }

    /**
     * The list is built in this order: header, cover or blank, two plan entries, training title,
     * section entry and action entry. A recipes entry follows only when a config exists, and the
     * last entry is sleep for a supported locale or a 40dp native spacer otherwise.
     */
    private fun buildItems() {
        if (!this.isAdded) {
            return
        }
        this.items.clear()
        this.items.add(HeaderItem())
        val showCover = CalendarUtils.shouldShowCover(this.getContext())
        if (showCover) {
            this.items.add(CoverItem())
        } else {
            this.items.add(BlankItem())
        }
        this.addPlanItems()
        this.items.add(TitleItem(2, DrawableRes.myTrainingCover, this.getString(StringRes.myTrainingTitle)))
        this.items.add(ActivityItem(-1, this.getString(StringRes.sectionTitle)))
        this.items.add(ActionItem())
        val config = ActionHelper.getConfig()
        if (config != null) {
            this.items.add(RecipesItem())
        }
        val supportedLocale = LocaleUtils.isSupportedLocale(this.appContext)
        if (supportedLocale) {
            this.items.add(SleepItem())
        } else {
            this.items.add(NativeItem(0, 0, 0, ScreenUtils.dpToPx(this.appContext, 40.0f)))
        }
    }

    private fun finishPlanClick() {
        ReviewHelper.setPendingReview(true)
        this.onPlanSelected()
    }

    /**
     * The age decides which plan is featured. At age 19, plan 1 gets the large cover and plan 0
     * the small title row; at 18 or below, the order is reversed.
     */
    private fun addPlanItems() {
        val age = UserPrefs.getAge(this.appContext)
        if (age > 18) {
            this.items.add(FeaturedPlanItem(1, ActivityLevelResources.getLargeCover(false), this.getString(StringRes.planOneTitle)))
            this.items.add(TitleItem(0, ActivityLevelResources.getSmallCover(true), this.getString(StringRes.planZeroTitle)))
        } else {
            this.items.add(FeaturedPlanItem(0, ActivityLevelResources.getLargeCover(true), this.getString(StringRes.planZeroTitle)))
            this.items.add(TitleItem(1, ActivityLevelResources.getSmallCover(false), this.getString(StringRes.planOneTitle)))
        }
    }

    private fun openTrainingActivity() {
        if (!this.isAdded) {
            return
        } else {
            MyTrainingActivityV2.start(this.getContext())
        }
    }

    /**
     * Saves the plan type first, but only for 0 or 1, which are the values onPlanSelected passes.
     */
    private fun openThirtyDayPlan(i: Int) {
        if (!this.isAdded) {
            return
        }
        if (i == 0 || i == 1) {
            WorkoutUtils.saveCompletedDays(this.appContext, i)
        }
        val intent = Intent(this.getContext(), ThirtyDayPlanActivity::class.java)
        this.startActivity(intent)
    }

    /**
     * The intro receives the plan type and the flag as extras. The flag is true only on the action
     * 6 path of onPlanClickEvent.
     */
    private fun openTypeIntro(i: Int, z: Boolean) {
        if (i == 0 || i == 1) {
            WorkoutUtils.saveCompletedDays(this.appContext, i)
        }
        val intent = Intent(this.getContext(), TypeIntroActivity::class.java)
        intent.putExtra(StringDecoder.a("", ""), i)
        intent.putExtra(StringDecoder.a("", ""), z)
        this.startActivity(intent)
    }

    /**
     * It reads the saved exercise progress and builds a WorkoutVo from its day and workout id. The
     * action list is then looked up for that id before the intro screen opens.
     */
    private fun openActionIntro() {
        if (!this.isAdded) {
            return
        } else {
            ReviewHelper.setPendingReview(true)
            val context = this.appContext
            val exerciseResult = ExerciseResult(context)
            exerciseResult.load()
            var day = exerciseResult.getDay()
            // A day outside the supported range is reported and replaced by the first day.
            if (day < 0 || day >= 60) {
                Analytics2.sendEventWithValue(this.getContext(), StringDecoder.a("", ""), "" + day)
                day = 0
            }
            val workoutVo = WorkoutVo()
            workoutVo.setDay(day)
            workoutVo.setWorkoutId(exerciseResult.getWorkoutId())
            workoutVo.setActions(ActionProvider.getActions(workoutVo.getWorkoutId()))
            LWActionIntroActivity.start(requireActivity(), workoutVo, false)
        }
    }

    private fun onPlanSetupStart() {
    }
}

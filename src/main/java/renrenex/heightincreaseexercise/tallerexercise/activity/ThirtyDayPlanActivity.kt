/*
 * Shows a multi-week exercise plan as one scrolling list in which each group of seven days is
 * preceded by a header that counts its finished days. The activity builds the list from
 * PlanRepository in refreshItems and shows it through a MultiTypeAdapter with one binder for days
 * and one for headers. onResume refreshes the repository and the loading view, rebuilds the list,
 * notifies the adapter and scrolls near the current day. Tapping a day opens the action intro
 * screen for it, and back or up always goes to the index activity and finishes this one.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import adapter.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.data.vo.DayVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdActivity
import callback.DayClickCallback
import com.google.android.material.appbar.AppBarLayout
import count.CountItem
import app.database.WorkoutDisplay
import app.dayprogress.CountAdapter
import app.dayprogress.DayAdapter
import app.fitness.WorkoutUtils
import hooks.ActivityHooks
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import java.lang.reflect.Proxy
import kotlin.math.abs
import kotlin.math.max
import loading.LoadingView
import locale.LocaleWrapper
import plan.PlanIds
import plan.PlanRepository
import resources.ResourceDimens
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import result.ExerciseResult
import startup.StartupInitializer
import statusbar.StatusBarUtils
import app.ui2.AsyncUtils

class ThirtyDayPlanActivity : BaseAdActivity() {
    /**
     * Mixed list of CountItem headers and DayVo rows; refreshItems clears and refills it in place,
     * and onResume then notifies the adapter.
     */
    private val items = ArrayList<Any>()
    /**
     * Completed-day count read in bindViews and used to pick the action bar title.
     */
    private var userLevel: Int = 0

    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    private var adapter: MultiTypeAdapter? = null
    private var planRepository: PlanRepository? = null
    private var emptyStub: ViewStub? = null
    private var loadingView: LoadingView? = null
    private var dayBinder: DayAdapter? = null

    override fun getLayoutId(): Int {
        enableEdgeToEdge()
        return ResourceIds2.activityThirtyDayPlan
    }

    /**
     * The empty stub gets its height from a dimension and is switched to the loading layout before
     * it is inflated. A ViewStub can be inflated only once, and the inflated view backs the
     * LoadingView, whose retry action returns to the index.
     */
    override fun bindViews() {
        StartupInitializer.init(this)
        ActivityHooks.attach(this)

        userLevel = WorkoutUtils.getCompletedDays(this)
        try {
            val stub = findViewById<ViewStub>(ResourceIds.emptyStub)
            val layoutParams = stub.getLayoutParams()
            if (layoutParams != null) {
                layoutParams.height = stub.getResources().getDimensionPixelOffset(ResourceDimens.emptyStubHeight)
            }
            stub.setLayoutResource(ResourceIds2.loadingLayout)
            emptyStub = stub
        } catch (th: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), th)
        }

        recyclerView = findViewById(ResourceIds.recyclerView)
        appBarLayout = findViewById(ResourceIds.appBarLayout)

        val view = emptyStub!!.inflate()
        val loading = LoadingView(view, planRepository)
        loading.setOnRetryListener {
            returnToIndex(this@ThirtyDayPlanActivity)
        }
        loadingView = loading
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun onCreate(bundle: Bundle?) {
        // Assigned before super.onCreate so that code run from the base onCreate sees a non-null
        // repository.
        planRepository = PlanRepository(this)
        super.onCreate(bundle)
        setupAdapter()
    }

    private fun setupAdapter() {
        // The right-to-left locale selects mirrored layouts for both the day rows and the week
        // headers.
        val isRtl = LocaleWrapper.isRtl(this)
        val titleRes = if (isRtl) ResourceIds2.itemDayRtl else ResourceIds2.itemDay
        val summaryRes = if (isRtl) ResourceIds2.itemCountRtl else ResourceIds2.itemCount

        val dayAdapter = DayAdapter(planRepository!!, titleRes, DayClickListener())
        dayBinder = dayAdapter

        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(DayVo::class.java, dayAdapter)
        multiTypeAdapter.register(CountItem::class.java, CountAdapter(summaryRes))

        adapter = multiTypeAdapter
        refreshItems()

        multiTypeAdapter.items = items
        recyclerView?.adapter = multiTypeAdapter
        recyclerView?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Returns without clearing when the repository is missing or returns null. A header is
     * inserted before days 0, 7, 14 and so on, labelled with the week number counting from 1.
     */
    private fun refreshItems() {
        val dayItems: List<DayVo> = planRepository?.getItems() ?: return
        items.clear()
        var countItem: CountItem? = null
        var dayCounter = 0

        for (i in dayItems.indices) {
            if (i % 7 == 0) {
                // Days in this week: with 30 days, i=0 gives 0+7<30, so 7, while i=28 gives
                // 35>=30, so 30%7=2. The finished count starts at 0.
                countItem = CountItem("" + (++dayCounter), if (i + 7 >= dayItems.size) dayItems.size % 7 else 7, 0)
                items.add(countItem)
            }
            val completedDays = WorkoutUtils.getCompletedDays(this)
            // A day counts as finished only when its progress for the plan derived from the
            // completed-day count is exactly 100.
            if (WorkoutDisplay.getDayProgress(this, PlanIds.planIdOf(completedDays), i) == 100) {
                countItem!!.setCount(countItem!!.getCount() + 1)
            }
            items.add(dayItems[i])
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key code 4 is the Android back key; it is consumed and sent to the index instead of the
        // default back handling.
        if (keyCode == 4) {
            navigateToIndex()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateToIndex()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The index is started with its flag set to false, and this activity is finished so that back
     * from the index does not return here.
     */
    private fun navigateToIndex() {
        val intent = Intent(this, LWIndexActivity::class.java)
        intent.putExtra(LWIndexActivity.EXTRA_FLAG, false)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        planRepository?.refresh()
        loadingView?.refresh()
        refreshItems()
        // The scroll runs after the notify so positions refer to the rebuilt list.
        adapter?.notifyDataSetChanged()
        scrollToCurrentWeek()
    }

    private fun scrollToCurrentWeek() {
        try {
            val repo = planRepository ?: return
            val currentDay = repo.getCurrentDay()
            // A negative current day maps to position 0, otherwise currentDay + currentDay/10 + 1;
            // for example day 12 gives 12+1+1=14.
            val position = if (currentDay < 0) 0 else currentDay + currentDay / 10 + 1
            val rv = recyclerView ?: return
            val adapt = adapter!!
            // When the target is within the last seven rows the app bar is collapsed so those rows
            // have room to come into view.
            if (position > adapt.getItemCount() - 7) {
                appBarLayout?.setExpanded(false)
            }
            val lm = rv.getLayoutManager() as LinearLayoutManager
            // Scrolls so the target sits two rows below the top, clamped to 0.
            lm.scrollToPositionWithOffset(max(position - 2, 0), 0)
        } catch (th: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), th)
        }
    }

    private fun openActionIntro(dayVo: DayVo, position: Int) {
        val result = ExerciseResult()
        // The day name is parsed as a 1-based number and stored as a 0-based index, so "5" becomes
        // 4; a non-numeric name throws here.
        result.setDayIndex(java.lang.Integer.parseInt(dayVo.name) - 1)
        result.setLevel(PlanIds.planIdOf(WorkoutUtils.getCompletedDays(this)))
        result.setUserLevel(WorkoutUtils.getCompletedDays(this))
        LWActionIntroActivity.start(this, result, false)
    }

    /**
     * Day taps open the action intro; menu taps are handed to the delegate and are not handled
     * here.
     */
    inner class DayClickListener : DayClickCallback<DayVo> {
        // No-op proxy that handles the callbacks not overridden here
        @Suppress("UNCHECKED_CAST")
        private val delegate = Proxy.newProxyInstance(
            DayClickCallback::class.java.classLoader,
            arrayOf<Class<*>>(DayClickCallback::class.java),
            AsyncUtils.nullHandler
        ) as DayClickCallback<DayVo>

        override fun onDayClick(item: DayVo, position: Int) {
            openDayFromAdapter(this@ThirtyDayPlanActivity, item, position)
        }

        override fun onDayMenuClick(item: DayVo, position: Int, view: View) {
            delegate.onDayMenuClick(item, position, view)
        }
    }

    override fun initData() {
        // Starts with the app bar fully expanded, without animation.
        appBarLayout?.setExpanded(true, false)
    }

    override fun initListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(ResourceIds.rootLayout)) { view, insets ->
            applyWindowInsets(view, insets)
        }

        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle(WorkoutDisplay.getTitleRes(this, userLevel))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onAppBarOffsetChanged(this@ThirtyDayPlanActivity, appBar, offset)
        })

        val tb = toolbar
        if (tb != null) {
            StatusBarUtils.setupToolbar(tb)
        }
    }

    companion object {
        @JvmStatic
        fun openDayFromAdapter(activity: ThirtyDayPlanActivity, item: DayVo, position: Int) {
            activity.openActionIntro(item, position)
        }

        private fun returnToIndex(activity: ThirtyDayPlanActivity) {
            activity.navigateToIndex()
        }

        /**
         * Pads left, right and bottom by the system bar insets but leaves the top at zero. The
         * insets are returned unconsumed so child views still receive them.
         */
        private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val m = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(m.left, 0, m.right, m.bottom)
            return insets
        }

        private fun onAppBarOffsetChanged(activity: ThirtyDayPlanActivity, appBar: AppBarLayout?, offset: Int) {
            // The offset runs from 0 down to minus the total scroll range, so progress runs from 0
            // expanded to 1 collapsed; with a range of 300 and offset -150 it is 0.5. The toolbar
            // fades in as the loading content fades out by the same amount.
            val progress = abs(offset.toFloat() / appBar!!.getTotalScrollRange())
            val tb = activity.toolbar
            tb?.setAlpha(progress)
            val loading = activity.loadingView!!
            loading.getContentView().setAlpha(1 - progress)
        }
    }
}

/*
 * Shows the daily card order in a drag-enabled list and saves edits back to DailySp. Two pairs of
 * list and status map are read lazily from DailySp in the same way: the data pair goes to the
 * adapter and is what gets saved, while the exist pair is the baseline. updateButtonVisibility
 * compares the pairs to show or hide the save bar. Leaving with the bar visible asks whether to
 * save. onLateInit must run before onDestroy, which releases the drag manager and wrapped adapter
 * it creates.
 */
package com.zaldadex.daily

import android.app.Activity
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.adapter.DailyNewOrderAdapter
import com.zaldadex.daily.data.DailySp
import com.zaldadex.daily.model.DailyCardConfig
import com.zaldadex.workout.base.BaseActivity
import com.zaldadex.workout.dateutils.Dates
import com.cytevex.widget.CustomAlertDialog
import com.obrobex.firebase_analytics.AnalyticsEventLogger
import kotlinx.android.synthetic.main.activity_daily_setting.*
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

open class DailyNewSettingActivity : BaseActivity(),
    DailyNewOrderAdapter.DailyOrderListener {


    override fun initListeners() {
        super.initListeners()
        setupToolbar()
        setToolbarTitle(R.string.index_resort)
    }

    /**
     * Falls back to the default config's list when nothing is stored. Inserting 5 and then 4 at
     * index 0 puts them in the order 4, 5, so [1, 2, 3] becomes [4, 5, 1, 2, 3].
     */
    private val dataConfigList: MutableList<Int> by lazy {
        val cardConfig = DailySp.dailyCardConfig
        val list = cardConfig?.configList ?: getDefaultConfig().configList
        // Put cards 4 and 5 at the front when card 4 is missing
        if (!list.contains(4)) {
            list.add(0, 5)
            list.add(0, 4)
        }
        list
    }
    private val dataStatusMap: HashMap<Int, Boolean> by lazy {
        val cardConfig = DailySp.dailyCardConfig
        cardConfig?.cardStatusMap ?: getDefaultConfig().cardStatusMap
    }

    /**
     * Open so subclasses can change the fallback used when DailySp holds no config.
     */
    open fun getDefaultConfig(): DailyCardConfig {
        return DailyCardConfig.createFullConfig()
    }

    /**
     * Receives dataConfigList and dataStatusMap by reference, so any changes the adapter makes to
     * them are what saveSettings writes.
     */
    private val mAdapter: DailyNewOrderAdapter by lazy {
        DailyNewOrderAdapter(
            dataConfigList, dataStatusMap,
            isDragEnabled(), this
        )
    }

    /**
     * Read the same way as dataConfigList, including the 4/5 insertion, so an untouched working
     * list compares equal to it.
     */
    private val existConfigs: MutableList<Int> by lazy {
        val cardConfig = DailySp.dailyCardConfig
        val list = cardConfig?.configList ?: getDefaultConfig().configList
        // Put cards 4 and 5 at the front when card 4 is missing
        if (!list.contains(4)) {
            list.add(0, 5)
            list.add(0, 4)
        }
        list
    }
    private val existStatusMap: HashMap<Int, Boolean> by lazy {
        val cardConfig = DailySp.dailyCardConfig
        cardConfig?.cardStatusMap ?: getDefaultConfig().cardStatusMap
    }


    /**
     * Appends one dot-terminated code per card id, so [4, 5, 1] gives "st.wa.we.". Ids outside
     * 1..5 add nothing.
     */
    private fun sequenceCode(list: MutableList<Int>): String {
        var result = ""
        for (item in list) {
            when (item) {
                1 -> result += "we."
                2 -> result += "wo."
                3 -> result += "cl."
                4 -> result += "st."
                5 -> result += "wa."
            }
        }
        return result
    }
    /**
     * Copies the working list and map into a fresh config before storing it. It then logs the
     * order code, sets RESULT_OK and closes.
     */
    private fun saveSettings() {
        val cardConfig = DailyCardConfig()
        cardConfig.configList.clear()
        cardConfig.configList.addAll(dataConfigList)
        cardConfig.cardStatusMap.clear()
        cardConfig.cardStatusMap.putAll(dataStatusMap)
        DailySp.dailyCardConfig = cardConfig
        AnalyticsEventLogger.logEvent(
            this,
            "count_sequence_save",
            sequenceCode(dataConfigList)
        )
        setResult(Activity.RESULT_OK)
        finish()
    }
    override fun updateButtonVisibility() {
        // Comparing string forms catches both reordering and status changes. For example, [1, 2]
        // against [2, 1] shows the bar.
        if (dataConfigList.toString() != existConfigs.toString()
            || dataStatusMap.toString() != existStatusMap.toString()
        ) {
            btnLayout.visibility = View.VISIBLE
        } else {
            btnLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // The visible save bar serves as the unsaved-changes flag. Save stores and finishes, and
        // Cancel leaves without storing.
        if (btnLayout.visibility == View.VISIBLE) {
            val builder = CustomAlertDialog.Builder(this)
            builder.setMessage(Dates.context.resources.getString(R.string.save_changes))
                .setPositiveButton(R.string.save) { _, _ -> saveSettings() }
                .setNegativeButton(R.string.action_cancel) { _, _ ->
                    super.onBackPressed()
                }
            builder.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Read only once, when mAdapter is first built.
     */
    open fun isDragEnabled(): Boolean {
        return true
    }

    private lateinit var dragDropManager: RecyclerViewDragDropManager
    private lateinit var wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder?>

    override fun onDestroy() {
        super.onDestroy()
        // Both are lateinit and set in onLateInit, so this throws if onLateInit never ran.
        dragDropManager.release()
        WrapperAdapterUtils.releaseAll(wrappedAdapter)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_setting
    }

    override fun onLateInit() {
        super.onLateInit()
        AnalyticsEventLogger.logEvent(
            this,
            "count_sequence_show",
            ""
        )
        dragDropManager = RecyclerViewDragDropManager()
        dragDropManager.setDraggingItemShadowDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.material_shadow_z3
            ) as NinePatchDrawable?
        )
        // This is the first access to mAdapter, so the adapter and the lazy lists and maps behind
        // it are built here.
        wrappedAdapter = dragDropManager.createWrappedAdapter(mAdapter)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = wrappedAdapter // requires *wrapped* adapter
        mRecyclerView.itemAnimator = DraggableItemAnimator()
        dragDropManager.attachRecyclerView(mRecyclerView)

        btnSave.setOnClickListener { saveSettings() }
    }
}

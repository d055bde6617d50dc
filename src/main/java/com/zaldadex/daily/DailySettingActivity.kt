/*
 * Lets the user reorder the daily cards in a drag-and-drop list and save that order. The working
 * list starts from the stored config or the default. A second read of the same source is kept as
 * the baseline. Each time the adapter reports a move, onOrderChanged compares the two lists and
 * shows the save bar only when they differ. Saving, from the button or the back-press dialog,
 * writes the list to DailySp, logs it, returns RESULT_OK and finishes.
 */
package com.zaldadex.daily

import android.app.Activity
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R
import com.zaldadex.daily.data.DailySp
import com.zaldadex.daily.model.DailyCardConfig
import com.zaldadex.workout.base.BaseActivity
import com.zaldadex.workout.dateutils.Dates
import com.cytevex.widget.CustomAlertDialog
import com.obrobex.firebase_analytics.EventLogger
import kotlinx.android.synthetic.main.activity_daily_setting.*
import unnamed.DailyOrderAdapter
import unnamed.RecyclerViewDragDropManager
import unnamed.RefactoredItemAnimator
import unnamed.WrapperAdapterUtils

class DailySettingActivity : BaseActivity(), DailyOrderAdapter.Listener {
    /**
     * Read on first use, falling back to the default order when nothing is stored. The adapter is
     * built around this same list.
     */
    private val dataDelegate = lazy {
        DailySp.dailyCardConfig?.configList ?: getDefaultConfig().configList
    }
    private val dataList: MutableList<Int> by dataDelegate

    private lateinit var dragDropManager: RecyclerViewDragDropManager
    private lateinit var wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val adapterDelegate = lazy {
        DailyOrderAdapter(dataList, this)
    }
    private val adapter by adapterDelegate

    /**
     * Read separately from dataList and only ever compared against it.
     */
    private val existConfigDelegate = lazy {
        DailySp.dailyCardConfig?.configList ?: getDefaultConfig().configList
    }
    private val existConfig by existConfigDelegate

    override fun initListeners() {
        super.initListeners()
        setupToolbar()
        setToolbarTitle(R.string.index_resort)
    }

    fun getDefaultConfig(): DailyCardConfig {
        return DailyCardConfig.getDefault()
    }

    override fun onOrderChanged() {
        // Compares the lists' text forms, so order matters. Against a baseline [1, 2, 3], the list
        // [2, 1, 3] shows the bar, and moving back to [1, 2, 3] hides it again.
        if (dataList.toString() != existConfig.toString()) {
            btnLayout.visibility = View.VISIBLE
        } else {
            btnLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // A visible bar means unsaved changes, so back asks first. Cancel calls the base handling
        // directly, so this check does not run again.
        if (btnLayout.visibility == View.VISIBLE) {
            CustomAlertDialog.Builder(this).apply {
                h(
                    Dates.getContext()
                        .getResources()
                        .getString(R.string.save_changes)
                )
                p(
                    R.string.save
                ) { dialog, which -> saveSequence() }
                k(
                    R.string.action_cancel
                ) { dialog, which -> superBackPressed() }
                w()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Needs onLateInit to have assigned both lateinit fields, or this throws.
        dragDropManager.T()

        WrapperAdapterUtils.b(wrappedAdapter)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_setting
    }

    override fun onLateInit() {
        super.onLateInit()
        EventLogger.logEvent(this, "count_sequence_show", "")
        // The manager must exist before the adapter is wrapped and attached below.
        dragDropManager = RecyclerViewDragDropManager()

        dragDropManager.a0(ContextCompat.getDrawable(this, R.drawable.material_shadow_z3) as NinePatchDrawable?)

        // Wrap adapter for drag and drop
        wrappedAdapter = dragDropManager.i(adapter) as RecyclerView.Adapter<RecyclerView.ViewHolder>

        // Adapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = wrappedAdapter
        mRecyclerView.itemAnimator = RefactoredItemAnimator()
        dragDropManager.a(mRecyclerView)

        btnSave.setOnClickListener { saveSequence() }
    }

    /**
     * Builds the code logged on save, one token per known id. [2, 1, 3] gives "wo.we.cl."; other
     * ids add nothing, and an empty list gives "".
     */
    private fun buildSequenceCode(list: List<Int>):String{
        var code = ""
        list.forEach {
            when(it){
                1->{
                    code+="we."
                }
                2->{
                    code+="wo."
                }
                3->{
                    code+="cl."
                }
            }
        }
        return code
    }

    private fun saveSequence() {
        // Clearing first drops whatever a new config starts with, so only the current order is
        // stored.
        val config = DailyCardConfig()
        config.configList.clear()
        config.configList.addAll(dataList)
        DailySp.dailyCardConfig = config
        EventLogger.logEvent(this, "count_sequence_save", buildSequenceCode(dataList))
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun superBackPressed() {
        super.onBackPressed()
    }

}

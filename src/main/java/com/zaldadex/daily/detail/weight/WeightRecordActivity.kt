/*
 * Shows the user's weight progress toward a goal, a BMI readout and a weight chart. It also lets
 * the user record a weight, set a height and reset the goal through picker dialogs. HealthData is
 * the shared state: each dialog callback first writes its result there, then the redraw helpers
 * read it back. Redrawing must therefore come after the writes. onLateInit draws the stored state
 * and wires the buttons, while initListeners adds the toolbar menu that opens the goal dialog.
 */
package com.zaldadex.daily.detail.weight

import android.view.View
import com.zaldadex.daily.R
import com.zaldadex.workout.base.BaseActivity
import com.zaldadex.workout.dateutils.DateUtils
import com.zaldadex.workout.health.HealthData
import com.zaldadex.workout.health.HealthSyncHelper
import com.zaldadex.workout.health.HeightUnitUtils
import com.cytevex.widget.picker.HeightSetDialog
import com.cytevex.widget.picker.PickerCallback
import com.cytevex.widget.picker.WeightGoalCallback
import com.cytevex.widget.picker.WeightGoalDialog
import com.cytevex.widget.picker.WeightRecordDialog
import com.cytevex.widget.picker.WeightSelectListener
import com.obrobex.firebase_analytics.EventLogger
import kotlinx.android.synthetic.main.activity_weight_record.*
import unnamed.CalorieFormatter
import unnamed.LanguageManager

class WeightRecordActivity : BaseActivity() {

    override fun initListeners() {
        super.initListeners()
        setToolbarTitle(getString(R.string.weight).uppercase(LanguageManager.getLocale()))
        setupToolbar()
        toolbar2?.apply {
            inflateMenu(R.menu.menu_weight_record_activity)
            // Every item click returns true and so counts as handled, but only the reset-goal item
            // opens a dialog.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_reset_goal) {
                    showGoalDialog()
                }
                true
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_weight_record
    }

    /**
     * The indicator and BMI are drawn from stored data before any button is wired, so the screen
     * is filled even if the user never opens a dialog.
     */
    override fun onLateInit() {
        super.onLateInit()
        updateIndicator()
        updateBmi()

        btnRecord.setOnClickListener {
            WeightRecordDialog(this, HealthData.getCurrentWeight(), HealthData.getWeightUnit())
                .showWithListener(object : WeightSelectListener {
                    override fun onWeightSelected(weight: Double, unit: Int, time: Long) {
                        // The record and the unit are both saved before updateIndicator runs, so
                        // the indicator shows the new current weight in the chosen unit.
                        HealthData.addWeightRecord(weight, time)
                        HealthData.setWeightUnit(unit)
                        updateIndicator()
                        // The chart is keyed by the start of the day the record belongs to, not by
                        // its exact timestamp.
                        val todayTime = DateUtils.getDayStartTime(time)
                        weightChartLayout.setChartData(todayTime)
                        // Only a record whose time equals the start of the current day is synced.
                        // Records for other days are stored and charted only.
                        if (time == DateUtils.getDayStartTime(System.currentTimeMillis())) {
                            HealthSyncHelper.syncWeight(this@WeightRecordActivity)
                        }
                        EventLogger.logEvent(this@WeightRecordActivity,"weight_update_save","")
                    }
                })
        }

        updateHeightButton()
    }

    /**
     * A height above zero shows the edit link and hides the calculate button. Otherwise the link
     * is hidden and the button shown. INVISIBLE keeps the link's space in the layout, and this
     * runs again after every height change so the visibility follows the stored height.
     */
    private fun updateHeightButton() {
        if (HealthData.getHeightCm() > 0) {
            tvEditHeight.visibility = View.VISIBLE
            btnCalBmi.visibility = View.GONE
            tvEditHeight.setOnClickListener {
                showHeightDialog()
            }
        } else {
            tvEditHeight.visibility = View.INVISIBLE
            btnCalBmi.visibility = View.VISIBLE
            btnCalBmi.setOnClickListener {
                showHeightDialog()
                EventLogger.logEvent(this@WeightRecordActivity,"weight_bmi_cal","")
            }
        }
    }

    private fun showHeightDialog() {
        val unit = HealthData.getHeightUnit()
        var h = HealthData.getHeightCm()
        // With no stored height, the picker opens at 170 cm.
        if (h == 0.0) {
            h = 170.0
        }
        HeightSetDialog(this, h, unit).showWithListener(object : PickerCallback {
            override fun onHeightSelected(heightCm: Double, newUnit: Int) {
                HealthData.setHeightCm(heightCm)
                HealthData.setHeightUnit(newUnit)
                updateHeightButton()
                updateBmi()

                // Only when the height unit actually changed are the weight indicator and the
                // chart redrawn, with 0 passed to setChartData instead of a day.
                if (unit != newUnit) {
                    updateIndicator()
                    weightChartLayout.setChartData(0)
                }


                EventLogger.logEvent(this@WeightRecordActivity,"weight_bmi_height","")
                HealthSyncHelper.syncHeight(this@WeightRecordActivity)
            }
        })
    }

    private fun showGoalDialog() {
        WeightGoalDialog(
            this,
            HealthData.getStartWeight(),
            HealthData.getWeightUnit()
        )
            .showWithCallback(object : WeightGoalCallback {
                // The event text is built before the writes further down, so it chains the stored
                // initial weight, the stored goal weight and the new secondaryWeight with "->".
                // Each value is rounded to one decimal.
                override fun onGoalSelected(primaryWeight: Double, secondaryWeight: Double, unit: Int) {
                    if (HeightUnitUtils.isKg(unit)) {
                        EventLogger.logEvent(this@WeightRecordActivity,"weight_goal_reset",
                            "${CalorieFormatter.round(
                                HeightUnitUtils.toKg(
                                    HealthData.getInitialWeight()
                                ), 1)}kg->${CalorieFormatter.round(
                                HeightUnitUtils.toKg(
                                    HealthData.getGoalWeight()
                                ), 1)}kg->${CalorieFormatter.round(
                                HeightUnitUtils.lbsToKg(
                                    secondaryWeight
                                ), 1)}kg")
                    } else {
                        EventLogger.logEvent(this@WeightRecordActivity,"weight_goal_reset",
                            "${CalorieFormatter.roundFloat(
                                HealthData.getInitialWeight(), 1)}lbs->${CalorieFormatter.roundFloat(
                                HealthData.getGoalWeight(), 1)}lbs->${CalorieFormatter.round(
                                secondaryWeight, 1)}lbs")
                    }
                    // primaryWeight becomes the start weight and secondaryWeight the goal. The
                    // unit is saved before updateIndicator so all three indicator values are
                    // converted to it.
                    HealthData.setStartWeight(primaryWeight.toFloat())
                    HealthData.setGoalWeight(secondaryWeight.toFloat())
                    HealthData.setWeightUnit(unit)
                    updateIndicator()
                    weightChartLayout.setChartData(0)
                }
            })
    }

    /**
     * BMI is weight in kg divided by height in metres squared. For example, if toKg yields 70 and
     * cmToMeter yields 1.75, the result is 70 / 3.0625 ≈ 22.9. With no height stored the view is
     * left unchanged.
     */
    private fun updateBmi(){
        val height = HealthData.getHeightCm()
        if (height > 0) {
            bmiView.setBMIValue(
                (HeightUnitUtils.toKg(
                    HealthData.getCurrentWeight()
                ) / (HeightUnitUtils.cmToMeter(height) *
                        HeightUnitUtils.cmToMeter(height))).toFloat()
            )
        }
    }

    /**
     * Goal, start and current weight are each converted to the chosen unit and rounded to one
     * decimal, so the three indicator points share one unit and precision.
     */
    private fun updateIndicator() {
        val unit = HealthData.getWeightUnit()
        indicatorProgressView.unitText = HeightUnitUtils.getWeightUnitText(unit)

        indicatorProgressView.end = (
            CalorieFormatter.round(
                HeightUnitUtils.convertWeight(
                    HealthData.getGoalWeight(), unit
                ), 1
            ).toFloat()
        )
        indicatorProgressView.start = (
            CalorieFormatter.round(
                HeightUnitUtils.convertWeight(
                    HealthData.getStartWeight(), unit
                ), 1
            ).toFloat()
        )
        indicatorProgressView.current = (
            CalorieFormatter.round(
                HeightUnitUtils.convertWeight(
                    HealthData.getCurrentWeight(), unit
                ), 1
            ).toFloat()
        )
    }

}

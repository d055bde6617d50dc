/*
 * Shows the user's weight chart with summary figures (latest weight, change over the last month,
 * this year's average), plus height and BMI, and hosts a sleep chart as a child fragment.
 * findViews binds every view, then initViews wires the click listeners and runs the updaters.
 * refreshData repeats those updaters on resume and whenever the ListenerHolder callback fires.
 * Stored values come from PreferenceUtils and UserProfileManager. The weight, height and unit
 * dialogs write back through this fragment's listener methods, which persist and sync the data and
 * then rerun the same updaters.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytevex.widget.bmi.BMIView
import com.zj.ui.resultpage.dialog.InputWeightHeightDialog
import com.cylalor.thirtydaylib.base.BaseFragment
import com.cylalor.thirtydaylib.views.ThemedAlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.WebActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.ListenerHolder
import renrenex.heightincreaseexercise.tallerexercise.utils.DataReadyCallback
import renrenex.heightincreaseexercise.tallerexercise.views.weightchart.WeightChartLayout
import renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog.WeightSetDialog
import renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog.WeightUtils
import com.zaldadex.workout.commonutils.ui.clickWithDebounce
import com.cylalor.fit.FitClient
import com.cylalor.sleep.SleepManager
import com.cylalor.sleep.ui.SleepChartFragment
import com.cylalor.thirtydaylib.utils.PreferenceUtils
import com.cylalor.thirtydaylib.utils.TimeUtils
import com.cylalor.thirtydaylib.utils.UnitUtil
import com.cylalor.workout.userprofile.UserProfileManager
import com.cylalor.workout.userprofile.WeightRecord
import java.util.Calendar
import org.joda.time.LocalDate
import unnamed.HeightUtils

class UserProfileChartDataFragment:BaseFragment(), InputWeightHeightDialog.ResultListener,
    WeightSetDialog.WeightSetDialogResultListener, View.OnClickListener {


    private var weightChart: WeightChartLayout? = null
    private var tvLatestWeight: TextView? = null
    private var tvWeightChange: TextView? = null
    private var tvAverageWeight: TextView? = null
    private var tvWeightUnit: TextView? = null
    private var mBMIView: BMIView? = null
    private var tvEmptyChart: TextView? = null
    private var ivIconChart: ImageView? = null
    private var tvBmiSub: TextView? = null
    private var tvHeightTip: TextView? = null
    private var tvHeight: TextView? = null
    private var llHeightRow: LinearLayout? = null
    private var mTvWeightTip: TextView? = null
    private var mTvHeightTip: TextView? = null
    private var mClWeightChart: ConstraintLayout? = null
    /**
     * Obtained from SleepManager in initViews and placed under fl_sleep_sub.
     */
    private var sleepCharFragment: SleepChartFragment? = null
    /**
     * Created in initViews; the permission callback c disconnects it, and that call is skipped
     * while it is still null.
     */
    private var fitClient: FitClient? = null
    override fun getLayoutId(): Int{
        return R.layout.fragment_user_profile_chart_data
    }

    /**
     * Must run before initViews and every updater, because they dereference these fields with !!;
     * an id bound to a view of another type throws ClassCastException here.
     */
    override fun findViews(){
        mBMIView = findViewById(R.id.bmi) as BMIView
        mTvWeightTip = findViewById(R.id.tv_weight_unit_tip) as TextView
        mTvHeightTip = findViewById(R.id.tv_bmi_weight_tip) as TextView
        weightChart = findViewById(R.id.chart_weight) as WeightChartLayout
        ivIconChart = findViewById(R.id.iv_icon_chart) as ImageView
        tvEmptyChart = findViewById(R.id.tv_empty_chart) as TextView
        mClWeightChart = findViewById(R.id.cl_weight_chart) as ConstraintLayout
        tvLatestWeight = findViewById(R.id.tv_latest_weight) as TextView
        tvWeightChange = findViewById(R.id.tv_weight_change) as TextView
        tvAverageWeight = findViewById(R.id.tv_average_weight) as TextView
        tvWeightUnit = findViewById(R.id.tv_weight_unit) as TextView
        tvBmiSub = findViewById(R.id.tv_sub_bmi) as TextView
        tvHeightTip = findViewById(R.id.tv_height_tip) as TextView
        llHeightRow = findViewById(R.id.ll_height_row) as LinearLayout
        tvHeight = findViewById(R.id.tv_height) as TextView
    }

    override fun initViews() {
        tvEmptyChart!!.setOnClickListener(this)
        ivIconChart!!.setOnClickListener(this)

        tvHeightTip!!.setOnClickListener(this)
        llHeightRow!!.setOnClickListener(this)

        // The sleep chart comes from SleepManager and is added to the child transaction under the
        // tag SleepCharFragment.
        val fragmentManager = childFragmentManager
        sleepCharFragment = SleepManager.getInstance().getChartFragment()
        val transaction = fragmentManager.beginTransaction()
        transaction.n(R.id.fl_sleep_sub, sleepCharFragment!!, "SleepCharFragment")
        transaction.h()
        // The empty state, BMI link, BMI and chart summary are all filled in once here, before any
        // data change arrives.
        updateEmptyState()
        setupBmiLink()
        updateBmi()
        // The chart's current list is applied once here; after that, the listener below reruns the
        // summary whenever the chart reports new data.
        updateChartVisibility(weightChart!!.userWeights)
        weightChart!!.setWeightChartDataChangeListener(object:
            WeightChartLayout.WeightChartDataChangeListener {
            override fun onDataChanged(weightList: List<WeightRecord>) {
                updateChartVisibility(weightList)
            }
        })
        // Initialize Fit permission tips and click listeners
        updateFitPermissionTips()
        // Both Fit tips open the same permission request, with debounced clicks.
        view?.findViewById<View>(R.id.report_height_fit_permission_tip)?.let { tip ->
            tip.clickWithDebounce { requestFitPermission() }
        }
        view?.findViewById<View>(R.id.report_weight_fit_permission_tip)?.let { tip ->
            tip.clickWithDebounce { requestFitPermission() }
        }
        fitClient = FitClient(activity!!)
        // Refreshes everything when data becomes ready; the isAdded check drops callbacks that
        // arrive after the fragment is detached.
        ListenerHolder.setListener(object : DataReadyCallback {
            override fun onDataReady() {
                if (!isAdded) return
                refreshData()
            }
        })
    }



    /**
     * Switches between the empty prompt and the chart, then fills in the latest, change and
     * average texts and the unit label; a null or empty list takes the empty branch.
     */
    private fun updateChartVisibility(weightList: List<WeightRecord>?) {
        if (weightList == null || weightList.isEmpty()) {
            tvEmptyChart!!.visibility = View.VISIBLE
            ivIconChart!!.visibility = View.GONE
            weightChart!!.visibility = View.GONE
            mClWeightChart!!.visibility = View.GONE
        } else {
            tvEmptyChart!!.visibility = View.GONE
            ivIconChart!!.visibility = View.VISIBLE
            weightChart!!.visibility = View.VISIBLE
            mClWeightChart!!.visibility = View.VISIBLE
        }

        // Defaults to 0.0 so that an empty list shows a latest weight of 0. For a null list,
        // weightList!! throws inside the try, the exception is caught, and the value stays 0.0.
        var weightValue = 0.0
        try {
            if (!weightList!!.isEmpty()) {
                // The latest weight is the last element by list position; the list is not sorted
                // here.
                val lastWeightRecord = weightList[weightList.size - 1]
                weightValue = lastWeightRecord.getWeight().toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val unitSetting = PreferenceUtils.getWeightUnit(activity)
        tvLatestWeight!!.text = formatWeight(unitSetting, weightValue)
        tvWeightChange!!.text = weightChangeString(weightList)
        tvAverageWeight!!.text = averageWeightString(unitSetting, weightList)

        // Weight unit 0 is labelled lbs; any other value is labelled kg.
        val unitLabel = if (unitSetting == 0) getString(R.string.lbs) else getString(R.string.kg_small)
        tvWeightUnit!!.text = "($unitLabel)"
    }

    /**
     * Orders records by date in ascending order. Records with equal dates return 1, and a null on
     * either side returns 0.
     */
    inner class WeightRecordComparator :
        Comparator<WeightRecord> {
        override fun compare(
            lhs: WeightRecord?,
            rhs: WeightRecord?
        ): Int {
            return if (lhs == null || rhs == null) {
                0
            } else if (lhs.getDate() >= rhs.getDate()) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * Averages only the records whose time falls on or after local midnight of January 1 of the
     * current year. For example, 60 and 62 kg this year give 61.0 before conversion to the chosen
     * unit. With no such record the result is the bare string "0", which is not formatted.
     */
    private fun averageWeightString(unitSetting: Int, weightList: List<WeightRecord>?): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = Calendar.JANUARY
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startOfYearMillis = calendar.timeInMillis

        var thisYearCount = 0
        var thisYearTotal = 0.0

        // Reads getValue and getTime here, while the other summaries use getWeight and getDate.
        for (record in weightList!!) {
            val weightValue = record.getValue()
            if (record.getTime() >= startOfYearMillis) {
                thisYearCount++
                thisYearTotal += weightValue.toDouble()
            }
        }

        val averageText: String
        if (thisYearCount <= 0) {
            averageText = "0"
        } else {
            val average = thisYearTotal / thisYearCount
            averageText = formatWeight(unitSetting, average)
        }

        return averageText
    }

    /**
     * Computes the weight change over the window that starts at the beginning of the day one
     * calendar month ago, converted to the chosen unit and shown with one decimal. A leading "+"
     * is added when the rounded value is positive. Returns "0.0" when the fragment is detached,
     * when the list is empty, or when no pair of records can be formed.
     */
    private fun weightChangeString(weightList: List<WeightRecord>?): String {
        if (!this.isAdded || weightList == null || weightList.isEmpty()) {
            return "0.0"
        }

        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        val startDate = TimeUtils.startOfDay(cal.timeInMillis)

        val recentList = ArrayList<WeightRecord>()
        for (record in weightList) {
            if (record.getDate() >= startDate) {
                recentList.add(record)
            }
        }

        if (recentList.size == 0) return "0.0"

        var firstRecord: WeightRecord? = null
        var lastRecord: WeightRecord? = null

        // With only one record in the window, it is compared with the entry just before it in the
        // full list. Example: list [Jan 5, Mar 10], today Mar 20: only Mar 10 is in the window,
        // its index is 1, so Jan 5 becomes the first record.
        if (recentList.size == 1) {
            val only = recentList[0]
            if (weightList.size > 1) {
                var beforeIndex = 0
                for (i in weightList.indices) {
                    // When several entries share the date, the last match wins. A match at index 0
                    // gives -1, which leaves both records null.
                    if (weightList[i] != null && only.getDate() == weightList[i].getDate()) {
                        beforeIndex = i - 1
                    }
                }
                if (beforeIndex != -1 && weightList[beforeIndex] != null) {
                    firstRecord = weightList[beforeIndex]
                    lastRecord = recentList[0]
                }
            }
        } else {
            // With two or more records in the window, sorting by date makes the earliest record
            // the start and the latest the end.
            recentList.sortWith(WeightRecordComparator())
            firstRecord = recentList[0]
            lastRecord = recentList[recentList.size - 1]
        }

        if (firstRecord == null || lastRecord == null) return "0.0"

        val changeKg = UnitUtil.convertWeight((lastRecord.getWeight() - firstRecord.getWeight()).toDouble(),
            PreferenceUtils.getWeightUnit(activity)
        )

        var plus = ""
        try {
            // The sign is checked on the rounded text, so 0.04 becomes "0.0" and gets no "+",
            // while 1.26 becomes "+1.3".
            if (java.lang.Double.parseDouble(UnitUtil.getDecimalStr(1, changeKg)) > 0) {
                plus = "+"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return (plus + UnitUtil.getDecimalStr(1, changeKg)).replace("-", "-")
    }

    /**
     * Returns an empty string while detached. Height unit 3 is shown as whole feet plus inches;
     * any other unit is shown as a one-decimal value followed by the cm label.
     */
    private fun formatHeight(heightCm: Double): String {
        if (!this.isAdded || activity == null) return ""

        val unitSetting = PreferenceUtils.getHeightUnit(activity)
        if (unitSetting == 3) {
            val ftInch = HeightUtils.toFeetAndInches(HeightUtils.convertHeight(heightCm, unitSetting))
            val feet = ftInch.first!!
            val inches = ftInch.second!!
            val feetText = feet.toString() + " " + getString(R.string.personal_ft)
            val inchText = inches.toString() + " " + getString(R.string.personal_in)
            return "$feetText $inchText"
        } else {
            val cm = HeightUtils.convertHeight(heightCm, unitSetting)
            return HeightUtils.formatDecimal(1, cm) + " " + getString(R.string.label_cm)
        }
    }

    /**
     * Converts a kilogram value to the given unit and keeps one decimal; returns an empty string
     * while detached.
     */
    private fun formatWeight(unit: Int, valueKg: Double): String {
        if (!this.isAdded) return ""
        val converted = UnitUtil.convertWeight(valueKg, unit)
        return UnitUtil.getDecimalStr(1, converted)
    }

    /**
     * Turns the text between the two %s markers of the BMI caption into a clickable, underlined
     * link that opens WebActivity. Example: for "See %sBMI%s", start is 4, the last %s is at 9,
     * and end is 9 - 2 = 7, which covers "BMI" in the stripped text "See BMI". The subtraction of
     * 2 accounts for the first marker having been removed.
     */
    private fun setupBmiLink() {
        // The cast assumes the caption is a plain String; a styled text would throw
        // ClassCastException.
        val bmiText = tvBmiSub!!.text as String
        val cleanBmiText = stripPlaceholder(bmiText)

        val spannable = SpannableStringBuilder(cleanBmiText)
        val start = bmiText.indexOf("%s")
        val end = bmiText.lastIndexOf("%s") - 2

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("Extra_URL", "https://en.wikipedia.org/wiki/Body_mass_index")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvBmiSub!!.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvBmiSub!!.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Treats a stored height below 0.001 as not set. While detached this returns false, so the
     * empty state is not forced.
     */
    private val isHeightMissing: Boolean
        get() {
            if (!this.isAdded || activity == null) return false
            return PreferenceUtils.getHeight(activity) < 0.001
        }

    /**
     * Reads the chart's own list rather than the stored records; it is false while detached.
     */
    private val isChartEmpty: Boolean
        get() {
            if (!this.isAdded || activity == null) return false
            return weightChart!!.userWeights.isEmpty()
        }

    /**
     * Removes every %s marker; text without a marker is returned unchanged.
     */
    private fun stripPlaceholder(text: String): String {
        return if (text.contains("%s") && !TextUtils.isEmpty(text)) {
            text.replace("%s", "")
        } else text
    }

    /**
     * The order matters: the summary is computed from the chart's current list, then the chart
     * reloads, then the empty state, BMI and Fit tips are refreshed from stored data.
     */
    fun refreshData() {
        if (!this.isAdded) return
        updateChartVisibility(weightChart!!.userWeights)
        weightChart!!.setChartData(0L)
        updateEmptyState()
        updateBmi()
        updateFitPermissionTips()
    }

    /**
     * If either the chart is empty or the height is missing, the BMI gauge is hidden and the
     * height tip is shown with a centered caption. Otherwise the weight tip and the gauge are
     * shown and the caption is left-aligned. Each branch attaches the click listener to the tip it
     * shows.
     */
    private fun updateEmptyState() {
        if (this.isChartEmpty || this.isHeightMissing) {
            mTvWeightTip!!.visibility = View.INVISIBLE
            mTvHeightTip!!.visibility = View.VISIBLE
            mBMIView!!.visibility = View.GONE

            mTvHeightTip!!.setOnClickListener(this)
            tvBmiSub!!.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            mTvWeightTip!!.visibility = View.VISIBLE
            mTvHeightTip!!.visibility = View.GONE
            mBMIView!!.visibility = View.VISIBLE

            mTvWeightTip!!.setOnClickListener(this)
            tvBmiSub!!.gravity = Gravity.LEFT
        }
    }

    /**
     * Stores today's weight and height from preferences under the start of today, with the current
     * time, and then syncs. Returns false while detached; otherwise it returns addUserStatus's
     * result.
     */
    private fun saveUserStatus(): Boolean {
        if (!this.isAdded || activity == null) return false

        val weight = PreferenceUtils.getWeight(activity)
        val height = PreferenceUtils.getHeight(activity)

        val result = UserProfileManager
            .addUserStatus(activity!!, TimeUtils.startOfDay(System.currentTimeMillis()), weight.toDouble(), height,
                System.currentTimeMillis())

        UserProfileManager.sync(activity)
        return result
    }

    /**
     * Uses the last recorded weight together with the stored height.
     */
    private fun updateBmi() {
        if (!this.isAdded || activity == null) return
        val weight = UserProfileManager.getLastWeight(activity!!).toDouble()
        val height = PreferenceUtils.getHeight(activity)
        updateBmiView(weight, height)
    }

    /**
     * Shows the height text only for a non-negative height. BMI is weight divided by the square of
     * the height in meters: 70 kg at 175 cm gives 70 / 1.75² ≈ 22.86. If either value is not
     * positive, BMI 0 is shown instead.
     */
    private fun updateBmiView(weightKg: Double, heightCm: Double) {
        if (mBMIView == null) return
        if (heightCm >= 0) {
            tvHeight!!.text = formatHeight(heightCm)
        }

        if (weightKg <= 0 || heightCm <= 0) {
            mBMIView!!.setBMIValue(0f)
        } else {
            val weightKgLocal = weightKg
            val heightM = heightCm / 100.0
            if (heightM == 0.0) return

            mBMIView!!.setBmiValueAccuracy(2)
            mBMIView!!.setBMIValue((weightKgLocal / (heightM * heightM)).toFloat())
        }
    }

    /**
     * Stores the record's weight after normalizing it. Only a positive weight replaces the
     * preference value. The chart then jumps to the record's date; the update time is stamped,
     * data is synced and the dependent views are refreshed.
     */
    override fun onWeightSaved(record: WeightRecord) {
        if (!this.isAdded) return

        val time = record.getDate()
        val weightKg = WeightUtils.normalizeWeight(record.getWeight().toDouble())

        UserProfileManager.addWeight(
            activity!!, time, weightKg, System.currentTimeMillis()
        )

        if (weightKg > 0) {
            PreferenceUtils.setWeight(activity, weightKg.toFloat())
        }

        weightChart!!.setChartData(TimeUtils.toChartTime(time))

        // Checked again because the fragment may have been detached during the chart update.
        if (!this.isAdded) return
        PreferenceUtils.putLong(activity, "last_update_user_status_time", System.currentTimeMillis())
        UserProfileManager.sync(activity)

        updateEmptyState()
        updateBmi()
        updateFitPermissionTips()
        // The permission request runs only when a.g returns true for the saved weight.
        if (com.google.android.fitness.a.g(activity!!, weightKg.toFloat(), true)) {
            requestFitPermission()
        }
    }

    /**
     * Saves the new weight unit and reloads the chart so it shows values in that unit.
     */
    override fun onWeightUnitChanged(unit: Int) {
        if (!this.isAdded || activity == null) return
        PreferenceUtils.setWeightUnit(activity, unit)
        weightChart!!.setChartData(0L)
    }

    /**
     * The height unit affects the height text, so BMI is refreshed before the chart reloads.
     */
    override fun onHeightUnitChanged(unit: Int) {
        if (!this.isAdded || activity == null) return
        PreferenceUtils.setHeightUnit(activity, unit)
        updateBmi()
        weightChart!!.setChartData(0L)
    }

    /**
     * Only positive values are written to preferences. The day's status is saved and the chart
     * reloads in any case. The empty state, BMI and tips are refreshed only when both values were
     * given, and then BMI uses the dialog's values directly rather than the last recorded weight.
     */
    override fun onConfirm(weight: Double, height: Double) {
        if (!this.isAdded || activity == null) return

        var hasWeight = false
        if (weight > 0) {
            PreferenceUtils.setWeight(activity, weight.toFloat())
            hasWeight = true
        }

        var hasHeight = false
        if (height > 0) {
            PreferenceUtils.setHeight(activity, height.toFloat())
            hasHeight = true
        }

        saveUserStatus()
        weightChart?.setChartData(0L)

        if (hasWeight && hasHeight) {
            updateEmptyState()
            updateBmiView(weight, height)
            updateFitPermissionTips()
        }
        // The permission request runs if a.g returns true for either the weight or the height.
        if (com.google.android.fitness.a.g(activity!!, weight.toFloat(), true) ||
            com.google.android.fitness.a.g(activity!!, height.toFloat(), false)) {
            requestFitPermission()
        }
    }

    /**
     * Dismissing the input dialog still reloads the chart.
     */
    override fun cancel() {
        weightChart!!.setChartData(0L)
    }

    override fun onUnitChanged(unit: Int) {
        PreferenceUtils.setWeightUnit(activity, unit)
        weightChart!!.setChartData(0L)
    }

    /**
     * Offers lbs or kg in that order, so the index chosen (0 or 1) is stored directly as the unit
     * code. After a choice, a new WeightSetDialog opens for the same date so that entry continues
     * in the new unit; the chart then reloads and the update time is stamped.
     */
    override fun onChangeUnit(selectedDate: LocalDate) {
        val items = arrayOf(getString(R.string.lbs), getString(R.string.kg_small))
        // Any unit other than 0 pre-selects kg.
        val checkedItem = if (PreferenceUtils.getWeightUnit(activity) != 0) 1 else 0

        val builder = ThemedAlertDialog.Builder(activity)
        builder.t(activity!!.getString(R.string.vc_select_unit))
        builder.setSingleChoiceItems(items, checkedItem) { dialog, which ->
            if (which == 0 || which == 1) {
                PreferenceUtils.setWeightUnit(context, which)

                val dialog = WeightSetDialog(context, this)
                dialog.setDate(selectedDate)
                dialog.show()

                weightChart!!.setChartData(0L)

                PreferenceUtils.putLong(activity, "last_update_user_status_time", System.currentTimeMillis())
            }
            dialog.dismiss()
        }
        builder.w()
    }

    /**
     * The chart icon and the empty prompt open the weight-record dialog. The BMI and weight tips
     * open the input dialog with type 0, and the height row, height tip and height text open it
     * with type 1.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_icon_chart, R.id.tv_empty_chart -> {
                val dialog = WeightSetDialog(activity, this)
                dialog.setDismissListener(EmptyWeightSetDialogListener)
                dialog.show()
            }
            R.id.tv_bmi_weight_tip, R.id.tv_weight_unit_tip -> {
                showInputDialog(0)
            }
            R.id.ll_height_row, R.id.tv_height_tip, R.id.tv_height -> {
                showInputDialog(1)
            }
        }
    }

    /**
     * Hides the soft keyboard first, then opens the input dialog prefilled with the last recorded
     * weight in kg, the stored height in cm, and both unit settings. An IllegalStateException
     * raised while doing so is printed and the dialog is not shown.
     */
    private fun showInputDialog(inputType: Int) {
        if (!this.isAdded || activity == null) return

        try {
            val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity!!.window.decorView.rootView.windowToken, 0)

            val dialog = InputWeightHeightDialog(context!!)
            val weightUnit = PreferenceUtils.getWeightUnit(activity)
            val weightKg = UserProfileManager.getLastWeight(activity!!).toDouble()
            val heightUnit = PreferenceUtils.getHeightUnit(activity)
            val heightCm = PreferenceUtils.getHeight(activity).toDouble()
            dialog.setup(weightUnit, weightKg, heightUnit, heightCm, this,
                getString(R.string.save))
            dialog.setInputType(inputType)
            dialog.showDialog()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Callback b hides both Fit tips and syncs; callback c disconnects fitClient and hides both
     * tips. Callbacks a and d do nothing.
     */
    private fun requestFitPermission() {
        com.google.android.fitness.a.i(activity, object : com.google.android.fitness.b {
            override fun a() { }
            override fun b() {
                view?.findViewById<View>(R.id.report_height_fit_permission_tip)?.visibility = View.GONE
                view?.findViewById<View>(R.id.report_weight_fit_permission_tip)?.visibility = View.GONE
                UserProfileManager.sync(activity)
            }
            override fun c() {
                fitClient?.disconnect()
                view?.findViewById<View>(R.id.report_height_fit_permission_tip)?.visibility = View.GONE
                view?.findViewById<View>(R.id.report_weight_fit_permission_tip)?.visibility = View.GONE
            }
            override fun d() { }
        })
    }

    /**
     * The weight tip is shown only when a.h returns true and at least one record exists; the
     * height tip is shown whenever a.h returns true. A tip missing from the layout is skipped.
     */
    private fun updateFitPermissionTips() {
        val authed = com.google.android.fitness.a.h(context!!)
        view?.findViewById<View>(R.id.report_weight_fit_permission_tip)?.let { tip ->
            tip.visibility = if (authed) {
                if (UserProfileManager.getRecords(context!!).isNotEmpty()) View.VISIBLE else View.GONE
            } else View.GONE
        }
        view?.findViewById<View>(R.id.report_height_fit_permission_tip)?.let { tip ->
            tip.visibility = if (authed) View.VISIBLE else View.GONE
        }
    }

    /**
     * Refreshes on every return to the screen, so values changed elsewhere appear here; the sleep
     * data is refreshed as well.
     */
    override fun onResume() {
        super.onResume()
        this.refreshData()
        SleepManager.getInstance().refresh()
    }

    override fun initToolbar() {}
}

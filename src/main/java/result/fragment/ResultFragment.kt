/*
 * Shows a workout result screen that displays the user's height in centimetres or feet and inches,
 * shows a reminder status, and records the entered weight and height. The fields weight, height,
 * unitSystem, mode, gender and timestamp are inherited: loadState fills them from preferences, and
 * the unit tabs and pickers change them. initView binds the views, and setupListeners then wires
 * the clicks and draws the first summary. On continue, saveResult checks the weight, records the
 * stats and logs them, and only if recording succeeds does the fragment sync and launch the next
 * screen. onViewCreated places a callback in the global ListenerHolder so that outside changes
 * reload the values, and onDestroyView removes it.
 */
package result.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.analytics.Analytics
import app.analytics.Analytics2
import app.animtype.HeightPickerDialog
import app.base.BaseFragment
import app.database.WorkoutDao
import app.dialog.DialogHelper
import app.core.ActionListener
import app.core.DataSyncer
import app.core.ExerciseUtils
import app.core.ListenerHolder
import app.context.AppContext
import app.fitness.AlertHelper
import app.fitness.AppStateHolder
import app.fitness.DateUtil
import app.fitness.ScreenUtils
import app.fitness.UserPrefs
import app.motto.AnimationController
import app.motto.LiveVideoTestHelper
import app.resource2.ColorIds
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.stats.ExerciseStats
import app.tracking.AnalyticsTracker
import app.tracking.EventLogger
import app.tracking.UnitConverter
import app.view.click
import app.workout.WorkoutEntry
import com.cylalor.thirtydaylib.vo.TdWorkout
import renrenex.heightincreaseexercise.tallerexercise.activity.ExerciseResultActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWHistoryActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.SettingReminderActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.feedback.FeedbackActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import reminder.ReminderUtils

/**
 * Implements DialogInterface.OnDismissListener so that onDismiss can refresh the reminder status
 * when a dialog closes.
 */
class ResultFragment : BaseFragment(), DialogInterface.OnDismissListener {

    /**
     * Cached workout; setupListeners queries WorkoutDao only while this is null, so the lookup
     * happens once per fragment instance.
     */
    private var workout: TdWorkout? = null
    
    /**
     * View references bound in initView; several methods dereference them with !!, so those
     * methods must not run before initView.
     */
    private var firstTab: View? = null
    private var secondTab: View? = null
    private var resultContainer: View? = null
    private var summaryText: TextView? = null
    private var bannerImage: ImageView? = null
    private var placeholderIcon: ImageView? = null
    private var actionButton: View? = null
    private var optionButton: View? = null
    
    override fun initView(view: View) {
        super.initView(view)
        val title = view.findViewById<TextView>(ResourceIds.titleText)
        val reminder = view.findViewById<TextView>(ResourceIds.reminderText)
        val feedback = view.findViewById<TextView>(ResourceIds.feedbackText)
        // When ScreenUtils reports a height under 720, the three labels lose their compound
        // drawables; getDefaultText uses the same 720 threshold to return empty text.
        if (ScreenUtils.getHeight(view.context) < 720) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            reminder.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            feedback.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        setVisibilityIfAttached(view.findViewById(ResourceIds.extraLayout), View.GONE)
        // The feedback spacer is made INVISIBLE, so it still takes up layout space, while the
        // views below are GONE and take none.
        view.findViewById<View>(ResourceIds.feedbackSpace).visibility = View.INVISIBLE
        view.findViewById<View>(ResourceIds.hiddenView).visibility = View.GONE
        view.findViewById<View>(ResourceIds.reminderSpace).visibility = View.GONE
        optionButton = view.findViewById(ResourceIds.optionButton)
        actionButton = view.findViewById(ResourceIds.actionButton)
        // The close view's click handler is cleared here and again in setupListeners.
        closeView.setOnClickListener(null)
        firstTab = view.findViewById(ResourceIds.firstTab)
        secondTab = view.findViewById(ResourceIds.secondTab)
        summaryText = view.findViewById(ResourceIds.summaryText)
        bannerImage = view.findViewById(ResourceIds.bannerImage)
        placeholderIcon = view.findViewById(ResourceIds.placeholderIcon)
        resultContainer = view.findViewById(ResourceIds.resultContainer)

    }

    /**
     * Returns at once when detached; otherwise reads each stored value into the inherited fields.
     * syncModeFromState runs after mode is loaded so that mode agrees with the weight unit, e.g.
     * unitSystem 0 with a stored height unit of 0 ends with mode 3.
     */
    override fun loadState() {
        if (!isAdded) return
        weight = ExerciseStats.loadWeight(activity)
        unitSystem = app.fitness.UserPrefs.getWeightUnit(activity)
        height = app.fitness.UserPrefs.getLastInputHeight(activity)
        mode = app.fitness.UserPrefs.getHeightUnit(activity)
        syncModeFromState()
        gender = app.fitness.UserPrefs.getUserGender(activity)
        timestamp = app.fitness.UserPrefs.getLong2(activity, StringDecoder.decode("", ""), 1)
    }

    /**
     * Maps unitSystem 1 to mode 0 and unitSystem 0 to mode 3; any other unitSystem value leaves
     * mode unchanged.
     */
    private fun syncModeFromState() {
        if (unitSystem == 1) {
            if (mode != 0) {
                mode = 0
            }
        } else if (unitSystem == 0) {
            if (mode != 3) {
                mode = 3
            }
        }
    }

    // Reloads the stored weight and height and refreshes the views when either has changed.
    private fun refreshValues() {
        val newWeight = ExerciseStats.loadWeight(activity)
        unitSystem = app.fitness.UserPrefs.getWeightUnit(activity)
        val newHeight = app.fitness.UserPrefs.getLastInputHeight(activity)
        // Uses a 0.001 tolerance instead of exact equality, so 60.0 against 60.0004 counts as
        // unchanged. Only a height change rewrites the summary text, but either change leads to
        // updateResultViews.
        val weightChanged = Math.abs(weight - newWeight) > 0.001
        val heightChanged = Math.abs(height - newHeight) > 0.001
        if (!weightChanged && !heightChanged) return
        if (weightChanged) {
            weight = newWeight
        }
        if (heightChanged) {
            height = newHeight
            updateSummaryText()
        }
        updateResultViews()
    }

    /**
     * A non-empty reminder summary shows the status text and result container and hides the
     * placeholder icon. An empty one does the reverse, and the status text becomes INVISIBLE so it
     * keeps its space. It runs from onResume, onDismiss and after a reminder time is picked.
     */
    fun refreshTitle() {
        if (isInvalid()) return
        val reminderText = ReminderUtils.buildReminderSummary(activity)
        if (!TextUtils.isEmpty(reminderText)) {
            statusText.text = reminderText
            statusText.visibility = View.VISIBLE
            resultContainer!!.visibility = View.VISIBLE
            placeholderIcon!!.visibility = View.GONE
        } else {
            placeholderIcon!!.visibility = View.VISIBLE
            resultContainer!!.visibility = View.GONE
            statusText.visibility = View.INVISIBLE
        }
    }

    override fun getDefaultText(stage: Int): String {
        // Gives an empty string when attached and the screen height is under 720; otherwise it
        // defers to the base text for the given stage.
        return if (getActivity() != null && ScreenUtils.getHeight(getActivity()) < 720) "" else super.getDefaultText(stage)
    }

    override fun getRatio(): Float {
        return 10.0f
    }

    /**
     * Logs to both analytics sinks and then selects option 1; onTitleClick selects option 0.
     */
    private fun onActionClick(view: View?) {
        Analytics2.log(activity, getScreenName(), StringDecoder.decode("", ""))
        AnalyticsTracker.instance().track("" + getScreenName())
        selectOption(1)
    }

    /**
     * True when the fragment is detached or has no activity; callers return early on it before
     * touching the activity.
     */
    private fun isInvalid(): Boolean {
        return !isAdded || activity == null
    }

    /**
     * Only logs analytics and returns true, or returns false when detached. The host must be an
     * ExerciseResultActivity, and its result must not be null, because of the !! in the
     * Analytics.logEvent call.
     */
    protected fun saveAndOpenResult(stage: Int): Boolean {
        if (isInvalid()) return false
        val resultActivity = getActivity() as ExerciseResultActivity?
        val result = resultActivity!!.result
        val bgId = unitGroup.checkedRadioButtonId
        // A checkedRadioButtonId of -1 means no radio button is checked, so the stage is put first
        // only when one is. The parts are joined with no separators: stage 2, id 5, count 10 and
        // time 3000 give "25103000".
        if (bgId != -1) {
            Analytics2.log(this.activity, StringDecoder.decode("", ""), "$stage${ExerciseUtils.getExerciseId(getActivity())}${result?.count}${result?.timeMillis}")
        } else {
            Analytics2.log(this.activity, StringDecoder.decode("", ""), "${ExerciseUtils.getExerciseId(getActivity())}${result?.count}${result?.timeMillis}")
        }
        Analytics.logEvent(this.activity,
            AlertHelper.buildMessage(this.activity, result!!.count, result.timeMillis.toInt()), stage.toString() + "")
        return true
    }

    /**
     * The sync and launch happen only when saveResult reports that the record was stored.
     */
    override fun onContinue() {
        if (saveResult()) {
            ExerciseStats.sync(getActivity())
            startResultActivity()
        }
    }

    /**
     * If launchResult throws, including when the host is not an ExerciseResultActivity, the
     * history screen opens and the current activity finishes.
     */
    fun startResultActivity() {
        if (isInvalid()) return
        try {
            (activity as ExerciseResultActivity).launchResult()
        } catch (e: Exception) {
            e.printStackTrace()
            LWHistoryActivity.launch(activity, StringDecoder.decode("", ""))
            activity.finish()
        }
    }

    override fun getTitleText(): String {
        return StringDecoder.decode("", "")
    }

    override fun openFeedback() {
        if (!isAdded) return
        FeedbackActivity.open(requireActivity(), "")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means that coming back from the reminder settings screen shows the
        // current reminder summary.
        refreshTitle()
    }

    override fun onSkip() {
    }

    override fun onDestroyView() {
        // Clears the global listener that onViewCreated set, so the callback holding this fragment
        // does not outlive its view.
        ListenerHolder.listener = null
        super.onDestroyView()
    }

    /**
     * Runs after the base setup and needs initView to have bound actionButton and the tabs, which
     * are used with !!. The adAvailable observer is tied to this fragment's lifecycle.
     */
    override fun setupListeners() {
        if (!isAdded) return
        super.setupListeners()
        if (workout == null) {
            workout = WorkoutDao.getLastWorkout(requireActivity())
        }
        headingText.click { onTitleClick(it) }
        optionButton?.click { onOptionButtonClick(it) }
        headingText.text = Html.fromHtml(activity.getString(StringRes.headingHtml))
        rootLayout.setBackgroundResource(DrawableRes.resultBackground)
        setVisibilityIfAttached(adContainer, View.GONE)
        setVisibilityIfAttached(closeView, View.GONE)
        closeView.setOnClickListener(null)
        actionButton!!.setOnClickListener { view -> onActionClick(view) }
        firstTab!!.setOnClickListener {
            onModeZeroClick()
        }
        secondTab!!.setOnClickListener {
            onModeThreeClick()
        }
        updateSummaryText()
        AppStateHolder.adAvailable.observe(this) { available ->
            onAdAvailable(available)
        }
    }
    /**
     * Reacts only to true. Each true emission starts its own coroutine, waits 200 ms and shows the
     * popup; lifecycleScope cancels the coroutine if the fragment is destroyed first.
     */
    private fun onAdAvailable(available: Boolean?) {
        if (available == true) {
            lifecycleScope.launch {
                delay(200)
                // Waits until the fragment is resumed before showing the dialog.
                withResumed { true }
                DialogHelper.show(requireActivity(), requireActivity().window.decorView as ViewGroup, getString(StringRes.popupMessage))
            }
        }
    }

    /**
     * Choosing mode 0 sets unitSystem to 1, which matches the mapping in syncModeFromState, and
     * then stores it through applyUnitSetting. The analytics calls run even when the tab was
     * already selected.
     */
    private fun onModeZeroClick() {
        if (mode != 0) {
            mode = 0
            unitSystem = 1
            updateSummaryText()
            applyUnitSetting()
        }
        Analytics2.log(activity, getScreenName(), StringDecoder.decode("", ""))
        AnalyticsTracker.instance().track("" + getScreenName())
    }

    /**
     * Mirrors onModeZeroClick for mode 3 with unitSystem 0, but stores it through saveUnitSetting,
     * which writes the same preference.
     */
    private fun onModeThreeClick() {
        if (mode != 3) {
            unitSystem = 0
            mode = 3
            updateSummaryText()
            saveUnitSetting()
        }
        Analytics2.log(activity, getScreenName(), StringDecoder.decode("", ""))
        AnalyticsTracker.instance().track("" + getScreenName())
    }

    /**
     * Mode 3 converts the height, splits it into feet and inches, and shows each count followed by
     * its unit label. Every other mode formats the converted value with the argument 1 and adds
     * the centimetre label. Ends by recoloring the tabs.
     */
    private fun updateSummaryText() {
        if (mode == 3) {
            val conversion = UnitConverter.splitFeetInches(UnitConverter.convert(height, mode))
            val feet = conversion.first!!
            val inches = conversion.second!!
            val str1 = "" + feet + " " + getString(StringRes.unitFeet)
            val str2 = "" + inches + " " + getString(StringRes.unitInch)
            summaryText!!.text = "$str1 $str2"
        } else {
            summaryText!!.text = UnitConverter.format(1, UnitConverter.convert(height, mode)) + " " + getString(StringRes.unitCm)
        }
        updateTabColors()
    }

    /**
     * Only modes 0 and 3 change the tab colors; any other mode leaves them as they are.
     */
    private fun updateTabColors() {
        if (mode == 0) {
            secondTab!!.setBackgroundColor(activity.resources.getColor(ColorIds.tabUnselected))
            firstTab!!.setBackgroundColor(activity.resources.getColor(ColorIds.tabSelected))
        } else if (mode == 3) {
            secondTab!!.setBackgroundColor(activity.resources.getColor(ColorIds.tabSelected))
            firstTab!!.setBackgroundColor(activity.resources.getColor(ColorIds.tabUnselected))
        }
    }

    /**
     * The unit system is saved before validation, so it is kept even when the weight is rejected.
     * A positive weight below 44.09 or above 2200 shows a toast and returns false; for example,
     * 30.0 is rejected. Zero or a negative value skips the check and is not stored as the last
     * weight.
     */
    fun saveResult(): Boolean {
        if (!isAdded) return false
        app.fitness.UserPrefs.setUnitSystem(activity, unitSystem)
        val weightVal = weightInput
        if (java.lang.Double.compare(weightVal, 0.0) > 0) {
            if (java.lang.Double.compare(weightVal, 44.09) < 0 || java.lang.Double.compare(weightVal, 2200.0) > 0) {
                Toast.makeText(activity.applicationContext, StringRes.invalidWeight, Toast.LENGTH_SHORT).show()
                Analytics2.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return false
            }
        }
        val heightVal = heightInput
        // The weight is written and then read back from preferences, so the weight field holds the
        // stored float value. The differs-from-previous event is logged before that overwrite.
        if (java.lang.Double.compare(weightVal, 0.0) > 0) {
            if (java.lang.Double.compare(weightVal, weight) != 0) {
                Analytics2.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            app.fitness.UserPrefs.saveLastInputWeight(activity, weightVal.toFloat())
            weight = app.fitness.UserPrefs.getLastInputWeight(activity)
        }
        // The record is keyed by the start of the current day plus the exact time. Its result is
        // this method's return value and decides whether onContinue proceeds.
        val month = DateUtil.getStartOfDay(System.currentTimeMillis())
        val result = ExerciseStats.record(activity, month, weightVal, heightVal, System.currentTimeMillis())


        // getCheckedIndex yields -1 when no unit button is checked. saveAndOpenResult is called
        // even then, and its return value is ignored.
        val unitId = getCheckedIndex(unitGroup.checkedRadioButtonId)
        if (unitId != -1) {
            Analytics2.log(activity, getScreenName(), "" + unitId)
        } else {
            Analytics2.log(activity, getScreenName(), StringDecoder.decode("", ""))
        }
        saveAndOpenResult(unitId)
        return result
    }

    /**
     * The base update runs first. When the value counts as empty, the banner and ad views are left
     * as they are; otherwise the banner is shown and the ad container and close view are hidden.
     */
    override fun updateResultViews() {
        if (!isAdded) return
        super.updateResultViews()
        if (isEmptyValue()) return
        setVisibilityIfAttached(bannerImage, View.VISIBLE)
        setVisibilityIfAttached(adContainer, View.GONE)
        setVisibilityIfAttached(closeView, View.GONE)
    }

    override fun isEmptyValue(): Boolean {
        // Adds a weight check to the base test: a weightInput below 0.001, including zero or a
        // negative value, counts as empty.
        return super.isEmptyValue() || java.lang.Double.compare(weightInput, 0.001) < 0
    }

    /**
     * Builds a single reminder entry that is enabled for all seven days and stores it as a
     * one-element JSON array, replacing whatever string was saved before. Picking 8 and 30 gives
     * one 8:30 reminder every day. The enabled flag is written only when it reads false, and then
     * the reminder is scheduled and a sync is requested.
     */
    fun saveWorkoutSettings(hour: Int, minute: Int) {
        val workout = WorkoutEntry()
        workout.hour = hour
        workout.minute = minute
        workout.checked = true
        workout.days = booleanArrayOf(true, true, true, true, true, true, true)
        val arr = JSONArray()
        arr.put(workout.toJson())
        app.fitness.UserPrefs.saveString(
            this.activity,
            StringDecoder.decode("", ""),
            arr.toString()
        )
        val enabled = app.fitness.UserPrefs.getBoolean2(
            this.activity,
            StringDecoder.decode("", ""),
            false
        )
        if (!enabled) {
            app.fitness.UserPrefs.saveBoolean(
                this.activity,
                StringDecoder.decode("", ""),
                true
            )
        }
        ReminderUtils.scheduleReminderNow(AppContext.get())
        DataSyncer.sync(StringDecoder.decode("", ""))
    }

    /**
     * Each positive value is stored on its own, but the stats record is written with both values
     * as given, even non-positive ones. A timestamp is saved, the stats sync, and the views get
     * the same visibility as a non-empty updateResultViews.
     */
    override fun onValuesPicked(newWeight: Double, newHeight: Double) {
        if (!isAdded) return
        super.onValuesPicked(newWeight, newHeight)
        if (java.lang.Double.compare(newWeight, 0.0) > 0) {
            app.fitness.UserPrefs.saveLastInputWeight(activity, newWeight.toFloat())
        }
        if (java.lang.Double.compare(newHeight, 0.0) > 0) {
            app.fitness.UserPrefs.saveLastInputHeight(activity, newHeight.toFloat())
        }
        val startTime = DateUtil.getStartOfDay(System.currentTimeMillis())
        ExerciseStats.record(this.activity, startTime, newWeight, newHeight, System.currentTimeMillis())
        app.fitness.UserPrefs.saveLong(this.activity, StringDecoder.decode("", ""), System.currentTimeMillis())
        ExerciseStats.sync(getActivity())
        setVisibilityIfAttached(bannerImage, View.VISIBLE)
        setVisibilityIfAttached(adContainer, View.GONE)
        setVisibilityIfAttached(closeView, View.GONE)
        updateSummaryText()
    }

    override fun onNoAction() {
        if (!isAdded) return
    }

    /**
     * With a blank reminder summary it opens a time picker whose hour and minute go to
     * onSettingsPicked; otherwise it opens the reminder settings screen.
     */
    override fun onHeightClick() {
        if (!isAdded) return
        if (ReminderUtils.buildReminderSummary(activity).isBlank()) {
            val act = activity
            HeightPickerDialog(act, null, null, 1) { hour, minute ->
                onSettingsPicked(hour, minute)
            }.show()
        } else {
            openReminderSettings()
        }
    }

    override fun onOptionPrepared() {
    }

    override fun onPrepare() {
    }

    private fun onSettingsPicked(hour: Int, minute: Int) {
        // Saving comes before refreshTitle so that the summary it reads already includes the new
        // reminder.
        saveWorkoutSettings(hour, minute)
        refreshTitle()
    }

    private fun openReminderSettings() {
        if (isInvalid()) return
        val act = activity
        val intent = Intent(act, SettingReminderActivity::class.java)
        act.startActivity(intent)
    }

    /**
     * Does nothing when the fragment is detached or the view is null, so callers can pass views
     * that may be missing.
     */
    private fun setVisibilityIfAttached(view: View?, visibility: Int) {
        if (!isAdded || view == null) return
        view.visibility = visibility
    }

    private fun onTitleClick(view: View) {
        if (!isAdded) return
        // Logs through EventLogger rather than Analytics2 before selecting option 0.
        EventLogger.log(activity, getScreenName(), StringDecoder.decode("", ""))
        selectOption(0)
    }

    private fun onOptionButtonClick(view: View) {
        if (!isAdded) return
        handleOptionClick()
    }

    /**
     * Stores unitSystem and then derives mode from it; applyUnitSetting does exactly the same.
     */
    override fun saveUnitSetting() {
        if (!isAdded) return
        app.fitness.UserPrefs.setUnitSystem(getActivity(), unitSystem)
        syncModeFromState()
    }

    override fun applyUnitSetting() {
        if (!isAdded) return
        app.fitness.UserPrefs.setUnitSystem(getActivity(), unitSystem)
        syncModeFromState()
    }

    /**
     * The base handler runs first, and then the new unit system is stored.
     */
    override fun onUnitSystemChanged(unitSystemId: Int) {
        if (!isAdded) return
        super.onUnitSystemChanged(unitSystemId)
        app.fitness.UserPrefs.setUnitSystem(activity, unitSystemId)
    }

    /**
     * Stores the unit through setUnitSystemQuietly and redraws the summary in the current mode.
     */
    override fun onUnitChanged(unitId: Int) {
        if (!isAdded) return
        super.onUnitChanged(unitId)
        app.fitness.UserPrefs.setUnitSystemQuietly(activity, unitId)
        updateSummaryText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ListenerHolder holds one listener at a time, so a newer fragment instance replaces this
        // one. The callback checks isAdded because it can fire after the fragment is detached.
        ListenerHolder.listener = object : ActionListener {
            override fun onAction() {
                if (!isAdded) return
                refreshValues()
            }
        }
    }

    /**
     * Stores gender and timestamp before calling the base method. The animation is reset only when
     * the live video test is not available.
     */
    override fun onProfileSaved(gender: Int, timestamp: Long) {
        if (!isAdded) return
        app.fitness.UserPrefs.setUserGender(activity, gender)
        if (!LiveVideoTestHelper.instance().isTestAvailable()) {
            AnimationController.resetAnimation()
        }
        app.fitness.UserPrefs.saveLong(activity, StringDecoder.decode("", ""), timestamp)
        super.onProfileSaved(gender, timestamp)
    }

    companion object {
        fun newInstance(): ResultFragment = ResultFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any dialog dismissed through this listener causes the reminder status to be read again.
        refreshTitle()

    }
}

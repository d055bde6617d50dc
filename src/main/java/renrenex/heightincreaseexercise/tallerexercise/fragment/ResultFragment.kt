/*
 * Runs the result screen shown after a workout, where the user records height, weight, feeling, a
 * reminder and the Google Fit link, by overriding the hooks of BaseResultFragment. initData loads
 * the stored profile values, bindViews and initView wire the widgets, and the unit buttons and
 * change callbacks write choices back through SpUtil and set the AppData dataChanged flag.
 * onDoneClick runs saveResult, which checks the weight, stores a daily record and logs the feeling
 * choice, then finishResult passes control to the host activity. Google Fit status arrives through
 * GoogleFitClient's status LiveData, which closes the shared progress dialog and updates the bound
 * and unbound views. Height unit 0 goes with weight unit 1 and height unit 3 with weight unit 0,
 * and syncHeightMode keeps that pairing.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer

import com.google.android.fitness.a
import com.google.android.fitness.b
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.zaldadex.workout.commonutils.ui.clickWithDebounce
import com.cylalor.fit.GoogleFitClient
import com.cylalor.fit.GoogleFitPrefs
import com.cylalor.fit.GoogleFitSync
import com.cylalor.thirtydaylib.data.AppData
import com.cylalor.thirtydaylib.utils.DateUtil
import com.cylalor.thirtydaylib.utils.EventUtils
import com.cylalor.thirtydaylib.utils.NavigationUtil
import com.cylalor.thirtydaylib.utils.ScreenUtils
import com.cylalor.thirtydaylib.utils.SpUtil
import com.cylalor.workout.userprofile.UserProfileManager
import com.obrobex.firebase_analytics.AnalyticsLogger
import com.obrobex.firebase_analytics.EventSender

import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.ExerciseResultActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWHistoryActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.SettingReminderActivity
import renrenex.heightincreaseexercise.tallerexercise.utils.DataReadyCallback
import renrenex.heightincreaseexercise.tallerexercise.utils.Logger
import renrenex.heightincreaseexercise.tallerexercise.utils.RandomUtil
import renrenex.heightincreaseexercise.tallerexercise.utils.reminder.ReminderManager

import unnamed.AnalyticsHelper
import unnamed.BaseResultFragment
import unnamed.LogHelper
import unnamed.SingleClickListener
import unnamed.ToastCompat
import unnamed.UnitUtils

import kotlin.math.abs

/**
 * It also listens for dialog dismissals so that the reminder row can be redrawn after a dialog
 * closes.
 */
class ResultFragment : BaseResultFragment(), DialogInterface.OnDismissListener {

    /**
     * Holds the one progress dialog this fragment tracks; showProgressDialog replaces it and
     * dismissProgress clears it.
     */
    private var progressDialog: ProgressDialog?= null


    /**
     * Created in initView; connectGoogleFit's c() callback uses it with !!, so that callback must
     * not run before initView.
     */
    private var fitClient : GoogleFitClient? = null

    private var cmUnitButton: View? = null
    private var ftUnitButton: View? = null
    private var reminderDetailView: View? = null
    private var heightValueText: TextView? = null
    private var dataIcon: ImageView? = null
    private var reminderAddIcon: ImageView? = null
    private var googleFitBoundView: View? = null
    private var googleFitUnboundView: View? = null
    private var heightClickView: View? = null

    override fun getFragmentTag(): String {
        return "BaseResultFragment"
    }

    override fun getDefaultValue(): Float {
        return 10f
    }

    /**
     * Runs after the base class has bound its views; this override trims the layout and caches the
     * views that later methods reach through !!.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)

        val mRbSad = view.findViewById<TextView>(R.id.new_rb_sad)
        val mRbNone = view.findViewById<TextView>(R.id.new_rb_none)
        val mRbHappy = view.findViewById<TextView>(R.id.new_rb_happy)
        // On screens narrower than 720 pixels the mood options lose their compound drawables,
        // which frees width; getWeightUnitString uses the same threshold.
        if (ScreenUtils.getScreenWidth(view.context) < 720){
            mRbSad.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            mRbNone.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            mRbHappy.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)

        }

        setVisibleIfAdded(view.findViewById<View>(R.id.gms_vip_tv),View.GONE)

        val reminderColonView = view.findViewById<View>(R.id.tv_reminder_colon)
        reminderColonView.visibility = View.INVISIBLE
        val heightColonView = view.findViewById<View>(R.id.tv_height_colon)
        heightColonView.visibility = View.GONE
        val bmiColonView = view.findViewById<View>(R.id.tv_bmi_colon)
        bmiColonView.visibility = View.GONE
        heightClickView = view.findViewById<View>(R.id.height_click_view)
        // Clearing the listener makes the weight row inert; initView clears it again after
        // super.initView has run.
        mWeightLayout.setOnClickListener(null)
        cmUnitButton = view.findViewById<View>(R.id.btn_cm)
        ftUnitButton = view.findViewById<View>(R.id.btn_ft)
        heightValueText = view.findViewById<TextView>(R.id.tv_height)
        dataIcon = view.findViewById<ImageView>(R.id.data_chart)
        reminderAddIcon = view.findViewById<ImageView>(R.id.reminder_add)
        reminderDetailView = view.findViewById<View>(R.id.reminder_detail)

        googleFitBoundView = view.findViewById(R.id.layout_connect_success)
        googleFitUnboundView = view.findViewById(R.id.btn_connect_google)
        // Sets the initial Google Fit view state from a.h before any status update arrives from
        // the LiveData.
        refreshFitViews()
        googleFitBoundView?.setOnClickListener(object: SingleClickListener() {
            override fun onSingleClick(v: View) {
                connectGoogleFit()

            }
        })

    }

    /**
     * Passes the host activity and a callback to a.i. Each of the two non-empty callbacks hides
     * both Google Fit views: b() then syncs the profile, and c() first disconnects fitClient. a()
     * and d() do nothing.
     */
    private fun connectGoogleFit() {
        a.i(activity, object : b {
            override fun b() {
                googleFitBoundView?.visibility =  View.GONE
                googleFitUnboundView?.visibility = View.GONE
                UserProfileManager.syncData(activity)
            }

            // fitClient!! throws if initView has not created the client yet.
            override fun c() {
                fitClient!!.disconnect()
                googleFitBoundView?.visibility = View.GONE
                googleFitUnboundView?.visibility = View.GONE

            }

            override fun a() {

            }

            override fun d() {

            }
        })

    }
    /**
     * Shows exactly one of the two Google Fit views depending on a.h. context!! requires the
     * fragment to be attached.
     */
    private fun refreshFitViews() {
        val bound = a.h(context!!)
        googleFitBoundView?.visibility = if(bound){
            View.VISIBLE
        }else{
            View.GONE
        }
        googleFitUnboundView?.visibility = if(bound){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    /**
     * When the screen is under 720 pixels wide the unit label becomes empty. When the activity is
     * null the width check is skipped and the base string is returned.
     */
    override fun getWeightUnitString(weightUnit: Int): String {
        if (activity != null) {
            val pixelWidth = ScreenUtils.getScreenWidth(activity)
            if (pixelWidth < 720) return ""
        }
        return super.getWeightUnitString(weightUnit)
    }

    

    /**
     * Logs the feeling choice to both event channels and returns true. The branch depends on
     * whether any radio button is checked, not on the value of rating, so rating only ends up in
     * the event text.
     */
    protected fun trackFeelingSelection(rating: Int) : Boolean {

        if (!isInactive()) {
            // The method returns false without logging when the host is not an
            // ExerciseResultActivity or the fragment is detached.
            val activity = activity as? ExerciseResultActivity ?: return false

            val workoutVo = activity.getBackData()

            // saveResult passes feelingCode, which can be RadioGroup.NO_ID; in that case the else
            // branch records that no feeling was chosen.
            if (mFeelLevel.checkedRadioButtonId != RadioGroup.NO_ID) {
                EventSender.sendEvent(mActivity, "运动结果输入界面-心情输入", "选择心情" + rating + ":"
                    + RandomUtil.getLabel(activity) + "-"
                    + workoutVo.getWorkoutName() + "-" + workoutVo.getDayIndex())

           } else {
                EventSender.sendEvent(mActivity, "运动结果输入界面-心情输入", "没有选择心情:"
                    + RandomUtil.getLabel(activity) + "-"
                    + workoutVo.getWorkoutName() + "-" + workoutVo.getDayIndex())

            }

            // The event name comes from the workout name and day index; the rating is sent as its
            // string form.
            AnalyticsLogger.logEvent(mActivity!!, EventUtils.getEventName(mActivity, workoutVo.getWorkoutName(), workoutVo.getDayIndex().toInt()), "" + rating)


            return true
        }

        return false
    }

    /**
     * Nothing happens when saveResult returns false, for example on an out-of-range weight, so the
     * screen stays open for correction.
     */
    override fun onDoneClick() {
        if (saveResult()) {
            UserProfileManager.syncData(activity)
            // The dataChanged flag raised by the change callbacks is cleared only when the host is
            // an ExerciseResultActivity.
            if (AppData.getInstance().dataChanged && mActivity!= null && mActivity is ExerciseResultActivity) {
                AppData.getInstance().dataChanged = false
            }
            finishResult()
        }
    }

    override fun onGoogleFitLink() {
        if (!isAdded) return
    }

    /**
     * Returns early when the fragment is detached. Otherwise it wires the height inputs and unit
     * buttons, creates fitClient and subscribes to Google Fit status. It must run after bindViews,
     * because the !! fields are set there.
     */
    override fun initView(){
        if (!isAdded) return
        super.initView()
        // The hint opens the input dialog with argument 0 and the height row uses argument 1, so
        // the two entry points open the dialog differently.
        input_height_hint.clickWithDebounce {
            AnalyticsHelper.sendClickEvent(mActivity,getPageName(),"点击输入身高")
            showInputDialog(0)
        }

        input_height_hint.text = Html.fromHtml(mActivity.getString(R.string.lwh_click_input_height))
        mSaveButton.setBackgroundResource(R.drawable.workout_edit_btn_bg)
        setVisibleIfAdded(mWeightHint,View.GONE)
        setVisibleIfAdded(mWeightLayout,View.GONE)
        mWeightLayout.setOnClickListener(null)
        heightClickView!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                EventSender.sendEvent(mActivity,getPageName(),"点击身高")
                LogHelper.getInstance().log(getPageName() + "-点击身高")
                showInputDialog(1)
            }
        })
        // Switching to cm sets height unit 0 and weight unit 1 together, redraws the label and
        // persists the weight unit through onCmSelected. The event is logged even when cm is
        // already selected.
        cmUnitButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mHeightUnit != 0) {
                    mHeightUnit = 0

                    mWeightUnit = 1
                    refreshHeightLabel()
                    onCmSelected()
                }
                EventSender.sendEvent(mActivity,getPageName(), "身高单位切换-CM")
                LogHelper.getInstance().log(getPageName() + "-身高单位切换-CM")
            }
        })
        ftUnitButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                 // Mirror of the cm button: height unit 3 goes with weight unit 0, and a click on
                 // the unit already selected only logs the event.
                 if (mHeightUnit != 3) {
                    mWeightUnit = 0
                    mHeightUnit = 3

                    refreshHeightLabel()
                    onFtSelected()
                }
                EventSender.sendEvent(mActivity,getPageName(), "身高单位切换-FT")
                LogHelper.getInstance().log(getPageName() + "-身高单位切换-FT")
            }
        })

        refreshHeightLabel()
        // activity!! requires an attached host. The client is rebuilt on each initView, replacing
        // any earlier instance.
        fitClient = GoogleFitClient(activity!!)
        // The observer is bound to the view's lifecycle. The isInactive guard skips updates
        // when the fragment is detached. Code 0 checks the toggle and
        // starts syncing, code 2 unchecks it, and any other code only dismisses the progress
        // dialog and refreshes the views.
        GoogleFitClient.getStatusLiveData().observe(viewLifecycleOwner, Observer<Int> { resultCode ->
            if (isInactive()) return@Observer
            dismissProgress()
            if (resultCode == 0 ) {
                item_radio.isChecked = true
                UserProfileManager.syncData(mActivity)

                GoogleFitSync.startSync(mActivity)

            }else if(resultCode == 2) {
                item_radio.isChecked = false
            }
            refreshFitViews()
        })
    }
    /**
     * Converts mHeight with the current unit, so the stored value itself is left unchanged. Unit 3
     * shows feet and inches taken from UnitUtils.toFeetInches; any other unit shows a value
     * formatted with precision 1 followed by the cm label.
     */
    private fun refreshHeightLabel() {
        if (mHeightUnit == 3) {
            // The pair's first and second parts are read with !!, so toFeetInches must return both
            // the feet and the inches part.
            val feetAndInches =  UnitUtils.toFeetInches(UnitUtils.convertHeight(mHeight,mHeightUnit))
            val unit =  feetAndInches.first!!.toString() + " " + getString(R.string.ft) + " " + feetAndInches.second!!.toString() + " " + getString(R.string.inch)
            heightValueText!!.setText(unit)

        } else {
            val heightCmDouble = UnitUtils.convertHeight(mHeight, mHeightUnit)
            val key = UnitUtils.formatDecimal(1,heightCmDouble)
            val unit =   key + " " + getString(R.string.cm)
            heightValueText!!.setText(unit)
        }
        applyStateColors()
    }

    /**
     * Only units 0 and 3 change the colors. Any other unit value leaves both buttons as they were.
     */
    private fun applyStateColors() {
        if (mHeightUnit == 0) {
            cmUnitButton!!.setBackgroundColor(mActivity.resources.getColor(R.color.height_unit_selected))
            ftUnitButton!!.setBackgroundColor(mActivity.resources.getColor(R.color.height_unit_unselected))
        } else if (mHeightUnit == 3) {
            ftUnitButton!!.setBackgroundColor(mActivity.resources.getColor(R.color.height_unit_selected))
            cmUnitButton!!.setBackgroundColor(mActivity.resources.getColor(R.color.height_unit_unselected))
        }
    }

    /**
     * Returns after super.updateViews when no usable weight exists, which leaves the chart icon
     * hidden until there is data.
     */
    override fun updateViews() {
        if (!isAdded) return
        super.updateViews()

        if (isDataEmpty()) {
            return
        }

        setVisibleIfAdded(dataIcon,View.VISIBLE)
        setVisibleIfAdded(mWeightHint,View.GONE)
        setVisibleIfAdded(mWeightLayout,View.GONE)

    }



    /**
     * The Google Fit row appears only when Play services report SUCCESS. Its toggle then mirrors
     * GoogleFitPrefs.isConnected rather than the a.h check used by refreshFitViews.
     */
    override fun initGoogleFitItem() {
        if (!isAdded) return
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                mActivity
            ) == ConnectionResult.SUCCESS
        ) {
            setVisibleIfAdded(mGoogleFitLayout,View.VISIBLE)
            item_radio.isChecked = GoogleFitPrefs.isConnected(activity!!)
        } else {
            setVisibleIfAdded(mGoogleFitLayout,View.GONE)
        }
    }
    /**
     * Redrawing on every resume picks up reminders changed in SettingReminderActivity.
     */
    override fun onResume() {
        super.onResume()

        //刷新提醒界面
        refreshReminderText()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Loads the last weight and the stored height, units, gender and birth date into the base
     * class fields. A missing birth date falls back to 1L.
     */
    override fun initData() {
        if (!isAdded) return
        mWeight = UserProfileManager.getLastWeight(mActivity)
        mWeightUnit = SpUtil.getWeightUnit(mActivity)
        mHeight = SpUtil.getHeight(mActivity).toDouble()
        mHeightUnit = SpUtil.getHeightUnit(mActivity)
        // Stored units can disagree, for example weight unit 1 with height unit 3; this call
        // forces the height unit to 0 so both match.
        syncHeightMode()
        mGender = SpUtil.getGender(mActivity)
        mBirthDate = SpUtil.getLongValue(mActivity, "user_birth_date", 1L)
    }

    override fun initOtherViews() {
    }

    /**
     * Persists the height unit and raises dataChanged, which onDoneClick later clears, then
     * redraws the label in the new unit.
     */
    override fun onHeightUnitChanged(unit: Int) {
        if (!isAdded) return
        super.onHeightUnitChanged(unit)

        SpUtil.setHeightUnit(mActivity, unit)
        AppData.getInstance().dataChanged = true
        refreshHeightLabel()

    }

    override fun onWeightUnitChanged(unit: Int) {
        if (!isAdded) return
        super.onWeightUnitChanged(unit)
        SpUtil.setWeightUnit(mActivity, unit)
        AppData.getInstance().dataChanged = true
    }

    /**
     * Values of zero or below are not written to SpUtil, but the day's record is saved with
     * whatever values arrived. For example, weight 0.0 and height 170.0 store only the height and
     * then record both.
     */
    override fun onWeightHeightChanged(weight: Double, height: Double) {
        if (!isAdded) return
        super.onWeightHeightChanged(weight, height)
        if (java.lang.Double.compare(weight, 0.0) > 0) {
            SpUtil.setWeight(mActivity, weight.toFloat())
            AppData.getInstance().dataChanged = true

        }
        if (java.lang.Double.compare(height, 0.0) > 0) {
            SpUtil.setHeight(mActivity, height.toFloat())
            AppData.getInstance().dataChanged = true

        }
        // The record is keyed by the start of the current day, so every save on the same day uses
        // the same date key.
        val date = DateUtil.getDayStart(System.currentTimeMillis())
        UserProfileManager.saveRecord(mActivity, date, weight, height, System.currentTimeMillis())

        SpUtil.setLongValue(mActivity,"last_update_user_status_time",System.currentTimeMillis())
        UserProfileManager.syncData(activity)
        setVisibleIfAdded(dataIcon,View.VISIBLE)
        setVisibleIfAdded(mWeightHint,View.GONE)
        setVisibleIfAdded(mWeightLayout,View.GONE)

        refreshHeightLabel()
        // When the first a.g call returns true, the height call is skipped because ||
        // short-circuits; if either returns true, connectGoogleFit runs.
        val connectFitGuide =
                a.g(activity!!,weight.toFloat(), true) || a.g(activity!!,height.toFloat() , false)
        if (connectFitGuide) {
            connectGoogleFit()
        }

    }

    /**
     * Treats a weight below 0.001 as empty. For example, getInputWeight() of 0.0 gives
     * compare(0.0, 0.001) < 0, so the data counts as empty.
     */
    override fun isDataEmpty(): Boolean {
        return super.isDataEmpty() || java.lang.Double.compare(getInputWeight(), 0.001) < 0
    }

    /**
     * The flag and stored values are written before super runs, so the base class sees persisted
     * data.
     */
    override fun onGenderBirthDateChanged(gender: Int, birthDate: Long) {
        if (!isAdded) return
        AppData.getInstance().dataChanged = true

        SpUtil.setGender(mActivity, gender)
        SpUtil.setLongValue(mActivity, "user_birth_date", birthDate)

        super.onGenderBirthDateChanged(gender, birthDate)

    }

    /**
     * onCmSelected and onFtSelected have the same body. The click handler has already set the unit
     * fields, and this call persists the weight unit and re-pairs the height unit.
     */
    override fun onCmSelected() {
        if (!isAdded) return
        SpUtil.setWeightUnit(activity, mWeightUnit)
        syncHeightMode()
    }

    override fun onFtSelected() {
        if (!isAdded) return
        SpUtil.setWeightUnit(activity, mWeightUnit)
        syncHeightMode()
    }

    override fun onDataClick() {

        if (!isAdded) return
        NavigationUtil.open(mActivity, "")
    }

    /**
     * When a.h is true this only runs connectGoogleFit. Otherwise the toggle state decides:
     * unchecked starts linking, checked shows progress and disconnects, and the status LiveData in
     * initView later closes the dialog and updates the toggle.
     */
    override fun onGoogleFitClick() {
        if (!isAdded) return
        if (a.h(context!!)) {
            connectGoogleFit()
        } else{
            if (!item_radio.isChecked) {
                linkGoogleFit()
                EventSender.sendEvent(mActivity,getPageName()!!, "点击绑定GOOGLE FIT-开"  )
                LogHelper.getInstance().log(getPageName() + "-点击绑定GOOGLE FIT-开" )
            } else {
                EventSender.sendEvent(mActivity,getPageName()!!, "点击绑定GOOGLE FIT-关"  )
                LogHelper.getInstance().log(getPageName() + "-点击绑定GOOGLE FIT-关" )

                showProgressDialog()
                fitClient?.disconnect()
            }
        }
    }

    /**
     * The progress dialog is shown only when Play services are available. Any Exception or Error
     * from the check or from connect is only printed, so a failure leaves the toggle unchanged.
     */
    fun linkGoogleFit() {
        try {
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity)
                == ConnectionResult.SUCCESS
            ) {
                showProgressDialog()
                fitClient?.connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

     /**
      * Guarded twice: isAdded here, and isInactive inside openReminderSettings.
      */
     override fun onReminderClick() {
        if (!isAdded) return
        openReminderSettings()
     }

    /**
     * Any dialog that reports its dismissal to this fragment triggers a redraw of the reminder
     * row.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        refreshReminderText()
    }


    /**
     * Refresh reminder text
     */
    fun refreshReminderText() {
        // Skips the redraw when the fragment is detached or mActivity is null, since the !! views
        // below belong to a bound layout.
        if (isInactive()) {
            return
        }
        val reminderText = ReminderManager.getInstance().getReminderText(mActivity)
        // A non-empty text shows the value and the detail view and hides the add icon; the else
        // branch does the reverse.
        if (!TextUtils.isEmpty(reminderText)) {
            mReminderValueTv.text = reminderText
            mReminderValueTv.visibility = View.VISIBLE
            reminderDetailView!!.visibility = View.VISIBLE
            reminderAddIcon!!.visibility = View.GONE
        } else {
            //若无闹钟
            reminderAddIcon!!.visibility = View.VISIBLE
            reminderDetailView!!.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the value's space in the layout.
            mReminderValueTv.visibility = View.INVISIBLE
        }
    }
    /**
     * Open reminder settings
     */
    private fun openReminderSettings() {
        if (isInactive()) {
            return
        }
        // Opens the reminder settings with a fixed id extra and from_notification set to false.
        val intent = Intent(mActivity, SettingReminderActivity::class.java)
        intent.putExtra("id", 2049)
        intent.putExtra("from_notification", false)
        mActivity!!.startActivity(intent)
    }



    /**
     * Skipped when the fragment is inactive. Any earlier dialog is closed first so that
     * progressDialog tracks only the newest one. The dialog can be cancelled by the user.
     */
    protected fun showProgressDialog() {
        if (isInactive()) {
            return
        }
        dismissProgress()
        progressDialog = ProgressDialog.show(mActivity, null, mActivity!!.getString(R.string.please_wait))
        progressDialog?.setCancelable(true)
    }

    fun dismissProgress() {
        try {
            // The field is cleared only when the dialog was showing, so a dialog that is no longer
            // showing keeps its reference until the next show replaces it.
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The normal path calls showNext on the host. If the host is not an ExerciseResultActivity,
     * the cast throws and the catch block opens LWHistoryActivity and closes the current activity.
     */
    fun finishResult() {
        if (isInactive()) {
            return
        }
        try {

            val activity = mActivity as ExerciseResultActivity
            activity.showNext()


        } catch (e: Exception) {
            e.printStackTrace()
            startActivity(Intent(mActivity, LWHistoryActivity::class.java))
            mActivity!!.finish()
        }

    }

    /**
     * True when the fragment is detached or mActivity is null; guards the methods that touch the
     * activity or dialogs.
     */
    private fun isInactive(): Boolean {
        return !isAdded || mActivity == null
    }

    /**
     * Returns false when detached or when a positive weight is out of range. Otherwise it stores
     * the weight, saves today's record and logs the feeling, and returns what saveRecord reported.
     */
    fun saveResult(): Boolean {
        if (!isAdded) return false
           SpUtil.setWeightUnit(mActivity, mWeightUnit)
        val weightKgDouble = getInputWeight()
        // A weight of zero or below skips validation entirely, so an empty input is not rejected
        // here.
        if (java.lang.Double.compare(weightKgDouble, 0.0) > 0) {
            // reject weights outside the accepted range
            if (java.lang.Double.compare(weightKgDouble, 44.09) < 0 || java.lang.Double.compare(
                    weightKgDouble,
                    2200.0
                ) > 0
            ) {
                // For example, 30.0 gives compare(30.0, 44.09) < 0, so a toast is shown, an event
                // is logged and false is returned without saving anything.
                val toast = Toast.makeText(
                    mActivity!!.applicationContext,
                    R.string.lwh_weight_invalid,
                    Toast.LENGTH_SHORT
                )
                ToastCompat.show(toast)
                EventSender.sendEvent(mActivity,"体重输入", "失败-不合法")
                return false
            }

        }

        // getInputHeight is passed as the height value of the daily record.
        val userNote = getInputHeight()
        if (java.lang.Double.compare(weightKgDouble, 0.0) > 0) {

                // The success event fires only when the entered weight differs from the current
                // mWeight. The weight is persisted either way and then read back into mWeight.
                if (java.lang.Double.compare(weightKgDouble, mWeight) != 0) {
                    EventSender.sendEvent(mActivity, "体重输入", "成功")
                }
                SpUtil.setWeight(mActivity, weightKgDouble.toFloat())
                mWeight = SpUtil.getWeight(mActivity).toDouble()


        }


        // The record is saved even when the weight is zero, so a save with no weight still writes
        // a record for the day.
        val date = DateUtil.getDayStart(System.currentTimeMillis())
        val saved = UserProfileManager.saveRecord(mActivity, date,weightKgDouble, userNote, System.currentTimeMillis())
        // The checked id is mapped through getFeelLevel; feelingCode keeps RadioGroup.NO_ID when
        // nothing is selected.
        val selectId = mFeelLevel.checkedRadioButtonId

        val feelingCode = getFeelLevel(selectId)
        if (feelingCode != RadioGroup.NO_ID) {
            EventSender.sendEvent(mActivity,getPageName(), "心情输入-选择心情$feelingCode"  )
        }else{
            EventSender.sendEvent(mActivity, getPageName(), "心情输入-没有选择心情"  )
        }
        // Its Boolean result is ignored, so a detached fragment or a host that is not
        // ExerciseResultActivity does not change what saveResult returns.
        trackFeelingSelection(feelingCode)
        return saved

    }


    /**
     * Forwards the result to fitClient and then to a.c. Exceptions from either are printed so that
     * super.onActivityResult still runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            fitClient?.onActivityResult(requestCode, resultCode)

            a.c(mActivity, requestCode, resultCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Registers a callback on Logger that reloads the profile values when data is ready.
     * onDestroyView clears it, so no callback reaches this fragment after its view is gone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.setCallback(object : DataReadyCallback {
            override fun onDataReady() {
                if (!isAdded) return
                syncProfileValues()
            }
        })
    }

    override fun onDestroyView() {
        Logger.setCallback(null)
        super.onDestroyView()
    }

    /**
     * Reloads weight, weight unit and height. Views update only when a value moved by more than
     * 0.001; for example, mWeight 60.0 against 60.0005 differs by 0.0005 and is ignored.
     */
    private fun syncProfileValues() {
        val latestWeight = UserProfileManager.getLastWeight(mActivity)
        mWeightUnit= SpUtil.getWeightUnit(mActivity)
        val latestHeight = SpUtil.getHeight(mActivity).toDouble()
        var changed = false
        if (abs(mWeight - latestWeight) > 0.001) {
            mWeight = latestWeight
            changed = true
        }
        if (abs(mHeight - latestHeight) > 0.001) {
            mHeight = latestHeight
            changed = true
            // Only a height change redraws the height label; any change at all triggers
            // updateViews.
            refreshHeightLabel()
        }
        if (changed) {
            updateViews()
        }

    }

    /**
     * Weight unit 1 forces height unit 0 and weight unit 0 forces height unit 3. Any other weight
     * unit leaves the height unit unchanged.
     */
    private fun syncHeightMode() {
        if (mWeightUnit == 1) {

             if (mHeightUnit != 0) {
            mHeightUnit = 0

            }
        } else if (mWeightUnit == 0) {
            if (mHeightUnit != 3) {
                mHeightUnit = 3
            }
        }

    }

    /**
     * Does nothing when the fragment is detached or the view is null, which lets callers pass
     * views that may not exist.
     */
    private fun setVisibleIfAdded(view: View?, visibility: Int) {
        if (!isAdded || view==null) return
        view.visibility = visibility

    }
     /**
      * Creates a fragment with no arguments; every value is loaded later in initData.
      */
     companion object Factory {
        @JvmStatic
        fun newInstance(
        ): ResultFragment = ResultFragment()


    }


}

/*
 * Shows a bottom sheet that asks the user to enable notifications for the reminder named by
 * alarmKey, then sends them to the system permission prompt or to the app's notification settings.
 * Tapping the grant button or turning the switch on closes the sheet and, after a short delay,
 * starts the request. On API 33 and above the request goes through PermissionHelper with request
 * code 100, which the host activity must pass back through onRequestPermissionsResult. The dialog
 * observes the activity lifecycle, so each resume rechecks the grant. NotificationPrefs keeps the
 * request count and rationale flag across calls.
 */
package renrenex.heightincreaseexercise.tallerexercise.dialog

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import base.BaseBottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

import config.ConfigHelper

import helpers.EventLogger
import helpers.ExactAlarmHelper
import helpers.NotificationPrefs
import helpers.NotificationSettingsHelper

import renrenex.heightincreaseexercise.tallerexercise.reminder.ExactAlarmReceiver

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import locale.LanguageHelper

import logging.Logs

import app.resource2.StringDecoder

import permission.PermissionCallback
import permission.PermissionHelper

/**
 * hasPermissionProvider defaults to true, so by default refreshPermissionState shows the sheet
 * whenever notifications are off. onShown runs from onStart, and onDismissed runs only from the
 * close, later and outside taps.
 */
class NotificationPermissionDialog @JvmOverloads constructor(
    private val activity: AppCompatActivity,
    private val alarmKey: String,
    private val hasPermissionProvider: () -> Boolean = { true },
    private val onShown: () -> Unit = {},
    private val onDismissed: () -> Unit = {},
) : BaseBottomSheetDialog(activity), LifecycleObserver {

    private val permissionName = StringDecoder.decode("", "")
    private val logTag = StringDecoder.decode("", "")

    private var notificationSwitch: SwitchCompat? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var permissionRequest: PermissionHelper.Request? = null
    // Set just before leaving for settings; the next resume clears it so the follow-up check runs
    // once per trip.
    private var awaitingSettingsReturn = false
    private var settingsOpened = false

    // Registering here lets onResumeEvent and onDestroyEvent follow the activity even while the
    // sheet is hidden.
    init {
        activity.lifecycle.addObserver(this)
    }

    // The grant path calls dismiss directly, so onDismissed is reported only when the user
    // cancels.
    private fun dismissWithCallback() {
        onDismissed?.invoke()
        dismiss()
    }

    // Runs on every activity resume. When notifications are enabled the sheet closes, and if the
    // resume follows openAppSettings, onPermissionResult runs 500 ms later. Otherwise the switch
    // goes back to off.
    private fun dismissIfGranted() {
        val isGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val hasPermission = hasPermissionProvider()

        Log.d(logTag, StringDecoder.decode("", "") + isGranted + StringDecoder.decode("", "") + hasPermission + StringDecoder.decode("", "") + awaitingSettingsReturn)

        if (isGranted) {
            dismiss()
            // Back from the settings screen with notifications now enabled.
            if (awaitingSettingsReturn) {
                MainScope().launch {
                    delay(500L)
                    onPermissionResult()
                }
                // The flag is cleared at once, before the delayed check runs, so another resume
                // within those 500 ms schedules no second check.
                awaitingSettingsReturn = false
            }
        } else {
            // isGranted is false here, so this unchecks the switch; its listener then gets false
            // and requests nothing.
            notificationSwitch?.isChecked = isGranted
        }
    }

    private fun openAppSettings() {
        awaitingSettingsReturn = true
        MainScope().launch {
            NotificationSettingsHelper.openNotificationSettings(activity)
            settingsOpened = true
        }
    }

    private fun requestNotificationPermission() {
        settingsOpened = false

        // isDenied is the raw shouldShowRequestPermissionRationale answer; a thrown exception is
        // logged and read as false.
        val isDenied = runCatching {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }.onFailure { e ->
            Log.e(Logs.tag(), StringDecoder.decode("", ""), e)
        }.getOrNull() ?: false

        Log.w(logTag, StringDecoder.decode("", "") + isDenied)
        if (isDenied) {
            NotificationPrefs.permissionRationaleShown = true
        }

        // Below API 33 nothing is requested at runtime, and the user goes straight to the settings
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequest = PermissionHelper.with(activity)
                .permission(permissionName)
                .callback(object : PermissionCallback() {
                    override fun onDenied() {
                        // Settings open only when shouldShowPermissionPrompt agrees and no
                        // rationale was showable when this request began.
                        if (shouldShowPermissionPrompt() && !isDenied) {
                            openAppSettings()
                        }
                    }
                })
                .request(100)
        } else {
            openAppSettings()
        }
        // Counted on both branches, whatever the outcome.
        NotificationPrefs.permissionRequestCount = NotificationPrefs.permissionRequestCount + 1
    }

    private fun requestPermissionAndDismiss() {
        // The sheet closes first and the request follows 100 ms later.
        dismiss()
        MainScope().launch {
            delay(100L)
            requestNotificationPermission()
        }
        EventLogger.logEvent(StringDecoder.decode("", ""), alarmKey, Build.VERSION.SDK_INT.toString()
        )
    }

    private fun logPermissionEvent() {
        EventLogger.logEvent(StringDecoder.decode("", ""), alarmKey, Build.VERSION.SDK_INT.toString()
        )
    }

    /**
     * True when the system will no longer show the permission prompt after an earlier
     * rationale, so the user has to be sent to the settings screen instead.
     */
    fun shouldShowPermissionPrompt(): Boolean {
        // isGranted holds the rationale answer, not a grant state. Trace: the first request finds
        // no rationale and the count becomes 1, so a denial returns false. The second request sees
        // the rationale and sets permissionRationaleShown. The third finds no rationale again,
        // with count 3 and the flag set, so this returns true and onDenied opens settings.
        val isGranted = runCatching {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }.onFailure { e ->
            Log.e(Logs.tag(), StringDecoder.decode("", ""), e)
        }.getOrNull() ?: false

        // A count of exactly 1 always gives false, so the first denial never leads to settings.
        val isShown = if (!isGranted && NotificationPrefs.permissionRequestCount != 1) NotificationPrefs.permissionRationaleShown else false
        Log.i(logTag, StringDecoder.decode("", "") + isGranted + StringDecoder.decode("", "") + isShown + StringDecoder.decode("", "") + NotificationPrefs.permissionRationaleShown)
        return isShown
    }

    // Must be called by the host activity. It passes the result to the pending request, then, for
    // code 100, checks the outcome whether or not the user granted.
    fun onRequestPermissionsResult(
        requestCode: Int,
        perms: Array<String>,
        grantResults: IntArray,
    ) {
        permissionRequest?.onRequestPermissionsResult(requestCode, perms, grantResults)
        Log.e(logTag, StringDecoder.decode("", "") + requestCode)
        if (requestCode == 100) onPermissionResult()
    }

    // Does nothing while notifications stay off. Once they are on, it logs the grant, and if exact
    // alarms cannot be scheduled it starts that request and logs it.
    private fun onPermissionResult() {
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        Log.i(logTag, StringDecoder.decode("", "") + isEnabled)

        if (isEnabled) {
            logPermissionEvent()
            val canScheduleExact = ExactAlarmHelper.canScheduleExactAlarms(activity)
            Log.i(logTag, StringDecoder.decode("", "") + canScheduleExact)

            if (!canScheduleExact) {
                ExactAlarmHelper.requestExactAlarmPermission(activity)
                EventLogger.logEvent(StringDecoder.decode("", ""), alarmKey)
            }
        }
    }

    // Shows or hides the sheet by the current state. If notifications are off and
    // hasPermissionProvider is true, it shows the sheet. If they are on, it closes it. If they are
    // off and the provider is false, it only resets the switch.
    fun refreshPermissionState() {
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val hasPermission = hasPermissionProvider()

        Log.d(logTag, StringDecoder.decode("", "") + isEnabled + StringDecoder.decode("", "") + hasPermission)

        if (!isEnabled && hasPermission) {
            show()
        }

        if (isEnabled) {
            dismiss()
        } else {
            notificationSwitch?.isChecked = isEnabled
        }

        Log.i(logTag, StringDecoder.decode("", "") + NotificationPrefs.permissionRationaleShown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = context
        // Language and config are applied to the dialog context before inflating, so the layout is
        // built with them.
        LanguageHelper.applyLanguage(applicationContext)
        ConfigHelper.applyConfig(applicationContext)
        val dialogView = LayoutInflater.from(applicationContext)
            .inflate(renrenex.heightincreaseexercise.tallerexercise.R.layout.dialog_notification_permission, null)
        setContentView(dialogView)

        // Each lookup is null-tolerant, so a layout without one of these ids just loses that
        // action.
        findViewById<View>(renrenex.heightincreaseexercise.tallerexercise.R.id.iv_close)?.setOnClickListener { dismissWithCallback() }
        findViewById<View>(renrenex.heightincreaseexercise.tallerexercise.R.id.tv_later)?.setOnClickListener { dismissWithCallback() }
        findViewById<View>(renrenex.heightincreaseexercise.tallerexercise.R.id.touch_outside)?.setOnClickListener { dismissWithCallback() }
        findViewById<View>(renrenex.heightincreaseexercise.tallerexercise.R.id.tv_grant_permission)?.setOnClickListener { requestPermissionAndDismiss() }

        // Only turning the switch on acts, after 500 ms; unchecking it from code reaches this
        // listener with false and is ignored.
        notificationSwitch = findViewById<SwitchCompat>(renrenex.heightincreaseexercise.tallerexercise.R.id.switch_notification)?.apply {
            setOnCheckedChangeListener { _, isChecked ->
                MainScope().launch {
                    delay(500L)
                    if (isChecked) requestPermissionAndDismiss()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        // Unregistering on destroy stops the activity's lifecycle from calling into this dialog
        // afterwards.
        activity.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        Log.i(logTag, StringDecoder.decode("", "") + NotificationPrefs.permissionRationaleShown + StringDecoder.decode("", "") + awaitingSettingsReturn + StringDecoder.decode("", "") + alarmKey)
        dismissIfGranted()
    }

    override fun onStart() {
        // onStart runs on every show, so onShown, the receiver call and the event log fire each
        // time the sheet appears. The behavior was captured in setContentView during onCreate, and
        // state 3 is the expanded state.
        super.onStart()
        onShown()
        ExactAlarmReceiver.onPermissionDialogShown(alarmKey)
        bottomSheetBehavior?.setState(3)
        EventLogger.logEvent(StringDecoder.decode("", ""), alarmKey, Build.VERSION.SDK_INT.toString())
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The content view's parent is the sheet container that carries the BottomSheetBehavior.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // Keeps the sheet expanded when the user tries to drag it.
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {}

            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.setState(3)
                }
            }
        }
        bottomSheetBehavior?.let {
            it.addBottomSheetCallback(callback)
        }
    }

    companion object
}

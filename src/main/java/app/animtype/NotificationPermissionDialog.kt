/*
 * Asks the user to turn on app notifications from a bottom sheet tied to the activity lifecycle.
 * onCreate wires the close and reject buttons to dismissAndNotify, and wires the open button and
 * the switch to requestPermission. requestPermission dismisses the sheet and, 100 ms later, runs
 * checkAndRequestPermission: on Android 13+ that issues a runtime request with code 100, and on
 * older versions it opens app settings. Results enter through handlePermissionResult. After a trip
 * to settings, the next ON_RESUME that finds notifications enabled dismisses the sheet and then
 * checks exact-alarm access. refreshSwitchState is the call that shows the sheet.
 */
package app.animtype

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.BaseBottomSheetDialog
import app.core.AlarmUtils
import app.core.AppSettings
import app.core.AppSettingsLauncher
import app.core.DataSyncer
import app.log.LogConfig
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.setup.ContextInitializer
import app.theme.ThemeInitializer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationPermissionDialog(
    private val activity: AppCompatActivity,
    private val dialogType: Int,
    private val shouldShow: () -> Boolean = { true },
    private val onShown: () -> Unit = {},
    private val onDismissed: () -> Unit = {},
) : BaseBottomSheetDialog(activity), LifecycleObserver {
    // Set in setContentView and null before onCreate has run, which is why every use goes through
    // a safe call.
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    // True from opening app settings until a resume finds notifications enabled.
    private var awaitingSettingsReturn = false
    private var permissionRequest: PermissionHelper.PermissionRequest? = null
    private var notificationSwitch: SwitchCompat? = null
    private var switchEnabled: Boolean = false

    private val permissionName = StringDecoder.decodeString("", "")
    private val logTag = StringDecoder.decodeString("", "")


    init {
        // Registering here means the observer stays active from construction until ON_DESTROY,
        // even if the sheet is never shown.
        activity.lifecycle.addObserver(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // BottomSheetBehavior.from needs the sheet container, which is the parent of the inflated
        // content, not the content itself.
        val parent = view.parent as View
        sheetBehavior = BottomSheetBehavior.from(parent)
        val callback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                // Any drag attempt snaps the sheet back to expanded, so it cannot be swiped away.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(view: View, f: Float) {
            }
        }
        sheetBehavior?.addBottomSheetCallback(callback)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so onShown fires again each time the sheet is shown.
        onShown()
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        DataSyncer.logEvent(StringDecoder.decodeString("", ""), arrayOf(dialogType.toString()))
    }

    // Only the close and reject buttons use this path. The permission path and the automatic
    // dismissals call dismiss() without onDismissed.
    private fun dismissAndNotify() {
        onDismissed()
        dismiss()
    }

    private fun dismissIfNeeded() {
        // True whenever the app's notifications are enabled.
        val hasPermissionChanged = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (hasPermissionChanged) {
            dismiss()
            if (awaitingSettingsReturn) {
                // The reminder check runs 500 ms later on the main thread. The flag is cleared at
                // once, so later resumes do not repeat it.
                MainScope().launch {
                    delay(500)
                    scheduleReminder()
                }
                awaitingSettingsReturn = false
            }
        } else {
            // The value is false here, so the switch is unchecked. That fires its listener with
            // false, which does nothing.
            notificationSwitch?.isChecked = hasPermissionChanged
        }
    }

    private fun gotoSettings() {
        // Set before launching settings so that the resume on returning can see it.
        awaitingSettingsReturn = true
        MainScope().launch {
            AppSettingsLauncher.openAppSettings(activity)
            switchEnabled = true
        }
    }

    private fun checkAndRequestPermission() {
        switchEnabled = false

        // 查询失败时记录日志并按 false 处理
        val isGranted = try {
            // Holds Android's rationale flag, which is true after an earlier denial the user may
            // still reconsider. An exception or null counts as false.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        } catch (e: Throwable) {
            Log.e(LogConfig.tag(), StringDecoder.decodeString("", ""), e)
            null
        } ?: false

        if (isGranted) {
            AppSettings.isNotifications = true
        }

        // The runtime notification permission exists only from Android 13, so older versions go
        // straight to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequest = PermissionHelper.from(activity)
                .with(permissionName)
                .onDenied(object : PermissionCallback() {
                    override fun onResult() {
                        // On denial, this goes to settings only if the rationale flag was false
                        // before the request and shouldShowRationale now returns true.
                        if (shouldShowRationale() && !isGranted) {
                            gotoSettings()
                        }
                    }
                })
                .start(100)
        } else {
            gotoSettings()
        }
        AppSettings.retryLimit++
    }



    // 判断权限被拒后是否应跳转到系统设置，依据权限说明状态和请求次数等条件。
    fun shouldShowRationale(): Boolean {
        val isGranted = try {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        } catch (e: Throwable) {
            Log.e(LogConfig.tag(), StringDecoder.decodeString("", ""), e)
            null
        }

        // Example: a rationale of false or null, a retryLimit of 2 and isNotifications set to true
        // gives true. A retryLimit of exactly 1 gives false.
        return isGranted != true &&
                AppSettings.retryLimit != 1 &&
                AppSettings.isNotifications
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results are forwarded for every code. Only code 100, the one passed to start, triggers
        // the exact-alarm check.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            scheduleReminder()
        }
    }

    fun refreshSwitchState() {
        val hasPermissionChanged = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val canShow = shouldShow()
        // The sheet shows only when notifications are off and the caller's predicate allows it.
        val result = !hasPermissionChanged && canShow
        if (result) {
            show()
        }

        if (hasPermissionChanged) {
            dismiss()
        } else {
            notificationSwitch?.isChecked = hasPermissionChanged
        }
    }

    private fun scheduleReminder() {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (notificationsEnabled) {
            DataSyncer.logEvent(StringDecoder.decodeString("", ""), arrayOf())
            // Nothing happens while notifications are off. Otherwise the user is sent to
            // exact-alarm settings only when exact alarms cannot be scheduled.
            val hasExactAlarmPermission = AlarmUtils.canScheduleExactAlarms2(activity)
            if (!hasExactAlarmPermission) {
                AlarmUtils.openExactAlarmSettings(activity)
            }
        }
    }

    private fun requestPermission() {
        // The sheet closes first, and the request starts 100 ms later, while the event below is
        // logged right away.
        dismiss()
        MainScope().launch {
            delay(100L)
            checkAndRequestPermission()
        }
        DataSyncer.logEvent(StringDecoder.decodeString("", ""), arrayOf(dialogType.toString()))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        // Unregistering on destroy stops the activity's lifecycle from holding this dialog
        // afterwards.
        activity.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // This runs on every resume, not only after returning from settings.
        dismissIfNeeded()
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ContextInitializer.initialize(context)
        ThemeInitializer.initialize(context)
        val view = LayoutInflater.from(context).inflate(ResourceIds2.dialog_notification_permission, null)
        setContentView(view)
        findViewById<View?>(ResourceIds.close_tv)?.setOnClickListener { dismissAndNotify() }
        findViewById<View?>(ResourceIds.close_iv)?.setOnClickListener { dismissAndNotify() }
        findViewById<View?>(ResourceIds.reject_tv)?.setOnClickListener { dismissAndNotify() }
        findViewById<View?>(ResourceIds.open_tv)?.setOnClickListener { requestPermission() }
        // A dialogType of 4 selects the alternate description.
        findViewById<TextView>(ResourceIds.desc_tv)?.text = if (dialogType == 4) {
            context.getString(StringRes.notification_permission_desc_alt)
        } else {
            context.getString(StringRes.notification_permission_desc)
        }
        notificationSwitch = findViewById<SwitchCompat?>(ResourceIds.notify_switch)
        // Each toggle is handled 500 ms later. Only switching on starts a request, and switching
        // off does nothing.
        notificationSwitch?.setOnCheckedChangeListener { compoundButton, z ->
            MainScope().launch {
                delay(500)
                if (z) {
                    requestPermission()
                }
            }
        }
    }

    companion object
}

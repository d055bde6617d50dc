/*
 * Hosts the app's main screen: four bottom tabs whose fragments, highlight colours, menu items and
 * analytics are switched together by selectTab, with interstitial ads shown on real tab changes.
 * On creation and on some resumes, showDialog runs a chain of start-up dialogs strictly one after
 * another. It turns dialog callbacks into suspend functions with suspendCancellableCoroutine, and
 * turns the update check and permission results into suspend functions with two channels. Shared
 * fields tie the steps together: currentTab gates ads and tab-0-only menu items, and flowState
 * carries the update-check outcome into the notification step. Incoming intents can start a
 * workout directly or queue an exit-exercise dialog, and the back key on tab 0 closes the app,
 * optionally after a quit ad.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import achievement.AchievementHelper

import adrequest.AdRequestList

import ads.NativeAdLoader

import analytics.EventLogger
import analytics.TabAnalytics

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed

import auth.LoginHelper

import base.BaseActivity

import com.pelronix.tips.tip.Post
import com.zj.lib.tts.TtsSetup

import config.RemoteSwitch

import db.QuitAdManager

import diagnostics.Diagnostics

import dialogs.DailyDialog
import dialogs.GuideDialog
import dialogs.NotificationDialog
import dialogs.PermissionResult

import download.ResourceDownloader

import events.PlanClickEvent

import exitpage.ExitPageManager

import ext.onClick

import fullad.FullAdManager

import app.rating.AppUpgradeHelper as GpUpdateChecker
import app.rating.RatingDialog as GpUpdateDialog

import helper.AdHelper
import helper.CacheHelper
import helper.EventCenter
import helper.SpHelper
import helper.TipsHelper
import helper.TypeHelper

import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity
import renrenex.heightincreaseexercise.tallerexercise.dialog.TipDialog
import renrenex.heightincreaseexercise.tallerexercise.tts2.TtsGuide
import renrenex.heightincreaseexercise.tallerexercise.views.ImmersiveView

import interstitial.InterstitialAd
import interstitial.NewUserInterstitialAd

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import lang.LocaleHelper

import logging.Logger

import model.WorkoutInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import plan.PlanIds
import plan.PlanProgress

import purchase.PurchaseHelper

import rb.R
import app.resource2.StringDecoder

import sync.SyncHelper

import repository.WorkoutRepository
import repository.WorkoutSession

import review.InAppUpdate

import state.DailyState
import state.LaunchState
import state.SessionFlags
import state.WorkoutEvents

import streak.StreakRepository

import time.DateHelper

import trigger.DialogTrigger

import update.UpdateChecker

import utils.AchievementNavigator
import utils.ActionDataHelper
import utils.AdPrefs
import utils.AppPrefs
import utils.DialogHelper
import utils.NotificationSettings
import utils.PermissionGuide
import utils.ReminderHelper
import utils.fitSystemWindowPadding
import utils.logEvent
import utils.setLightStatusBar
import utils.setStatusBarTransparent

import viewmodel.IndexViewModel

import workout.WorkoutState

class LWIndexActivity : BaseActivity() {
    /**
     * No-op idle handler added once in onInitData; because it returns false, the message queue
     * drops it after its first idle pass, and onDestroy removes it if it is still held.
     */
    private var idleHandler: MessageQueue.IdleHandler? = null
    /**
     * Read from a launch-intent extra in onCreate; when false, maybeShowTts returns without
     * touching the TTS guide.
     */
    private var ttsEnabled = false

    /**
     * Tab views are filled in bindViews, indexed 0 to 3 in the same order as the icon pairs in
     * updateTabSelection; any id that is not found leaves its field null and its updates are
     * skipped.
     */
    private var layoutTab0: LinearLayout? = null
    private var layoutTab1: LinearLayout? = null
    private var layoutTab2: LinearLayout? = null
    private var layoutTab3: LinearLayout? = null
    private var iconTab0: ImageView? = null
    private var iconTab1: ImageView? = null
    private var iconTab2: ImageView? = null
    private var iconTab3: ImageView? = null
    private var labelTab0: TextView? = null
    private var labelTab1: TextView? = null
    private var labelTab2: TextView? = null
    private var labelTab3: TextView? = null

    /**
     * Single native ad loader for the exit page, created lazily by onLoadAd and cleared by
     * onDestroyAd, so at most one instance is held at a time.
     */
    private var promoDialog: NativeAdLoader? = null
    private var menuItemTop: MenuItem? = null
    private var menuItemBadge: MenuItem? = null
    private var badgeCount: TextView? = null
    /**
     * -1 means no tab has been selected yet; resetTabState shows no ad while it is -1. onCreate
     * overwrites it from saved state, or with 0 on a fresh start, before the first selectTab.
     */
    private var currentTab: Int = -1
    /**
     * Set per intent in handleIntent (defaulting to true); awaitStartTips shows nothing while it
     * is false.
     */
    private var canShowTips: Boolean = true
    private val viewModel: IndexViewModel by viewModels()

    // Result of the Google Play update check.
    private val booleanChannel = Channel<Boolean>(Channel.CONFLATED)

    // Result of the notification permission request.
    private val actionChannel = Channel<PermissionResult>()
    /**
     * 1 by default; handlerUpdateGpResult sets it to 4 or 1, and awaitNotificationDialog sets it
     * to -1 after showing its dialog. Only the value 4 makes the notification dialog appear when
     * the stored preference says not to ask.
     */
    private var flowState = 1

    /**
     * Suspends until the update-check callback registered in onCreate has sent its result.
     */
    private suspend fun awaitBooleanEvent() = booleanChannel.receive()

    override fun setupViews() {}

    /**
     * Runs the update check first, then applies the launch intent, which may start a workout,
     * before state init and sync.
     */
    override fun onInitData() {
        initUpdateCheck()
        handleIntent(intent)
        WorkoutState.init(this)

        SyncHelper.sync(this, true)

        val activePost: Post? = TipsHelper.currentPost()
        val bottomTabLayout = layoutTab1

        // The second tab is shown only while TipsHelper reports a current post; otherwise it is
        // removed from the layout.
        bottomTabLayout?.visibility = if (activePost != null) View.VISIBLE else View.GONE

        // Preloads the quit ad for users who would see it, so tryShowQuitAd can find it ready when
        // back is pressed on tab 0.
        if (shouldShowConsent() && !QuitAdManager.getInstance().isLoaded(this)) {
            QuitAdManager.getInstance().load(this, AdHelper.quitAdConfig(this, AdRequestList()), false, false)
        }

        // The null check keeps repeated onInitData calls from stacking handlers on the queue.
        if (idleHandler == null) {
            idleHandler = MessageQueue.IdleHandler { false }
            Looper.myQueue().addIdleHandler(idleHandler!!)
        }
    }

    override fun observe() {
        super.observe()
        // Only a true refresh value updates the streak badge; false or null is ignored.
        EventCenter.refreshEvent().observe(this) { refresh ->
            if (refresh == true) {
                lifecycleScope.launch { updateBadge() }
            }
        }
        lifecycleScope.launch {
            // The block is restarted each time the activity enters RESUMED, so the view model
            // refreshes on every resume, not just once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refresh()
            }
        }
    }

    override fun setTitle(title: String) {
        supportActionBar!!.setTitle(title)
    }

    override fun hideStatusBar() {
        // Applies system-window padding to the root view instead of hiding anything; false is
        // passed straight to the helper.
        fitSystemWindowPadding(findViewById<View>(R.id.lay_root), false)
    }

    /**
     * Called through updateTab, not by selectTab, so toolbar styling changes only when a caller
     * asks for it. Tab 2 hides the toolbar and uses a dark status bar. Tab 1 and any other value
     * fall into the else branch with the workouts title and grey background.
     */
    fun setUpToolbar(position: Int) {
        val toolbar = this.toolbar
        if (toolbar != null) {
            toolbar.visibility = View.VISIBLE

            when (position) {
                0 -> {
                    setTitle(getString(R.string.title_dashboard))
                    toolbar.setBackgroundColor(resources.getColor(R.color.app_main))
                    toolbar.setTitleTextColor(resources.getColor(R.color.white))
                    findViewById<ImmersiveView>(R.id.view_padding).setBackgroundColor(resources.getColor(R.color.app_main))
                    setLightStatusBar(this, true)
                }
                2 -> {
                    setTitle(getString(R.string.exercise_plans))
                    toolbar.visibility = View.GONE
                    findViewById<ImmersiveView>(R.id.view_padding).setBackgroundColor(resources.getColor(R.color.light_primary))
                    setLightStatusBar(this, false)
                }
                3 -> {
                    setTitle(getString(R.string.reminders))
                    toolbar.setBackgroundColor(resources.getColor(R.color.app_main))
                    toolbar.setTitleTextColor(resources.getColor(R.color.white))
                    findViewById<ImmersiveView>(R.id.view_padding).setBackgroundColor(resources.getColor(R.color.app_main))
                    setLightStatusBar(this, true)
                }
                else -> {
                    setTitle(getString(R.string.workouts))
                    toolbar.setBackgroundColor(resources.getColor(R.color.grey_bg))
                    toolbar.setTitleTextColor(resources.getColor(R.color.white))
                    findViewById<ImmersiveView>(R.id.view_padding).setBackgroundColor(resources.getColor(R.color.grey_bg))
                    setLightStatusBar(this, true)
                }
            }
        }

        // The shadow is hidden even when the toolbar is null.
        toolbarShadow.visibility = View.GONE
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // TTS voice-data handling and forwarding to the fragment for tab 3 are wrapped so that a
        // failure is only logged and the login and in-app update handlers below still receive the
        // result.
        try {
            com.zj.lib.tts.TtsCheckHelper.getInstance(this).onVoiceDataCheckResult(this, requestCode, resultCode, data)
            selectedFragment(3)?.onActivityResult(requestCode, resultCode, data)
        } catch (throwable: Throwable) {
            Log.e(Diagnostics.tag(), StringDecoder.a("", ""), throwable)
        }

        LoginHelper.onActivityResult(requestCode, resultCode, data)
        InAppUpdate.onActivityResult(this, requestCode, resultCode)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Away from tab 0, back returns to tab 0. On tab 0 it only sets the interstitial scene and
     * does not call super, so closing the screen on tab 0 is left to onKeyDown.
     */
    override fun onBackPressed() {
        if (currentTab != 0) {
            selectTab(0)
            return
        }
        InterstitialAd.scene = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Intent extras are read before super.onCreate, so ttsEnabled and the splash flag are set
        // before the base class runs its setup hooks.
        if (getIntent() != null && getIntent().getBooleanExtra(StringDecoder.a("", ""), false)) {
            SessionFlags.setFromSplash(true)
        }

        // With saved state, the stored tab is used, falling back to the field's current value if
        // the key is missing; without saved state, it starts on tab 0.
        currentTab = savedInstanceState?.getInt(STATE_POSITION, currentTab) ?: 0
        ttsEnabled = getIntent().getBooleanExtra(StringDecoder.a("", ""), false)
        super.onCreate(savedInstanceState)

        // Registered before selectTab so plan-click events are received from the first fragment
        // on; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        if (getIntent() != null && getIntent().hasExtra(EXTRA_START_POSITION)) {
            selectTab(getIntent().getIntExtra(EXTRA_START_POSITION, 0))
        } else {
            selectTab(currentTab)
        }

        registerActivityCallbacks()
        // The update-check callback sends its result into booleanChannel from a coroutine;
        // awaitBooleanEvent reads it later in the dialog chain.
        GpUpdateChecker.checkUpdate(this) { updated ->
            lifecycleScope.launch { booleanChannel.send(updated) }
        }
        // Only a fresh launch (no saved state) runs the tail of the dialog chain: start tips and
        // TTS setup.
        showDialog(savedInstanceState == null)
    }

    /**
     * selectTab calls invalidateOptionsMenu, so this method runs again after each tab change and
     * keeps both items visible only on tab 0.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        menuItemTop = menu.findItem(R.id.menu_trophy)
        // The trophy item also needs achievements to be enabled; its click opens the achievement
        // screen.
        menuItemTop?.isVisible = currentTab == 0 && AchievementHelper.isEnabled(this)
        menuItemTop?.actionView?.setOnClickListener { AchievementNavigator.open(this, null) }
        menuItemBadge = menu.findItem(R.id.menu_badge)
        menuItemBadge?.isVisible = currentTab == 0
        // badgeCount is set from the action view before updateBadge runs, because updateBadge
        // returns early while it is null.
        menuItemBadge?.actionView?.let { actionView ->
            badgeCount = actionView.findViewById(R.id.txt_badge)
            updateBadge()
            actionView.onClick { DayStreakActivity.start(this, 0, null) }
        }
        return true
    }

    override fun onDestroy() {
        SessionFlags.setIndexOpened(false)
        super.onDestroy()
        // Cancelling the channels ends any coroutine still waiting in awaitBooleanEvent or
        // awaitPermissionResult.
        booleanChannel.cancel()
        actionChannel.cancel()
        EventBus.getDefault().unregister(this)
        idleHandler?.let {
            Looper.myQueue().removeIdleHandler(it)
            idleHandler = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // On tab 0, back either shows the quit ad, whose close callback calls exitApp, or calls
        // exitApp at once when the ad is disabled, missing or fails to show. Both paths still pass
        // the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentTab == 0) {
            if (AdHelper.isQuitAdEnabled(this) && tryShowQuitAd()) {
                return super.onKeyDown(keyCode, event)
            }
            exitApp()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies extras from an intent delivered to this running instance; getIntent() keeps the
     * original, because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Delivered on the main thread by EventBus; only type 3 is handled, and it switches to tab 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanClickEvent(event: PlanClickEvent) {
        when (event.type) {
            3 -> selectTab(1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 200 is the request code used by awaitNotificationDialog's permission request.
        when (requestCode) {
            200 -> {
                // An empty result (the request was interrupted) or a non-zero first entry counts
                // as denied. A denial that is no longer eligible for a rationale is reported as
                // PermanentlyDenied, and any other denial as Denied.
                val action = if (grantResults.isEmpty() || grantResults[0] != 0) {
                    val needsRationale = !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        StringDecoder.a("", "")
                    )
                    if (needsRationale) PermissionResult.PermanentlyDenied else PermissionResult.Denied
                } else {
                    PermissionResult.Granted
                }
                // Sent from a coroutine because the rendezvous send suspends until
                // handlerPermissionResult takes the value; nothing is sent once isAlive() is
                // false.
                lifecycleScope.launch {
                    if (isAlive()) {
                        actionChannel.send(action)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows a full-screen ad queued while the activity was away.
        if (FullAdManager.getInstance().hasPending()) {
            FullAdManager.getInstance().showPending(this)
        }
        // Re-runs the dialog chain without its fresh-launch tail, and only while tab 0 is showing.
        if (DialogTrigger.shouldRecheck() && currentTab == 0) {
            showDialog(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored in onCreate so the same tab is selected after recreation.
        outState.putInt(STATE_POSITION, currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun bindViews() {
        layoutTab0 = findViewById(R.id.tab_workouts)
        iconTab0 = findViewById(R.id.tab_workouts_icon)
        labelTab0 = findViewById(R.id.tab_workouts_label)
        layoutTab1 = findViewById(R.id.tab_plans)
        iconTab1 = findViewById(R.id.tab_plans_icon)
        labelTab1 = findViewById(R.id.tab_plans_label)
        layoutTab2 = findViewById(R.id.tab_progress)
        iconTab2 = findViewById(R.id.tab_progress_seat)
        labelTab2 = findViewById(R.id.tab_progress_label)
        layoutTab3 = findViewById(R.id.tab_reminders)
        iconTab3 = findViewById(R.id.tab_reminders_icon)
        labelTab3 = findViewById(R.id.tab_reminders_label)

        // When arriving from another tab, the dialog chain is started before selectTab changes
        // currentTab; a tap on tab 0 while already on it only reselects it.
        layoutTab0?.onClick {
            if (currentTab != 0) {
                showDialog(false)
            }
            selectTab(0)
        }
        layoutTab1?.onClick { selectTab(1) }
        layoutTab2?.onClick { selectTab(2) }
        layoutTab3?.onClick { selectTab(3) }
    }

    override fun getLayoutId(): Int {
        // Makes the status bar transparent before returning the layout id.
        setStatusBarTransparent(this)
        return R.layout.lw_activy_index
    }

    override fun getTitleText(): String = StringDecoder.a("", "")

    private suspend fun awaitPermissionResult() = actionChannel.receive()

    /**
     * The same callback is passed for both outcomes of reminder scheduling, so either one resumes
     * the caller; resumeIfActive ignores a second call.
     */
    private suspend fun awaitReminderSetup() = suspendCancellableCoroutine<Unit> { continuation ->
        val onDone: () -> Unit = { resumeIfActive(continuation, Unit) }
        ReminderHelper.scheduleReminders(this, onDone, onDone)
    }

    /**
     * Resumes at once when the guide is not due, otherwise when the dialog is dismissed.
     */
    private suspend fun awaitGuideDialog() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!GuideDialog.shouldShow()) {
            resumeIfActive(continuation, Unit)
        } else {
            val dialog = GuideDialog(this)
            dialog.setOnDismissListener { resumeIfActive(continuation, Unit) }
            dialog.display()
        }
    }

    /**
     * Same pattern as awaitGuideDialog, for the tip dialog.
     */
    private suspend fun awaitTipDialog() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!TipDialog.shouldShow(this)) {
            resumeIfActive(continuation, Unit)
        } else {
            val dialog = TipDialog(this)
            dialog.setOnDismissListener { resumeIfActive(continuation, Unit) }
            dialog.display()
        }
    }

    /**
     * Returns true only after the start tips were shown and their callback fired. That needs a new
     * install, canShowTips and the stored flag still false; this method does not set the flag.
     */
    private suspend fun awaitStartTips() = suspendCancellableCoroutine<Boolean> { continuation ->
        val shown = SpHelper.getBoolean(this, StringDecoder.a("", ""), false)
        if (LaunchState.isNewInstall(this) && canShowTips && !shown) {
            DialogHelper.showStartTips(this) { resumeIfActive(continuation, true) }
        } else {
            resumeIfActive(continuation, false)
        }
    }

    /**
     * Returns false when the dialog was last shown on the same day (daysBetween gives 0) or when
     * the show count is not 0. It returns true only after a DailyDialog has been dismissed, which
     * makes the caller wait for the activity to be resumed before the next step.
     */
    private suspend fun awaitDailyDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        val lastShownTime = AppPrefs.lastDailyDialogTime()
        if (DateHelper.daysBetween(System.currentTimeMillis(), lastShownTime) == 0) {
            resumeIfActive(continuation, false)
        } else if (DailyState.getShowCount(this) == 0) {
            Logger.tag(LOG_TAG).info(StringDecoder.a("", ""))
            val dialog = DailyDialog(this)
            dialog.setOnDismissListener { resumeIfActive(continuation, true) }
            dialog.display()
        } else {
            resumeIfActive(continuation, false)
        }
    }

    /**
     * Returns false without a dialog when notifications are already enabled, or when flowState is
     * not 4 and the session flag or stored preference rules out asking. For example, flowState 4
     * with the preference false still shows the dialog.
     */
    private suspend fun awaitNotificationDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            resumeIfActive(continuation, false)
        } else {
            val shouldAsk = !SessionFlags.isNotificationChecked() && AppPrefs.shouldAskNotification()
            if (flowState != 4 && !shouldAsk) {
                resumeIfActive(continuation, false)
            } else {
                Logger.tag(LOG_TAG).info(StringDecoder.a("", ""))
                // The preference is cleared before showing, so later runs only ask again when
                // flowState is 4.
                AppPrefs.setShouldAskNotification(false)
                NotificationDialog(this, flowState, object : NotificationDialog.Listener {
                    override fun onClose() {
                        // Closing resumes with false, so showDialog skips handlerPermissionResult.
                        resumeIfActive(continuation, false)
                    }

                    // Both branches resume with true, so showDialog goes on to wait on
                    // actionChannel in handlerPermissionResult.
                    override fun onResult(requestPermission: Boolean) {
                        if (requestPermission) {
                            // The system permission prompt is requested only once the activity is
                            // resumed, using request code 200, which onRequestPermissionsResult
                            // matches.
                            lifecycleScope.launchWhenResumed {
                                ActivityCompat.requestPermissions(
                                    this@LWIndexActivity,
                                    arrayOf(StringDecoder.a("", "")),
                                    200
                                )
                                resumeIfActive(continuation, true)
                            }
                        } else {
                            resumeIfActive(continuation, true)
                        }
                    }
                }).show()
                // Set after show() so this dialog does not use the value 4 again within this
                // activity.
                flowState = -1
            }
        }
    }

    /**
     * The first callback resumes with the dialog's boolean, and the second resumes with false; a
     * true result makes showDialog read the update-check value next.
     */
    private suspend fun awaitGpUpdateResult() = suspendCancellableCoroutine<Boolean> { continuation ->
        GpUpdateDialog(this, { update: Boolean ->
            Logger.tag(StringDecoder.a("", "")).info("" + update)
            resumeIfActive(continuation, update)
        }, {
            Logger.tag(StringDecoder.a("", "")).info(StringDecoder.a("", ""))
            resumeIfActive(continuation, false)
        }).showIfNeeded()
        // Marks the dialog as shown once showIfNeeded has been called, whether or not it appeared.
        GpUpdateDialog.shown = true
    }

    private suspend fun awaitPermissionGrant() = suspendCancellableCoroutine<Boolean> { continuation ->
        PermissionGuide.setOnResultListener { _: Int -> resumeIfActive(continuation, true) }
        if (!PermissionGuide.shouldShow()) {
            resumeIfActive(continuation, false)
        } else {
            Logger.tag(LOG_TAG).info(StringDecoder.a("", ""))
            PermissionGuide.show(this)
            // When show leaves nothing on screen, the caller gets false at once instead of waiting
            // for the listener.
            if (!PermissionGuide.isShowing()) {
                resumeIfActive(continuation, false)
            }
        }
    }

    /**
     * Guards every resume in this class. It skips continuations that were already resumed or
     * cancelled, so a callback firing twice cannot resume twice. It also skips when isAlive() is
     * false, leaving the coroutine suspended until lifecycleScope cancels it.
     */
    private fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive && isAlive()) {
            continuation.resume(value)
        }
    }

    private fun maybeShowTts() {
        if (!ttsEnabled) {
            return
        }
        TtsGuide.check(this)
    }

    /**
     * Consumes the value sent by onRequestPermissionsResult and bails out on Granted or
     * PermanentlyDenied if the activity is finishing. Granted logs an event and schedules
     * reminders. PermanentlyDenied opens the notification settings, then suspends until the
     * activity is resumed again, which happens on return from settings, and schedules reminders
     * only if notifications are now enabled. Denied does nothing.
     */
    private suspend fun handlerPermissionResult() {
        when (awaitPermissionResult()) {
            is PermissionResult.Granted -> {
                if (isFinishing) {
                    return
                }
                logEvent(StringDecoder.a("", ""), arrayOf())
                awaitReminderSetup()
            }
            is PermissionResult.PermanentlyDenied -> {
                if (isFinishing) {
                    return
                }
                NotificationSettings.open(this)
                // The short delay lets the settings screen take over before withResumed starts
                // waiting for this activity's return.
                delay(200L)
                withResumed { true }
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    awaitReminderSetup()
                }
            }
            is PermissionResult.Denied -> {}
        }
    }

    /**
     * A true update-check value sets flowState to 4, which makes the following notification step
     * show its dialog; false resets it to 1.
     */
    private suspend fun handlerUpdateGpResult() {
        if (awaitBooleanEvent()) {
            Logger.tag(LOG_TAG).info(StringDecoder.a("", ""))
            flowState = 4
            return
        }

        Logger.tag(LOG_TAG).info(StringDecoder.a("", ""))
        flowState = 1
    }

    private fun initUpdateCheck() {
        // Built with a fixed version code and the current locale; a thrown error is only logged,
        // so onInitData carries on with the launch intent.
        val config = UpdateChecker.Config()
        config.url = StringDecoder.a("", "")
        config.language = LocaleHelper.getLanguage(this)
        config.debug = AdHelper.debugMode
        config.versionCode = 61
        try {
            UpdateChecker.check(this, config)
        } catch (e: Throwable) {
            Log.e(Diagnostics.tag(), StringDecoder.a("", ""), e)
        }
    }

    private fun registerActivityCallbacks() {
        // Registered with the application context. Workouts started from the exit page are
        // launched from this activity, not from the activity passed to the callback.
        ExitPageManager.getInstance().init(
            applicationContext,
            object : ExitPageManager.Callback {
                override fun onStartWorkout(activity: Activity?) {
                    activity ?: return
                    // Marks type 4 before opening its intro screen, passing 4 as the extra.
                    TypeHelper.setTypeState(activity, 4, true)
                    val intent = Intent(activity, TypeIntroActivity::class.java)
                    intent.putExtra(StringDecoder.a("", ""), 4)
                    this@LWIndexActivity.startActivity(intent)
                }

                override fun onLoadAd(activity: Activity?, container: LinearLayout?) {
                    // Purchased users get no exit-page ad; otherwise the loader is created once,
                    // and each loaded ad view replaces the container's contents.
                    if (PurchaseHelper.isPurchased()) {
                        return
                    }
                    activity ?: return
                    if (promoDialog == null) {
                        val promoConfig = AdRequestList(object : AdRequestList.Listener {
                            override fun onAdLoaded(adView: View) {
                                container?.removeAllViews()
                                container?.addView(adView)
                            }
                        })
                        promoDialog = NativeAdLoader()
                        promoDialog?.load(activity, AdHelper.bannerConfig(activity, promoConfig))
                    }
                }

                override fun onDestroyAd(activity: Activity?) {
                    // Destroying and nulling the loader lets the next onLoadAd create a fresh one.
                    if (promoDialog == null || activity == null) {
                        return
                    }
                    promoDialog?.destroy(activity)
                    promoDialog = null
                }

                override fun onResumeAd(activity: Activity) {
                    promoDialog?.resume()
                }
            }
        )
    }

    /**
     * Resets session flags, releases both interstitial types, the quit ad, TTS and the cache, then
     * finishes. It is reached from back on tab 0 directly or from the quit ad's close callback.
     */
    private fun exitApp() {
        SessionFlags.setFromSplash(false)
        SessionFlags.setIndexOpened(false)
        SessionFlags.setWorkoutStarted(false)
        QuitAdManager.getInstance().destroy(this)
        NewUserInterstitialAd.getInstance().destroy(this)
        NewUserInterstitialAd.getInstance().setListener(null)
        if (InterstitialAd.getInstance().loaded) {
            InterstitialAd.getInstance().destroy(this)
        }
        TtsSetup.getInstance().release(applicationContext)
        CacheHelper.clear()
        finish()
    }

    /**
     * A null intent is ignored. canShowTips is reset from every intent, a boolean extra routes to
     * handleWorkoutIntent, and another extra queues the exit-exercise dialog chain.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        canShowTips = intent.getBooleanExtra(EXTRA_SHOW_ENTRY, true)
        val openDayStreak = intent.getBooleanExtra(StringDecoder.a("", ""), false)
        Logger.tag(StringDecoder.a("", "")).debug("" + openDayStreak)
        if (openDayStreak) {
            handleWorkoutIntent(intent)
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_EXIT_DIALOG, false)) {
            showExitExerciseDialog()
        }
    }

    private fun handleWorkoutIntent(intent: Intent) {
        SessionFlags.setFromNotification(true)
        val workoutMeta = PlanProgress(this)
        workoutMeta.load()
        // A saved day outside 0 to 59 falls back to 0; for example, 75 becomes 0 and 12 stays 12.
        val lastCompletedWorkout = workoutMeta.currentDay().takeIf { it >= 0 && it < 60 } ?: 0

        val workoutPreBuildInfo = WorkoutInfo().apply {
            updateDay(lastCompletedWorkout)
            updateType(workoutMeta.currentType())
            updateWorkoutId(PlanIds.workoutId(typeId()))
        }

        SessionFlags.setSplashShown(false)
        val from = intent.getStringExtra(StringDecoder.a("", "")) ?: ""

        Logger.tag(StringDecoder.a("", "")).debug("" + from)
        // One source value starts the workout directly with prepared action data; any other
        // source, including a missing extra, opens the action intro screen instead.
        if (from == StringDecoder.a("", "")) {
            val workoutVo =
                WorkoutRepository.getWorkout(workoutPreBuildInfo.workoutId(), workoutPreBuildInfo.dayIndex().toInt())
            val actionMetaMap =
                ActionDataHelper.getActionMap(workoutPreBuildInfo.workoutId())
            WorkoutEvents.prepare(this, workoutVo, actionMetaMap)

            val repository = ResourceDownloader
            // The resource download starts only when the downloader is enabled, a workout was
            // found and its d() check is false.
            if (repository.isEnabled() && workoutVo != null && !workoutVo.d()) {
                repository.start()
            }

            startWorkout(workoutPreBuildInfo, workoutVo)
        } else {
            LWActionIntroActivity.start(
                this,
                workoutPreBuildInfo,
                false
            )
        }
    }

    private fun startWorkout(
        preBuildInfo: WorkoutInfo,
        workoutVo: WorkoutVo?
    ) {
        // dayIndex is zero-based; adding 1 reports the human day, so index 4 is logged as 5.
        val day = preBuildInfo.dayIndex() + 1L
        val daySubmit = day.toString()
        val reportMsg = WorkoutEvents.typeName(preBuildInfo.typeId())
        EventLogger.log(this, StringDecoder.a("", ""), reportMsg + "" + daySubmit + "" + Build.VERSION.SDK_INT.toString())
        // Flags are set before LWDoActionActivity starts so that screen sees a launch from the
        // index screen that is not a restored session.
        WorkoutState.setFromIndex(this, true)
        WorkoutSession.setRestoring(false)
        LWDoActionActivity.start(this, preBuildInfo, workoutVo)
    }

    /**
     * resetTabState must run before currentTab is updated because it compares the old tab with the
     * new one. invalidateOptionsMenu makes onCreateOptionsMenu reapply the tab-0-only items.
     */
    fun selectTab(position: Int) {
        resetTabState(position)
        currentTab = position
        showFragment(selectedFragment(position))
        updateTabSelection(position)
        invalidateOptionsMenu()
        logTabSelection(position)
    }

    /**
     * Public entry that restyles the toolbar as well as the tab highlight, which selectTab does
     * not do.
     */
    fun updateTab(position: Int) {
        setUpToolbar(position)
        updateTabSelection(position)
    }

    private fun updateTabSelection(position: Int) {
        val selectedColor = ContextCompat.getColor(this, R.color.light_primary)
        val unselectedColor = ContextCompat.getColor(this, R.color.detail_txtcolor)

        // The third Triple value is compared with position, and the loop index picks the matching
        // pair from selectedIcons, so both lists must keep the same order. A position outside 0 to
        // 3 leaves every tab unselected.
        val tabs = listOf(
            Triple(iconTab0, labelTab0, 0),
            Triple(iconTab1, labelTab1, 1),
            Triple(iconTab2, labelTab2, 2),
            Triple(iconTab3, labelTab3, 3)
        )

        val selectedIcons = listOf(
            R.drawable.lw_selected_workout to R.drawable.ic_workout_unselect,
            R.drawable.lw_selected_plan to R.drawable.ic_plan_unselect,
            R.drawable.lw_selected_progress to R.drawable.ic_progress_unselect,
            R.drawable.lw_selected_reminders to R.drawable.ic_reminders_unselect
        )

        tabs.forEachIndexed { tabIndex, (icon, label, index) ->
            val isSelected = position == index
            icon?.setImageResource(
                if (isSelected) selectedIcons[tabIndex].first else selectedIcons[tabIndex].second
            )
            label?.setTextColor(if (isSelected) selectedColor else unselectedColor)
        }
    }

    private fun resetTabState(position: Int) {
        // No ad when no tab was set yet or the same tab is chosen again; for example, moving from
        // 1 to 1 or from -1 to 0 does nothing here.
        if (currentTab != -1 && currentTab != position) {
            InterstitialAd.scene = 2

            if (RemoteSwitch.isAdOn() || AdPrefs.isInterstitialEnabled()) {
                var targetSet = false
                // New users get the new-user interstitial and others the regular one; after each
                // show attempt the next ad is loaded.
                if (SessionFlags.isNewUser()) {
                    targetSet = NewUserInterstitialAd.getInstance().show(this)
                    NewUserInterstitialAd.getInstance().load(this, null)
                } else {
                    targetSet = InterstitialAd.getInstance().show(this)
                    InterstitialAd.getInstance().load(this, null)
                }
                // Falls back to the full-screen ad only when no interstitial was shown.
                if (!targetSet && FullAdManager.getInstance().canShow(this)) {
                    FullAdManager.getInstance().setListener(null)
                    FullAdManager.getInstance().show(this, StringDecoder.a("", ""), null)
                }
            }
        }
    }

    private fun logTabSelection(position: Int) {
        // Each tab logs an event and a tab-specific analytics call; other positions log nothing.
        when (position) {
            0 -> {
                EventLogger.log(this, StringDecoder.a("", ""), "")
                TabAnalytics.logWorkoutsTab(this)
            }
            1 -> {
                EventLogger.log(this, StringDecoder.a("", ""), "")
                TabAnalytics.logPlansTab(this)
            }
            2 -> {
                EventLogger.log(this, StringDecoder.a("", ""), "")
                TabAnalytics.logProgressTab(this)
            }
            3 -> {
                EventLogger.log(this, StringDecoder.a("", ""), "")
                TabAnalytics.logRemindersTab(this)
            }
        }
    }

    private fun showExitExerciseDialog() {
        // Waits for the guide and tip dialogs in turn, then shows the exit-exercise dialog once,
        // clearing the pending flag before showing it.
        lifecycleScope.launch {
            awaitGuideDialog()
            awaitTipDialog()
            val config = AppPrefs
            if (config.isExitDialogPending()) {
                config.setExitDialogPending(false)
                DialogHelper.showExitExercise(this@LWIndexActivity)
            }
        }
    }

    /**
     * True only for users who are not new and have not purchased; it gates both quit-ad preloading
     * and quit-ad display.
     */
    private fun shouldShowConsent(): Boolean {
        return !SessionFlags.isNewUser() && !PurchaseHelper.hasPurchased(this)
    }

    /**
     * Logs an attempt, and a miss when no ad is loaded; false tells onKeyDown to call exitApp
     * immediately.
     */
    private fun tryShowQuitAd(): Boolean {
        if (!shouldShowConsent()) {
            return false
        }
        EventLogger.log(this, StringDecoder.a("", ""), StringDecoder.a("", ""))
        if (!QuitAdManager.getInstance().isLoaded(this)) {
            EventLogger.log(this, StringDecoder.a("", ""), StringDecoder.a("", ""))
            return false
        }
        return showQuitAd()
    }

    private fun showQuitAd(): Boolean {
        // true means show() did not throw; exitApp then runs from the ad's close callback instead
        // of from onKeyDown.
        var shown = false
        try {
            QuitAdManager.getInstance().show(this) { exitApp() }
            shown = true
        } catch (e: Throwable) {
            Log.e(Diagnostics.tag(), StringDecoder.a("", ""), e)
        }
        return shown
    }

    // Runs the start-up dialogs one after another.
    private fun showDialog(exitAfterShow: Boolean) {
        // The empty handler swallows any exception from the chain so a failing step ends the chain
        // instead of crashing the app.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        lifecycleScope.launch(exceptionHandler) {
            // Each step checks isAlive() first and runs only after the previous one has finished,
            // because each await suspends until its dialog resumes it.
            if (isAlive() && awaitPermissionGrant()) {
                // After a dialog, the short delay and withResumed wait until the activity is
                // resumed again before the next dialog starts.
                delay(200L)
                withResumed { true }
            }
            // Must run before the notification step, because handlerUpdateGpResult sets the
            // flowState that awaitNotificationDialog reads.
            if (isAlive() && awaitGpUpdateResult()) {
                handlerUpdateGpResult()
            }
            if (isAlive() && awaitNotificationDialog()) {
                handlerPermissionResult()
            }
            if (isAlive() && awaitDailyDialog()) {
                delay(200L)
                withResumed { true }
            }

            // Re-runs from onResume or the tab 0 click stop here, so start tips and TTS setup
            // happen only on a fresh launch.
            if (!exitAfterShow) {
                return@launch
            }

            if (!isFinishing && awaitStartTips()) {
                delay(200L)
                withResumed { true }
            }

            if (isAlive()) {
                // Initialises the TTS engine and runs the one-time voice-data check, whose result
                // comes back through onActivityResult; the guide then appears only if ttsEnabled.
                val helper = com.zj.lib.tts.TtsCheckHelper.getInstance(this@LWIndexActivity)
                helper.initEngine(this@LWIndexActivity)

                com.zj.lib.tts.TtsCheckHelper.getInstance(this@LWIndexActivity).checkVoiceDataOnce(this@LWIndexActivity)
                maybeShowTts()
            }
        }
    }

    private fun updateBadge() {
        // A missing streak counts as 0. The badge is hidden for 0 or less, shows the number from 1
        // to 999, and shows a fixed label above that; for example, 1000 uses the label.
        val streak = StreakRepository.current()?.count() ?: 0
        val label = badgeCount ?: return
        when {
            streak <= 0 -> label.visibility = View.GONE
            streak <= 999 -> {
                label.visibility = View.VISIBLE
                label.text = streak.toString()
            }
            else -> {
                label.visibility = View.VISIBLE
                label.text = StringDecoder.a("", "")
            }
        }
    }

    /**
     * Keys are produced by StringDecoder at class load. Other screens can read the three public
     * extras, and EXTRA_SHOW_ENTRY is mutable.
     */
    companion object {
        private val LOG_TAG = StringDecoder.a("", "")
        private val STATE_POSITION = StringDecoder.a("", "")

        @JvmField
        val EXTRA_START_POSITION = StringDecoder.a("", "")

        @JvmField
        val EXTRA_SHOW_EXIT_DIALOG = StringDecoder.a("", "")

        @JvmField
        var EXTRA_SHOW_ENTRY = StringDecoder.a("", "")

        const val EXTRA_FLAG = "extra_flag"

        const val EXTRA_FIRST_OPEN = "extra_first_open"
    }
}

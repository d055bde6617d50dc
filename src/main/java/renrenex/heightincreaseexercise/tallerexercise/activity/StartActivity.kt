/*
 * Runs the splash screen: it sets up first-launch flags and sound defaults, loads either the
 * splash ad or the first-open ad, plays a logo animation and a 15-second progress bar, and then
 * leaves for the guide screen or the index screen. If an ad reports it is ready,
 * onProgressComplete fills the bar and navigateAfterSplash shows the ad. A successful show sets
 * showFullAd, and onResume then navigates once the activity comes back. A failed ad, or a bar that
 * runs out with no ad loaded, navigates at once. The flags navigated and adLoaded are shared by
 * these paths to decide which one leaves the page. A separate flow waits for resources to be ready
 * and then starts workouts, TTS, audio, sync and the language checks.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import account.AccountConfig
import account.AccountManager
import adconfig.AdSwitch
import adlistener.AdCallback
import admodel.AdHolder
import admodel.AdInfo
import ads.FirstOpenAdManager
import ads.SplashAdManager
import analytics.Analytics
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.AppConfig
import app.AppSession
import audio.AudioLoader
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.zj.lib.tts.TtsSetup
import common.ActivityHelper
import common.DebugConfig
import common.SpUtil
import core.AppContext
import crypto.MD5Util
import exercise.ExerciseData
import format.NumberFormatter
import renrenex.heightincreaseexercise.tallerexercise.R
import app.resource2.StringDecoder
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import renrenex.heightincreaseexercise.tallerexercise.databinding.SplashBinding
import install.InstallChecker
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import language.LanguageCodes
import language.LanguageManager
import language.LocaleWrapper
import loader.ResourceLoader
import logging.LogConfig
import reminder.ReminderHelper
import resource.ResourceStatus
import settings.SoundPrefs
import sound.SoundSettings
import sync.SyncHelper
import tips.SplashTextProvider
import utils.AppInitializer
import utils.EventLogger
import utils.LaunchTracker
import utils.MemoryUtil
import utils.PhoneChecker
import utils.RemoteConfig
import utils.StatusBarUtil
import voice.VoiceChecker
import voice.VoiceConfig
import voice.VoicePrefs
import workout.WorkoutLoader

class StartActivity : AppCompatActivity() {

    private val TAG = "StartActivity"
    private val binding by viewBinding(SplashBinding::bind)
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Set by either ad-ready callback. Once it is true, the end of the 15-second bar no longer
     * navigates, and leaving is handled by the ad path.
     */
    private var adLoaded: Boolean = false
    /**
     * Callers set this before calling goToNextPage. The handler message and onResume check it.
     * goToNextPage itself never sets it.
     */
    private var navigated: Boolean = false
    /**
     * True once an ad show reports success. It is saved under "hasShowFullAd" so that a recreated
     * activity skips setup in onCreate and leaves from onResume.
     */
    private var showFullAd: Boolean = false
    /**
     * Holds the last value from onWindowFocusChanged. checkSpecialPhone forces it to false.
     */
    private var windowFocused: Boolean = false
    private var progressFinished: Boolean = false
    /**
     * True only when PhoneChecker reports both a special brand and a special system. It turns on
     * the focus-gated path in specialPhoneToNextPage and navigateAfterSplash.
     */
    private var firstRun: Boolean = false
    /**
     * Passed to the index screen. It is set in checkLanguage when the stored voice language
     * differs from the current one and the activity was opened from a language change.
     */
    private var needCheckTts2: Boolean = false
    /**
     * Holds the delayed navigation coroutine. It is cancelled before a new one starts, so repeated
     * focus changes do not queue more than one navigation.
     */
    private var pendingJob: Job? = null

    /**
     * Intent extras are read lazily on first access and default to false or an empty string when
     * absent.
     */
    private val fromChangeLanguage: Boolean by lazy {
        intent.getBooleanExtra("FROM_CHANGE_LANGUAGE", false)
    }

    private val fromNewReminder: Boolean by lazy {
        intent.getBooleanExtra("from_new_reminder", false)
    }

    private val reminderType: String by lazy {
        intent.getStringExtra("reminder_type").orEmpty()
    }

    /**
     * Title and icon positions are recorded in startLogoAnimation before the animation offsets are
     * applied.
     */
    private var titleStartX = 0f
    private var titleStartY = 0f
    private var iconStartX = 0f
    private var iconStartY = 0f

    /**
     * Message 0 leads to the next page unless navigation has already happened. The same handler
     * also schedules the logo steps and the delayed ad load.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    if (navigated) return
                    goToNextPage()
                }
            }
        }
    }

    /**
     * Runs only when focus is held, the bar has finished and firstRun is set. It waits 2500 ms if
     * Build.MANUFACTURER matches the decoded name case-insensitively, otherwise 1000 ms, and
     * navigates only if focus is still held after the wait.
     */
    private fun specialPhoneToNextPage() {
        if (!windowFocused || !progressFinished || !firstRun) return

        pendingJob?.cancel()
        pendingJob = MainScope().launch {
            delay(if (StringDecoder.decode("", "").equals(Build.MANUFACTURER, true)) 2500L else 1000L)
            if (windowFocused) navigateAfterSplash()
        }
    }

    /**
     * Reads view sizes, so it is started through a 100 ms post on ivCover. The timeline runs as
     * follows. At 0 ms the title sits one height lower and slides up over 1500 ms. At 700 ms the
     * icon, placed one height higher, slides down. At 800 ms the line slides in from minus the
     * title width and the title fades in. At 1200 ms the cover and background scale to 105% over 3
     * s. At 1500 ms the icon and slogan fade in. For example, a title 60 px tall starts at y + 60
     * and moves by -60.
     */
    private fun startLogoAnimation() {
        val b = binding

        titleStartX = b.titleView.x
        titleStartY = b.titleView.y
        iconStartX = b.ivIcon.x
        iconStartY = b.ivIcon.y

        val logoStartOffset = b.titleView.width
        b.lineView.x = (-logoStartOffset).toFloat()

        val titleOffset = b.titleView.height
        b.titleView.y = titleStartY + titleOffset
        b.titleView.alpha = 0f
        b.titleView.visibility = View.VISIBLE
        b.titleView.animate()
            .translationYBy(-titleOffset.toFloat())
            .setDuration(1500L)
            .start()

        val heroOffset = b.ivIcon.height
        b.ivIcon.y = iconStartY - heroOffset
        b.ivIcon.alpha = 0f
        handler.postDelayed({
            b.ivIcon.visibility = View.VISIBLE
            b.ivIcon.animate().translationYBy(heroOffset.toFloat()).setDuration(1500L).start()
        }, 700L)

        handler.postDelayed({
            b.lineView.visibility = View.VISIBLE
            b.lineView.animate().translationX(0f).setDuration(500L).start()
            b.titleView.animate().alpha(1f).setDuration(1500L).start()
        }, 800L)

        // The page may already be leaving by 1500 ms, so the slogan is skipped while the activity
        // is finishing.
        handler.postDelayed({
            if (!isFinishing) {
                b.ivIcon.animate().alpha(1f).setDuration(1500L).start()
                b.tvSlogan.apply {
                    text = SplashTextProvider.getSplashText(this@StartActivity).content
                    visibility = View.VISIBLE
                    alpha = 0f
                    animate().alpha(1f).setDuration(1500L).start()
                }
            }
        }, 1500L)

        handler.postDelayed({
            b.ivCover.animate().scaleX(1.05f).scaleY(1.05f).setDuration(3000L).start()
            b.ivBg.animate().scaleX(1.05f).scaleY(1.05f).setDuration(3000L).start()
        }, 1200L)
    }

    /**
     * Removes the progress listeners before cancelling, so the end of the bar cannot start a
     * second navigation. It also clears both ad listeners. Users without the has_show_guide flag
     * go to the guide, and everyone else goes to the index. Start errors are only logged, and the
     * activity finishes in every case.
     */
    @Synchronized
    private fun goToNextPage() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        SplashAdManager.getInstance().setListener(null)
        FirstOpenAdManager.getInstance().setListener(null)

        try {
            if (!SpUtil.getBoolean(this, "has_show_guide", false)) {
                GuideActivity.start(this, true)
            } else {
                startActivity(createIndexIntent())
            }
        } catch (error: Throwable) {
            Log.e(LogConfig.getTag(), "", error)
        }

        finish()
    }

    /**
     * Skipped when TTS is disabled. Any earlier engine is released before a new start with the
     * current language index. TTS events are forwarded to Analytics.
     */
    private fun initTts() {
        if (!AppConfig.isTtsEnabled(this)) return
        try {
            TtsSetup.getInstance().release(AppContext.get())
            TtsSetup.getInstance().start(
                AppContext.get(),
                LanguageManager.getLanguageIndex(),
                SettingActivity::class.java
            ) { key, value -> Analytics.logEvent(AppContext.get(), key, value) }
        } catch (error: Throwable) {
            Log.e(LogConfig.getTag(), "", error)
        }
    }

    private fun checkSpecialPhone() {
        if (PhoneChecker.isSpecialBrand() && PhoneChecker.isSpecialSystem()) {
            windowFocused = false
            firstRun = true
        }
    }

    /**
     * Collects only true values from the ready flow while the activity is at least CREATED. Each
     * true value runs the setup in a fixed order: workouts, TTS, audio, sync, the loader context
     * with the wrapped locale, and finally the language check.
     */
    private fun checkResource() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ResourceStatus.readyFlow()
                    .map { it }
                    .filter { it }
                    .collectLatest {
                        if (!isFinishing && !isDestroyed) {
                            WorkoutLoader.load(AppContext.get())
                            initTts()
                            AudioLoader.init(AppContext.get())
                            syncUserData()
                            ResourceLoader.getInstance().setContext(LocaleWrapper.wrap(applicationContext))
                            checkLanguage()
                        }
                    }
            }
        }
    }

    /**
     * Compares the stored voice language with the current one. For example, a stored "en" with a
     * current "de" resets VoiceChecker. An empty stored value skips the reset. The voice check
     * runs here only when the activity was not opened from a language change, because in that case
     * needCheckTts2 passes it on to the index screen. The current code is stored last.
     */
    private fun checkLanguage() {
        VoiceConfig.init(this)
        ExerciseData.setLanguage(LanguageManager.getLanguageIndex())
        val currentLang = VoicePrefs.getLastLanguage()
        if (currentLang.isNotEmpty() && currentLang != LanguageCodes.getCode(LanguageManager.getLanguageIndex())) {
            needCheckTts2 = fromChangeLanguage
            VoiceChecker.reset()
        }
        if (!fromChangeLanguage && VoiceConfig.needCheck(this)) {
            VoiceChecker.check(this, null)
        }
        VoicePrefs.setLastLanguage(LanguageCodes.getCode(LanguageManager.getLanguageIndex()))
    }

    /**
     * Returns the MD5 of ANDROID_ID in upper case. onCreate uses it as the test device ID in debug
     * builds.
     */
    private fun getDeviceIdHash(context: Context): String {
        val id =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val md5Util = MD5Util()
        val res = md5Util.getMD5(id)
        return res.uppercase(Locale.ROOT)
    }

    /**
     * The locale is wrapped before super so that resources in this activity resolve in the chosen
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
        AppInitializer.attach(applicationContext)
    }

    fun getLayoutId(): Int = R.layout.splash

    /**
     * Forwards the TTS flag and the reminder extras so the index screen can act on a push open.
     */
    fun createIndexIntent(): Intent {
        return Intent(this, LWIndexActivity::class.java).apply {
            putExtra("NEED_CHECK_TTS2_IN_MAIN", needCheckTts2)
            putExtra("from_new_reminder", fromNewReminder)
            putExtra("reminder_type", reminderType)
        }
    }

    /**
     * Returns early when InstallChecker fails or when the low-memory dialog is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!InstallChecker.check(
                this,
                "https://play.google.com/store/apps/details?id=renrenex.heightincreaseexercise.tallerexercise"
            )
        ) return
        ActivityHelper.init(this)

        val warningDialogAlreadyShown = showWarningDialog()

        if (warningDialogAlreadyShown) return

        checkSpecialPhone()
        // Restores the ad flag. If the activity is recreated after an ad was shown, setup is
        // skipped and onResume performs the navigation.
        showFullAd = savedInstanceState?.getBoolean("hasShowFullAd", showFullAd) ?: showFullAd
        if (savedInstanceState != null && showFullAd) return

        EventLogger.log("splash_show", "")

        // On a first launch, voice is turned on by default. On later launches, first-launch status
        // means the guide has not been seen yet, and reminders are rescheduled.
        val adLang = SpUtil.isFirstLaunch(this)
        if (adLang) {
            AppSession.setFirstLaunch(true)
            VoicePrefs.setFirstLaunch(true)
            SoundPrefs.setFirstLaunch(true)
            initSoundSettings(true)
        } else {
            initSoundSettings(false)
            AppSession.setFirstLaunch(!SpUtil.getBoolean(this, "has_show_guide", false))
            ReminderHelper.scheduleReminders(this)
        }

        registerAdCallbacks()
        // The manager chosen here must match the one registerAdCallbacks gave the listener, and
        // both choices use the same AppSession flag.
        handler.postDelayed({
            if (!AppSession.isFirstLaunch()) {
                SplashAdManager.getInstance().load(this)
            } else {
                FirstOpenAdManager.getInstance().load(this)
            }
        }, 100L)

        // When no splash ad can be shown, the page navigates at once. The tracking, resource and
        // push steps below still run.
        if (SplashAdManager.getInstance().canShow(this)) {
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            } catch (error: Exception) {
                error.printStackTrace()
            } catch (error: Error) {
                error.printStackTrace()
            }
            setContentView(getLayoutId())
            startProgressAnimation()
        } else {
            navigated = true
            goToNextPage()
        }

        LaunchTracker.track(this)
        checkResource()
        handlePushClick()

        if (DebugConfig.isDebug) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf(getDeviceIdHash(this)))
                    .build()
            )
        }
    }

    /**
     * A change in focus may release the delayed navigation used on special phones.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocused = hasFocus
        specialPhoneToNextPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hasShowFullAd", showFullAd)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        showFullAd = savedInstanceState.getBoolean("hasShowFullAd", showFullAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    /**
     * Showing an ad pauses this activity. Coming back with showFullAd set navigates once and
     * clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (showFullAd && !navigated) {
            showFullAd = false
            navigated = true
            goToNextPage()
        }
    }

    /**
     * Picks a picture by age bracket: 5 gives splash_age_6, 10 gives splash_age_12, 14 gives
     * splash_age_16, and 20 gives adult. If no drawable is available, a plain color background is
     * set instead.
     */
    private fun setAgeBasedImage() {
        val age = SpUtil.getAge(this)
        val drawableRes = when {
            age <= 6 -> R.drawable.splash_age_6
            age <= 12 -> R.drawable.splash_age_12
            age <= 16 -> R.drawable.splash_age_16
            else -> R.drawable.splash_age_adult
        }

        val drawable: Drawable? = try {
            ContextCompat.getDrawable(this, drawableRes)
        } catch (error: Throwable) {
            Log.e(LogConfig.getTag(), "", error)
            null
        }

        if (drawable == null) {
            binding.ivBg.setBackgroundResource(R.color.splash_bg)
        } else {
            binding.ivBg.setImageDrawable(drawable)
        }
    }

    /**
     * Resets the ad load count, hides the system bars and starts a 15-second bar from 0 to 100.
     * The bar is the timeout: reaching its natural end with no ad loaded navigates. A cancel from
     * onProgressComplete removes the listener first, so it does not trigger this end handler.
     */
    private fun startProgressAnimation() {
        SplashAdManager.loadCount = 0
        hideSystemUi()
        setAgeBasedImage()

        binding.ivCover.postDelayed({ startLogoAnimation() }, 100)

        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        animator.duration = 15_000
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (!adLoaded) {
                    navigated = true
                    goToNextPage()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
        progressAnimator = animator
    }

    /**
     * Called when an ad is ready. It stops the timeout bar, then shows the ad at once if the bar
     * already reads 100. Otherwise it fills the remaining progress in 1 s before showing the ad.
     * For example, a bar at 40 runs from 40 to 100 over 1000 ms.
     */
    private fun onProgressComplete() {
        progressFinished = true
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()

        when {
            progressAnimator is ValueAnimator && (progressAnimator as ValueAnimator).animatedValue == 100 -> {
                navigateAfterSplash()
            }
            else -> {

            val animator = ObjectAnimator.ofInt(
                binding.progressBar,
                "progress",
                binding.progressBar.progress,
                100
            )
            animator.duration = 1000
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    navigateAfterSplash()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            animator.start()
            progressAnimator = animator
            }
        }
    }

    private fun navigateAfterSplash() {
        // On special phones the page is left only once the window has focus
        if (firstRun && !windowFocused && progressFinished) return

        // When both the local ad switch and the remote splash flag are off, the ad is skipped and
        // the page navigates at once.
        if (!AdSwitch.isAdEnabled() && !RemoteConfig.isSplashAdOn()) {
            navigated = true
            goToNextPage()
            return
        }

        // The first-open manager is used on first launch and the splash manager otherwise. On
        // success, navigation waits for onResume. On failure, it happens now.
        if (AppSession.isFirstLaunch()) {
            FirstOpenAdManager.getInstance().show(this) { success ->
                handleAdResult(success)
            }
        } else {
            SplashAdManager.getInstance().show(this) { success ->
                if (success) {
                    showFullAd = true
                } else {
                    navigated = true
                    goToNextPage()
                }
            }
        }
    }

    /**
     * Same outcome as the splash-ad branch, used for the first-open ad.
     */
    private fun handleAdResult(success: Boolean) {
        if (success) {
            showFullAd = true
        } else {
            navigated = true
            goToNextPage()
        }
    }

    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Either ready callback completes the progress, and a failure navigates at once. Only the
     * manager selected by the first-launch flag gets the listener.
     */
    private fun registerAdCallbacks() {
        val listener = object : AdCallback() {
            override fun onAdReady(ad: AdHolder?) {
                adLoaded = true
                onProgressComplete()
            }

            override fun onAdLoaded(context: Context?, info: AdInfo) {
                adLoaded = true
                onProgressComplete()
            }

            override fun onAdClicked(context: Context?, info: AdInfo) {
            }

            override fun onAdFailed(context: Context?) {
                navigated = true
                goToNextPage()
            }
        }

        if (!AppSession.isFirstLaunch()) {
            SplashAdManager.getInstance().setListener(listener)
        } else {
            FirstOpenAdManager.getInstance().setListener(listener)
        }
    }

    /**
     * Sync runs only when it is enabled and the account status equals 1. Errors are logged and do
     * not stop the splash.
     */
    private fun syncUserData() {
        try {
            if (AccountConfig.isSyncEnabled() && AccountManager.getInstance().status == 1) {
                SyncHelper.sync(this, true)
            }
        } catch (error: Throwable) {
            Log.e(LogConfig.getTag(), "", error)
        }
    }

    /**
     * Runs only once across launches because of the stored initialized flag. It sets volume to 0.2
     * and turns voice on only for a first launch.
     */
    private fun initSoundSettings(firstLaunch: Boolean) {
        if (!SoundPrefs.isInitialized()) {
            SoundSettings.setVolume(0.2f)
            SoundSettings.setVoiceEnabled(firstLaunch)
            SoundPrefs.setInitialized(true)
        }
    }

    /**
     * Returns true when the dialog is shown, which makes onCreate stop. The dialog appears only
     * when available memory is at most POP_WARNING_RAM_SIZE. It cannot be cancelled, and its
     * button finishes the activity. An exception returns false, so normal startup continues.
     */
    private fun showWarningDialog(): Boolean {
        val manufacturerAndModel = MemoryUtil.getAvailableMemory()

        if (manufacturerAndModel > POP_WARNING_RAM_SIZE) {
            return false
        }

        return try {
            setContentView(getLayoutId())
            StatusBarUtil.setLightMode(this, false)

            AlertDialog.Builder(this)
                .setMessage(getString(R.string.low_memory_tip, NumberFormatter.format(manufacturerAndModel, 2)))
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()

            true
        } catch (e1: Exception) {
            false
        }
    }

    /**
     * A missing reminder_text_id gives -1, so only opens from a reminder with a positive text ID
     * are counted as push clicks.
     */
    private fun handlePushClick() {
        val reminderTextId = intent.getIntExtra("reminder_text_id", -1)
        if (fromNewReminder && reminderTextId > 0) {
            AppSession.setOpenFromPush(true)
            EventLogger.log("push_click", ReminderHelper.getEventTag(reminderType), reminderTextId.toString())
        }
        sendAgeEventOnce()
    }

    /**
     * Logs the age once, after the guide has been seen. The stored flag stops it from being sent
     * again on later launches.
     */
    private fun sendAgeEventOnce() {
        if (SpUtil.getBoolean(this, "has_show_guide", false) &&
            !SpUtil.getBoolean(this, "has_send_age_event", false)
        ) {
            Analytics.logEvent(this, "当前用户年龄", SpUtil.getAge(this).toString())
            SpUtil.putBoolean(this, "has_send_age_event", true)
        }
    }

    companion object {
        /**
         * Compared with MemoryUtil.getAvailableMemory in showWarningDialog.
         */
        private const val POP_WARNING_RAM_SIZE = 10f
    }

}

/*
 * Sets up app-wide services in stages when the application starts. onCreate runs initEarlyServices
 * in every process, then stops unless the process name read from /proc matches the main package
 * name. In the main process it kills itself if UpdateBase.verify fails; otherwise it runs
 * initCoreServices and registers itself with ProcessLifecycleOwner. The first process-level
 * onStart then runs initHeavyResources once, guarded by the shared initialized flow. The in-app
 * locale lives in LanguageTags: restoreLanguage settles it at startup, getResources applies it to
 * every lookup, and onConfigurationChanged refreshes dependent modules when it changes.
 */
package app.main

import ads.AdManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.actions.ActionRegistry
import app.actions.api.ActionProvider
import app.ads.AdsModule
import app.ads.gate.AdGate
import app.ads.ids.AdForceShowPolicy
import app.ads.keys.AdKeyResolver
import app.ads.manager.AdLoaderHolder
import app.ads.manager.BannerAdAdapter
import app.ads.manager.InterstitialAdAdapter
import app.adsource.AdManagerHelper
import app.adsource.NativeAdSource
import app.analytics.Analytics2
import app.analytics.AnalyticsConfig
import app.analytics.ErrorReporter
import app.base.BaseApplication
import app.billing.ProductIds
import app.common.UpdateBase
import app.config.AppConstants
import app.core.AppSettings
import app.core.ContextAdapter
import app.core.ListenerHolder
import app.core.Tracker
import app.core.WorkoutHelperUtils
import app.debug.DebugSwitch
import app.explore.ExploreModule
import app.feature.FeatureConfig
import app.feature.FeatureProviders
import app.feature.event.FeatureEventListener
import app.fitness.AdLoader
import app.fitness.StateCache
import app.fitness.UserPrefs
import app.flags.FeatureFlags
import app.host.HostRegistry
import app.integration.IntegrationHandler
import app.integration.IntegrationProvider
import app.lifecycle.AppMonitor
import app.locale.LanguageTags
import app.locale.LocaleResources
import app.locale.LocaleWrapper
import logging.AnalyticsLogger
import app.login2.LoginModule
import app.login2.ModuleDependency
import app.media.MediaCenter
import app.music.HeightMusicRepository
import app.policy.PolicyConfig
import app.rating.AppUpgradeHelper
import app.record.EventRecorder
import app.registry.HandlerRegistry
import app.repository.RecipeRepository
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.session.ServiceManager
import app.settings.RateConfig
import app.speech.LocaleManager
import app.startup.StartupInitializer
import app.stats.ExerciseStats
import app.stats.StatsProvider
import app.sync.SyncManager
import app.sync.event.SyncListener
import app.ui2.AsyncUtils
import com.zaldadex.workout.recipe.RecipeEventListener
import com.zaldadex.workout.recipe.RecipeManager
import com.facebook.ads.AdSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.sdk.InMobiSdk
import com.liulishuo.okdownload.OkDownloadProvider
import com.zj.lib.tts.TtsInitializer
import com.zj.lib.tts.TtsManager
import com.zj.lib.tts.TtsSettings
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import reminder.ReminderUtils
import ui.actions.ActionDefaults
import unnamed.AppContext

/**
 * Acts both as the Application and as an observer of the whole process lifecycle, so its onStart
 * and the other callbacks fire on app-level foreground and background changes, not per activity.
 */
class MainApplication : BaseApplication(), DefaultLifecycleObserver {

    companion object {
        /**
         * Stays false until the first onStart has finished initHeavyResources. It is set only
         * after that call returns, so an exception thrown there leaves it false, and the next
         * onStart tries again.
         */
        private val initialized: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /**
         * Returns the same mutable flow rather than a read-only view, so callers can observe it
         * and can also write to it. Setting it to true before the first onStart would make
         * initHeavyResources be skipped.
         */
        val initializedState: MutableStateFlow<Boolean> get() = initialized

        private fun isAdsEnabled(context: Context): Boolean {
            // Reports ads as enabled only when AdLoader says so and AdGate does not block them for
            // this context. initSpeechEngine passes this function to LocaleManager as its ad
            // checker.
            return AdLoader.isEnabled(context) && !AdGate.isAdBlockedFor(context)
        }

        private fun isDebugDisabled(): Boolean {
            // Always returns false. initEventLogging hands it to AnalyticsConfig as the skip
            // checker.
            return false
        }

        private fun logEvent(category: String, action: String, label: String) {
            // Joins the three parts with tabs into one debug line under the "EventSender" tag. For
            // example, ("workout", "start", "day1") logs "workout\tstart\tday1".
            AnalyticsLogger.tag("EventSender").debug("$category\t$action\t$label")
        }
    }

    init {
        // Runs when the object is constructed, before onCreate, so vector support from resources
        // is switched on before any resources are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun applyConsent() {
        try {
            // Maps the resolved value to the vibrate setting: 0 turns vibration on, 62 leaves the
            // stored setting untouched, and any other value turns it off. Any failure is logged
            // and swallowed so startup carries on.
            when (AdKeyResolver.resolve(this)) {
                0 -> AppSettings.setVibrate(true)
                62 -> Unit
                else -> AppSettings.setVibrate(false)
            }
        } catch (throwable: Throwable) {
            Log.e(AsyncUtils.getLogTag(), "", throwable)
        }
    }

    private fun enableAdDebugging(context: Context) {
        // Does nothing unless AdLoader.debugMode is set. When it is set, it enables the ad SDK
        // debugger, test mode and debug build flags, plus InMobi debug logging.
        if (!AdLoader.debugMode) return
        AdSettings.turnOnSDKDebugger(context)
        AdSettings.setTestMode(true)
        AdSettings.setDebugBuild(true)
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG)
    }

    private fun initAnalyticsAndAds() {
        enableAdDebugging(this)
        // enableAdDebugging has already run at this point, so it takes effect even when the
        // force-show policy returns early. Everything below, including the debug log tree, the
        // saved ad configs, event logging and action registration, happens only when
        // isForceShowAlways is false.
        if (AdForceShowPolicy.isForceShowAlways()) {
            return
        }

        DebugSwitch.setEnabled(true)
        AnalyticsLogger.plant(AnalyticsLogger.DebugTree())
        loadAdConfigs()
        initEventLogging()

        // Registers one ActionDefaults provider under a single key. linkedMapOf keeps the entries
        // in insertion order.
        ActionRegistry.register(
            this,
            linkedMapOf(
                "" to listOf<ActionProvider>(
                    ActionDefaults()
                )
            )
        )
    }

    override fun getResources(): Resources {
        // Each call pushes the current LanguageTags locale into the Resources it returns. This
        // makes strings read through the application follow the in-app language, not just the
        // system setting.
        val res = super.getResources()
        LocaleResources.update(res, LanguageTags.currentLocale())
        return res
    }

    private fun applyLanguage(locale: Locale) {
        try {
            // Initialises the recipe repository with the given locale first. When ads are blocked,
            // it sets mode 1 and creates no ad objects. Otherwise it builds an interstitial and a
            // banner and stores them in AdLoaderHolder; the ?. call skips the store when no holder
            // instance exists. The AdManager adapters are set in both cases.
            RecipeRepository.getInstance().init(applicationContext, locale)
            if (AdGate.isAdBlockedFor(this)) {
                RecipeRepository.getInstance().setMode(1)
            } else {
                AdLoaderHolder.getInstance()?.setInterstitialAd(NativeAdSource.getInstance().createInterstitialAd(this))
                AdLoaderHolder.getInstance()?.setBannerAd(AdManagerHelper.getInstance().createBannerAd(this, null))
            }
            AdManager.getInstance().setAds(BannerAdAdapter(), InterstitialAdAdapter())
            RecipeRepository.getInstance().setEnabled(true)
            // Hands over a LocaleWrapper-wrapped context so the repository resolves its resources
            // in the app's chosen language.
            RecipeRepository.getInstance().setContext(LocaleWrapper.wrap(applicationContext))
        } catch (throwable: Throwable) {
            Log.e(AsyncUtils.getLogTag(), "", throwable)
        }
    }

    private fun registerDeviceInfoProvider() {
        // Sends all ExerciseStats reads and writes through DeviceInfoProvider, which stores them
        // in UserPrefs.
        ExerciseStats.setProvider(DeviceInfoProvider())
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    private fun initModule() {
        WorkoutHelperUtils.initWorkoutResource(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        // ProcessLifecycleOwner calls onStart every time the app comes back to the foreground.
        // This flag limits the heavy initialisation to the first time.
        if (initialized.value) {
            return
        }
        initHeavyResources()
        initialized.value = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    private fun isMainProcess(): Boolean {
        // Only an exact match of the cmdline name counts as the main process. Secondary processes
        // fail this check, and so does a failed read, because readProcessName then returns "".
        return "renrenex.heightincreaseexercise.tallerexercise" == readProcessName()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val current = LanguageTags.currentLocale()
        // If the current language is not supported, it switches to the supported entry whose
        // language matches the default language code. If no entry matches, it falls back to the
        // system default. For example, an unsupported current language with a supported default of
        // "en" ends up on the "en" locale.
        if (LanguageTags.supportedLanguages().none { it.toLocale().language == current.language }) {
            LanguageTags.setCurrentLocale((LanguageTags.supportedLanguages().find { it.toLocale().language == LanguageTags.getDefaultLanguage().languageCode() })?.toLocale() ?: Locale.getDefault())
        }
        try {
            // Exceptions from LocaleWrapper are printed and ignored so that the locale comparison
            // below still runs.
            LocaleWrapper.onConfigurationChanged(this, newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dependent modules are refreshed only when LocaleManager still holds a different locale.
        // Updating LocaleManager inside this block means a later configuration change with the
        // same locale skips the whole refresh. StateCache is cleared with null, and then recipes,
        // Tracker and TTS are told about the new locale.
        if (LocaleManager.getInstance().getLocale() != LanguageTags.currentLocale()) {
            initExplore()
            LocaleManager.getInstance().setLocale(LanguageTags.currentLocale())
            StateCache.update(null)
            RecipeRepository.getInstance().updateLocale(this, LanguageTags.currentLocale())
            Tracker.refresh(this)
            TtsManager.getInstance().onLocaleChanged(this)
        }
    }

    private fun restoreLanguage() {
        try {
            // Performs a one-time migration. When the legacy "langage_index" key holds a value
            // other than -1 and the backup flag is unset, it applies that index and sets the flag
            // so the migration never repeats. Otherwise it makes sure the saved locale's language
            // is supported, switching to the default-language entry if it is not.
            if (!UserPrefs.getBoolean(this, "language_index_has_back_up", false)
                && UserPrefs.getInt(this, "langage_index", -1) != -1
            ) {
                LocaleWrapper.setLanguageIndex(this, UserPrefs.getInt(this, "langage_index", -1))
                UserPrefs.putBoolean(this, "language_index_has_back_up", true)
            } else {
                val locale = LocaleWrapper.getSavedLocale(this)
                if (LanguageTags.supportedLanguages().none { it.toLocale().language == locale.language }) {
                    LanguageTags.setCurrentLocale(LanguageTags.supportedLanguages().first { it.toLocale().language == LanguageTags.getDefaultLanguage().languageCode() }.toLocale())
                }
            }
            // Marks the language as ready only when the block above completed without throwing. A
            // caught failure leaves the ready flag unchanged.
            LanguageTags.setReady(true)
        } catch (throwable: Throwable) {
            Log.e(AsyncUtils.getLogTag(), "", throwable)
        }
    }

    private fun initThirdPartySdks() {
        // Both FeatureConfig and SyncManager run in debug mode whenever the force-show policy is
        // off. Their events go to Analytics2 and to EventRecorder as "domain | msg". Sync errors
        // go to ErrorReporter, and the recorder keeps only the message, which becomes the text
        // "null" when the throwable has none.
        HandlerRegistry.register(IntegrationHandler())
        FeatureConfig.setDebug(!AdForceShowPolicy.isForceShowAlways())
        FeatureConfig.setEventListener(object : FeatureEventListener {
            override fun onEvent(domain: String, msg: String) {
                Analytics2.sendEvent(this@MainApplication, domain, msg)
                EventRecorder.record("$domain | $msg")
            }
        })
        SyncManager.setDebug(!AdForceShowPolicy.isForceShowAlways())
        SyncManager.setListener(object : SyncListener {
            override fun onEvent(domain: String, msg: String) {
                Analytics2.sendEvent(this@MainApplication, domain, msg)
                EventRecorder.record("$domain | $msg")
            }

            override fun onError(throwable: Throwable) {
                ErrorReporter.report(this@MainApplication, throwable)
                EventRecorder.record("${throwable.message}")
            }
        })
        FeatureProviders.setProvider(IntegrationProvider.create())
        FeatureConfig.setConfigs(mapOf("" to RateConfig(90)))
    }

    private fun initTts() {
        // Reads the saved engine name from the "SevenMins-TTS" preferences. Any stored name other
        // than the empty default marks TtsSettings as configured, and only if it was not
        // configured already.
        val ttsEngine = getSharedPreferences("SevenMins-TTS", Context.MODE_PRIVATE).getString("tts_engine_name", "")
        if (ttsEngine != "" && !TtsSettings.isEngineConfigured()) {
            TtsSettings.setEngineConfigured(true)
        }
    }

    private fun readProcessName(): String {
        return try {
            // Reads the first line of /proc/<pid>/cmdline. If the file is empty, readLine returns
            // null, assigning it to the non-null String throws, and the catch returns "".
            val file = File("/proc/${Process.myPid()}/cmdline")
            val reader = BufferedReader(FileReader(file))
            val line: String = reader.readLine()
            // Trims characters up to and including the space from both ends.
            var end = line.length - 1
            var start = 0
            var leadingDone = false
            // The scan first moves start past leading characters <= ' ', then moves end back past
            // trailing ones. For example, "  abc" followed by two NUL characters gives start 2 and
            // end 4, so the result is "abc". An empty line skips the loop and yields "".
            while (start <= end) {
                val index = if (!leadingDone) start else end
                val isWhitespace = line[index] <= ' '
                if (!leadingDone) {
                    if (!isWhitespace) {
                        leadingDone = true
                    } else {
                        start++
                    }
                } else {
                    if (!isWhitespace) break
                    end--
                }
            }
            val name = line.subSequence(start, end + 1).toString()
            reader.close()
            name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun loadAdConfigs() {
        AnalyticsLogger.tag("ad_log").debug("设置debugAdOrder")
        // Copies the four saved ad config strings from UserPrefs into AdLoader. A missing key
        // leaves the corresponding config empty.
        AdLoader.cardAdsConfig = UserPrefs.getString(applicationContext, "CardAds Config", "")
        AdLoader.bannerAdsConfig = UserPrefs.getString(applicationContext, "BannerAds Config", "")
        AdLoader.fullAdsConfig = UserPrefs.getString(applicationContext, "FullAds Config", "")
        AdLoader.rewardAdsConfig = UserPrefs.getString(applicationContext, "RewardAds Config", "")
    }

    private fun initEventLogging() {
        AnalyticsConfig.setSkipChecker { isDebugDisabled() }
        // Routes every Analytics2 event through logEvent, so each event also appears as a
        // tab-separated debug line.
        Analytics2.eventLogger = { category, action, label ->
            logEvent(category, action, label)
        }
    }

    private fun initExplore() {
        // Called at startup and again after a locale change, so the explore module picks up the
        // current language. wrapContext uses !!, so a null context throws a NullPointerException.
        ExploreModule.init(this, "explore_default", object : ExploreModule.Callback {
            override fun wrapContext(context: Context?): Context = LocaleWrapper.wrap(context!!)

            override fun isDebug(): Boolean = AppConstants.debugEnabled

            override fun onEvent(category: String, action: String) {
                Analytics2.sendEvent(this@MainApplication, category, action)
            }
        })
    }

    private fun enableCrashlytics() {
        try {
            // Catches both Exception and Error so that a Crashlytics failure does not stop
            // startup.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    private fun initUserConfig() {
        val config = PolicyConfig
        // Clears the privacy policy, loads the user agreement from StringRes, and enables the ad
        // policy only when force-show is off. setupWith runs last, after every value has been set.
        config.setPrivacyPolicy("")
        val content = getString(StringRes.userAgreement)
        config.setUserAgreementContent(content)
        config.setAdPolicy(!AdForceShowPolicy.isForceShowAlways())
        config.setupWith(this)
    }

    private fun initHeavyResources() {
        // Runs once, from the first onStart. Tracker is refreshed and recipe events are wired
        // before the host and SDK setup. initSpeechEngine gives LocaleManager its starting locale
        // before applyLanguage builds the ad objects. initStartup comes last.
        AnalyticsLogger.tag("initRes").info("===== initHeavyResource start =====")
        initModule()
        Tracker.refresh(this)
        initRecipes()
        HostRegistry.install(ContextAdapter.create(this))
        initThirdPartySdks()
        initPurchases()
        initExplore()
        initSpeechEngine()
        initTts()
        applyLanguage(LanguageTags.currentLocale())
        initUserConfig()
        MediaCenter.setup(this)
        initStartup()
    }

    private fun initPurchases() {
        // Registers the single remove-ads product ID with ProductIds.
        ProductIds.addSku("renrenex.heightincreaseexercise.tallerexercise.removeads")
    }

    private fun initEarlyServices() {
        // Runs in every process, before the main-process check. Secondary processes therefore also
        // get the app context, locale tags, TTS, startup, download and reminder setup.
        AppContext.init(this)
        LanguageTags.init(this)
        UpdateBase.init(this)
        TtsInitializer.init(applicationContext)
        StartupInitializer.init(this)
        FeatureFlags.setEnabled(true)
        OkDownloadProvider.context = this
        ReminderUtils.initialize(this)
        AppUpgradeHelper.initialize(this)
    }

    private fun initCoreServices() {
        // Language is restored first so the current locale is settled before later steps read it.
        // AdsModule.debug is copied from AdLoader only after AdsModule.init. Analytics and ads
        // setup runs last.
        restoreLanguage()
        enableCrashlytics()
        AdsModule.init(this)
        AdsModule.debug = AdLoader.debugMode
        registerDeviceInfoProvider()
        applyConsent()
        WorkoutHelperUtils.init(this)
        app.locale.SleepDataManager.init(this)
        ServiceManager.init(this)
        initAnalyticsAndAds()
    }

    private fun initStartup() {
        // Gives the login module its AdsCallback dependency. Failures while initialising or
        // preloading the music repository are logged and swallowed.
        LoginModule.setDependency(AdsCallback())
        try {
            HeightMusicRepository.init(this)
            HeightMusicRepository.preload()
        } catch (throwable: Throwable) {
            Log.e(AsyncUtils.getLogTag(), "", throwable)
        }
    }

    private fun initRecipes() {
        // Forwards every recipe event to Analytics2 with this application as the context.
        RecipeManager.getInstance().setEventListener(object : RecipeEventListener {
            override fun onEvent(category: String, action: String) {
                Analytics2.sendEvent(this@MainApplication, category, action)
            }
        })
    }

    private fun initSpeechEngine() {
        val manager = LocaleManager.getInstance()
        manager.init(this)
        // This locale is the value that onConfigurationChanged later compares against LanguageTags
        // to decide whether to refresh modules.
        manager.setLocale(LanguageTags.currentLocale())
        manager.setAdChecker(::isAdsEnabled)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        // Early services run before the process check, so a secondary process returns right after
        // them and never reaches core services or lifecycle observation.
        initEarlyServices()
        if (!isMainProcess()) {
            return
        }
        if (!UpdateBase.verify(this)) {
            // A failed verification kills the process at once. The return keeps the rest of
            // onCreate from running if the kill call ever returns.
            Process.killProcess(Process.myPid())
            return
        }
        initCoreServices()
        // Observing the process lifecycle is what triggers onStart, where the heavy initialisation
        // happens later.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppMonitor.register(this)
    }

    /**
     * Reports debug mode whenever the force-show policy is off. The message, setup and event
     * callbacks do nothing.
     */
    class AdsCallback : ModuleDependency {

        override fun isDebugMode(): Boolean {
            return !AdForceShowPolicy.isForceShowAlways()
        }

        override fun getConfigKey(): String {
            return StringDecoder.decode("", "")
        }

        override fun onMessage(message: String) {
        }

        override fun onSetup(context: Context?) {
        }

        override fun onEvent(context: Context?, name: String, value: String) {
        }
    }

    /**
     * Stores stats values in UserPrefs. Integer and string writes notify the ListenerHolder
     * listener if one is set, string writes also call ExerciseStats.notifyChanged, and long writes
     * notify nobody.
     */
    class DeviceInfoProvider : StatsProvider {

        override fun readInt(context: Context): Int {
            // Converts the stored number with toInt before returning it.
            return UserPrefs.readNumberValue(context).toInt()
        }

        override fun writeInt(context: Context, weight: Int) {
            UserPrefs.saveIntValue(context, weight)
            val listener = ListenerHolder.getListener()
            listener?.onChanged()
        }

        override fun readLong(context: Context): Long {
            return UserPrefs.readLongValue(context)
        }

        override fun writeLong(context: Context, timestamp: Long) {
            UserPrefs.saveLongValue(context, timestamp)
        }

        override fun readDouble(context: Context): Double {
            return UserPrefs.readDoubleValue(context)
        }

        override fun writeString(context: Context, unitType: String) {
            UserPrefs.putString(context, StringDecoder.decode("", ""), unitType)
            ExerciseStats.notifyChanged()
            val listener = ListenerHolder.getListener()
            listener?.onChanged()
        }

        override fun readString(context: Context): String {
            return UserPrefs.getString(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }
}

/*
 * Sets up process-wide state at startup in the order onCreate calls it: crash reporting and the
 * analytics switch, language, purchases, user profile storage, the workout libraries and Google
 * Fit. Language is resolved early so that later steps reading LanguageManager.getCurrentLocale see
 * a supported locale. Work on stored TTS, weight and tips data runs in a doAsync block after the
 * synchronous setup. onConfigurationChanged repeats the locale fallback. It treats SleepManager's
 * locale as the last applied one, so it refreshes the locale-dependent components only when the
 * locale has really changed.
 */
package renrenex.heightincreaseexercise.tallerexercise.base

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.zaldadex.workout.recipe.AnalyticCallback
import com.zaldadex.workout.recipe.RecipeConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelronix.tips.TipsManager
import com.zj.lib.tts.AppConfig
import com.zj.lib.tts.TtsEngineManager
import com.cylalor.explore.ExploreManager
import com.cylalor.fit.FitWorkoutProvider
import com.cylalor.fit.FitWorkoutRecord
import com.cylalor.fit.GoogleFitManager
import com.cylalor.fit.GoogleFitPrefs
import com.cylalor.kotpref.Kotpref
import com.cylalor.sleep.SleepManager
import com.cylalor.thirtydaylib.base.ThirtyDayBase
import com.cylalor.thirtydaylib.data.ThirtyDayData
import com.cylalor.thirtydaylib.iab.MyIabHelper
import com.cylalor.thirtydaylib.utils.CacheHelper
import com.cylalor.thirtydaylib.utils.SpUtil
import com.cylalor.workout.userprofile.UserProfileManager
import com.obrobex.baseadlib.BaseAdLib
import com.obrobex.firebase_analytics.AnalyticsHelper
import com.obrobex.firebase_analytics.EventLogger
import renrenex.heightincreaseexercise.tallerexercise.utils.AlarmScheduler
import renrenex.heightincreaseexercise.tallerexercise.utils.NotificationHelper
import renrenex.heightincreaseexercise.tallerexercise.utils.UCEHandler
import org.jetbrains.anko.doAsync
import unnamed.ConfigFlags
import unnamed.AppContext
import unnamed.IabClientFactory
import unnamed.IabHelperFactory
import unnamed.InitHelper
import unnamed.LanguageManager
import unnamed.LocaleHelper
import unnamed.PaymentClientHolder
import unnamed.PurchaseManager
import unnamed.TaskCallback
import unnamed.TaskDispatcher
import unnamed.TaskRunnable
import unnamed.ThirtyDayManager
import java.util.Locale

class BaseApp : MultiDexApplication() {

    /**
     * Runs at construction, before onCreate, so the compat vector-from-resources switch is on
     * before any view is inflated.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        var cacheData: CacheData? = null
        var initialized: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        ThirtyDayBase.init(applicationContext)
        AppContext.init(this)
        BaseAdLib.init(this)
        // Both debug switches are forced off, and ConfigFlags.debug is what the Explore callback
        // later reports from isDebug.
        ConfigFlags.debug = false
        BaseAdLib.debug = false
        // UCEHandler becomes the handler for uncaught exceptions on any thread that has no handler
        // of its own.
        Thread.setDefaultUncaughtExceptionHandler(UCEHandler(this))
        Kotpref.init(this)
        initCrashReporting()
        // Runs before the steps below that read the current locale, such as the SleepManager call.
        initLanguage()
        InitHelper.init(this)
        initRemoveAds()
        initReservedA()
        initReservedB()
        initUserProfile()
        initExplore()
        initUtils()
        initThirtyDayLib()
        SleepManager.getInstance().setLocale(LanguageManager.getCurrentLocale())
        AlarmScheduler.update(this)
        initAnalytics()
        initGoogleFit()
        // These three steps run on a background thread, so they may still be in progress after
        // onCreate returns.
        doAsync {
            checkTtsData()
            syncFitWeight()
            updateLocale(LanguageManager.getCurrentLocale())
        }
    }

    /**
     * Analytics and Crashlytics share one gate. Analytics is enabled only when BaseAdLib reports
     * no restriction. Crashlytics collection also needs the enable_fabric preference, which
     * defaults to true. For example, a restricted install disables Crashlytics even when
     * enable_fabric is true.
     */
    private fun initCrashReporting() {
        try {
            val isAdAdhere = !BaseAdLib.isAnalyticsRestricted(this)
            AnalyticsHelper.setEnabledProvider(AnalyticsEnabledProvider(isAdAdhere))
            if (SpUtil.getBoolean(this, "enable_fabric", true) && isAdAdhere) {
                // A failure while enabling is only printed and leaves collection unchanged;
                // failures in the disable branch fall to the outer catches.
                try {
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    private fun initReservedA() {
    }

    private fun initReservedB() {
    }

    private fun initRemoveAds() {
        PurchaseManager.registerProduct("renrenex.heightincreaseexercise.tallerexercise.removeads")
    }

    private fun initUserProfile() {
        // UserProfileManager reads and writes profile values through UserProfileStorage, which
        // keeps them in SpUtil preferences.
        UserProfileManager.setDataSource(UserProfileStorage())
    }

    private fun initUtils() {
        NotificationHelper.init(this)
    }

    private fun initThirtyDayLib() {
        ThirtyDayManager.getInstance(this).init(this)
    }

    private fun initGoogleFit() {
        // This is a one-time copy of the old preference keys into GoogleFitPrefs, and a missing
        // old key copies false or 0. The synced flag is written last, so an interrupted copy is
        // repeated on the next start.
        if (!SpUtil.getBoolean(this, "google_fit_old_sp_synced", false)) {
            GoogleFitPrefs.setAuthed(this, SpUtil.getBoolean(this, "google_fit_authed", false))
            GoogleFitPrefs.setOption(this, SpUtil.getBoolean(this, "google_fit_option", false))
            val time = SpUtil.getLongValue(this, "google_fit_last_update_time", 0)
            GoogleFitPrefs.setLastUpdateTime(this, time)
            SpUtil.putBoolean(this, "google_fit_old_sp_synced", true)
        }

        // Google Fit pulls workouts through this provider, built from the exercises
        // ThirtyDayManager returns for the true argument.
        GoogleFitManager.setWorkoutProvider(object : FitWorkoutProvider {
            override fun getWorkouts(): List<FitWorkoutRecord> {
                val list = ThirtyDayManager
                    .getInstance(this@BaseApp).getAllExercise(true)
                // Records whose getType() is 1 are left out. Each remaining record keeps its id,
                // start and end times and calories, and gets a name looked up from its workout id
                // and day.
                return list.filter {
                    it.getType() != 1
                }.map {
                    FitWorkoutRecord(
                        it.getWorkoutId(),
                        it.getStartTime(),
                        it.getEndTime(),
                        it.getCalories(),
                        ThirtyDayData.getWorkoutName(
                            this@BaseApp,
                            it.getWorkoutId(),
                            it.getDay()
                        )
                    )
                }
            }
        })
    }

    private fun syncFitWeight() {
        if (GoogleFitPrefs.isSyncEnabled(this)) {
            // Does nothing unless Fit sync is enabled. The weight sent is the last element of the
            // list, or 0f when there are no records; records of 60.0 then 62.5 give 62.5f.
            val weightList = UserProfileManager.getWeightRecords(this)
            val weight = weightList.lastOrNull()?.getWeight()?.toFloat() ?: 0.0f
            val height = SpUtil.getHeight(this).toFloat()
            com.google.android.fitness.c.h(this, weight, height)
            // UserProfileManager is told of the sync only after the call above has returned.
            UserProfileManager.onFitSynced(this)
        }
    }

    private fun initAnalytics() {
        // Every event from the recipe module is passed unchanged to EventLogger, with this
        // application as context.
        RecipeConfig.getInstance().setCallback(object : AnalyticCallback {
            override fun onEvent(category: String, action: String) {
                EventLogger.logEvent(this@BaseApp, category, action)
            }
        })
    }

    private fun checkTtsData() {
        val sp = getSharedPreferences("SevenMins-TTS", Context.MODE_PRIVATE)
        // A non-empty tts_engine_name in the SevenMins-TTS preferences switches AppConfig to the
        // old data. The flag is written only when it is not already set, and an empty or absent
        // name leaves it untouched.
        if ("" != sp.getString("tts_engine_name", "")) {
            Log.d("TTS", "use old data")
            if (!AppConfig.isUsingOldData()) {
                AppConfig.setUsingOldData(true)
            }
        } else {
            Log.d("TTS", "use new data")
        }
    }

    /**
     * LanguageManager is marked initialized at the end, whichever branch runs.
     */
    private fun initLanguage() {
        LanguageManager.init()
        // A legacy langage_index (any value other than -1) is applied once, and the backup flag
        // then sends later starts to the else branch.
        if (!SpUtil.getBoolean(this, "language_index_has_back_up", false)
            && SpUtil.getInt(this, "langage_index", -1) != -1
        ) {
            LocaleHelper.setLanguage(this, SpUtil.getInt(this, "langage_index", -1))
            SpUtil.putBoolean(this, "language_index_has_back_up", true)
        } else {
            // Otherwise the saved locale is kept if its language matches a supported one. If not,
            // it switches to the supported entry whose language equals the default language code:
            // a saved fr with no fr entry and default en gives the en entry. The default must
            // itself be in the list, as first throws otherwise.
            val old = LocaleHelper.getLocale(this)
            val allLanguageList = LanguageManager.getSupportedLanguages()
            if (allLanguageList.firstOrNull { it.getLocale().language == old.language } == null) {
                val newLanguage =
                    LanguageManager.getSupportedLanguages()
                        .first { LanguageManager.getDefaultLanguage().getLanguageCode() == it.getLocale().language }
                LanguageManager.setLocale(newLanguage.getLocale())
            }
        }
        LanguageManager.setInitialized(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applyLocale(this)
        // This is the same unsupported-language fallback as at startup, run after
        // LocaleHelper.applyLocale.
        val allLanguageList = LanguageManager.getSupportedLanguages()
        if (allLanguageList.firstOrNull { it.getLocale().language == LanguageManager.getCurrentLocale().language } == null) {
            val newLanguage =
                LanguageManager.getSupportedLanguages().first { LanguageManager.getDefaultLanguage().getLanguageCode() == it.getLocale().language }
            LanguageManager.setLocale(newLanguage.getLocale())
        }
        // The refresh runs only when the current locale differs from SleepManager's, and it
        // records the new locale there. It reinitializes Explore, clears cached data, and updates
        // tips, alarms and the TTS language.
        if (SleepManager.getInstance().getLocale() != LanguageManager.getCurrentLocale()) {
            initExplore()
            SleepManager.getInstance().setLocale(LanguageManager.getCurrentLocale())
            CacheHelper.setCache(null)
            TipsManager.getInstance().onLocaleChanged(this, LanguageManager.getCurrentLocale())
            AlarmScheduler.update(this)
            TtsEngineManager.getInstance().updateLanguage(this)
        }
    }

    /**
     * All steps share one try, so if any call throws, the rest, including setReady(true), are
     * skipped and the exception is only printed.
     */
    private fun updateLocale(locale: Locale) {
        try {
            TipsManager.getInstance().init(applicationContext, locale)
            // Premium users get purchase state 1 and no billing setup. Others get a new billing
            // client and helper in PaymentClientHolder, which is skipped when getInstance returns
            // null.
            if (MyIabHelper.isPremium(this)) {
                TipsManager.getInstance().setPurchaseState(1)
            } else {
                val pch = PaymentClientHolder
                pch.getInstance()?.setIabClient(
                    IabClientFactory.getInstance().create(this),
                )
                pch.getInstance()?.setIabHelper(
                    IabHelperFactory.getInstance().create(this, null),
                )
            }
            TaskDispatcher.getInstance().register(TaskRunnable(), TaskCallback())
            TipsManager.getInstance().setReady(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called at startup and again on each locale change, so ExploreManager is rebuilt with the
     * same callback.
     */
    private fun initExplore() {
        ExploreManager.init(this, "explore_default", object : ExploreManager.Callback {
            override fun isDebug(): Boolean {
                return ConfigFlags.debug
            }

            override fun logEvent(eventName: String, value: String) {
                EventLogger.logEvent(this@BaseApp, eventName, value)
            }

            override fun wrapContext(context: Context?): Context {
                // context!! throws NullPointerException if ExploreManager passes null.
                return LocaleHelper.wrap(context!!)
            }
        })
    }
}

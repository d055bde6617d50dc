/*
 * Base activity that sets up the layout, toolbar and an optional banner ad, and runs the subclass
 * hooks in a fixed order during onCreate. A banner is built lazily from onResume only after
 * several checks pass. The loaded view arrives through adConfigListener, which puts it in the
 * container. The AdManager is paused, resumed and destroyed along with the activity. The stopped
 * flag is set when state is saved or the activity stops, and while it is set back and key presses
 * are swallowed until the activity starts or resumes again.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ads.AdImpressionTracker
import app.ads.config.AdConfig
import app.ads.gate.AdGate
import app.ads.manager.AdManager
import app.ads.model.AdError
import app.ads.model.AdRequestInfo
import app.ads.AdPreferences
import app.analytics.Analytics2
import app.config.AppSettings
import app.fitness.AdLoader
import app.fitness.CrashLogger
import app.fitness.WorkoutUtils
import language.LocaleWrapper
import app.rate.listener.StarRateListener
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import com.zj.lib.tts.TtsSetup

/**
 * Activity base con banner de anuncios.
 *
 * Usa [AdManager] con [AdLoader] para cargar el banner.
 */
abstract class BaseAdActivity : AppCompatActivity() {

    protected var toolbar: Toolbar? = null
    var container: LinearLayout? = null
    protected var adManager: AdManager? = null
    /**
     * True from onSaveInstanceState or onStop until the next onStart, onResume or onCreate; while
     * true, back presses are ignored and key events are consumed.
     */
    private var stopped = false
    /**
     * Cleared in onCreate on displays 320 pixels wide or less, which turns the banner off for the
     * rest of the activity's life.
     */
    private var showBanner = true

    // Config listener to bind loaded views into container
    private val adConfigListener = object : StarRateListener {
        override fun onRateRequested(activity: Context?, rateAdapter: AdRequestInfo) { }
        // Receives the loaded ad view: shows the container, drops any previous view so only one
        // banner remains, adds the new one and records the impression; does nothing if the view or
        // the container is null.
        override fun bindStarView(activity: Context?, adView: View?, rateAdapter: AdRequestInfo) {
            if (adView != null && container != null) {
                container!!.visibility = View.VISIBLE
                container!!.removeAllViews()
                container!!.addView(adView)
                AdImpressionTracker.track(adView)
            }
        }
        override fun onRateLater() {}
        override fun setResultHandler(adapter: AdError?) { }
    }

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initListeners()
    abstract fun bindViews()
    abstract fun getScreenName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        WorkoutUtils.addActivity(this)
        super.onCreate(savedInstanceState)

        // A failure to record the class name is logged and does not stop creation.
        try {
            AppSettings.getInstance().name = javaClass.simpleName
        } catch (e: Throwable) {
            val logTag = AsyncUtils.logTag
            val message = StringDecoder.a("", "")
            Log.e(logTag, message, e)
        }

        val layoutId = getLayoutId()
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (layoutId != 0) {
            setContentView(layoutId)
        }

        val toolbarId = ResourceIds.toolbar
        toolbar = findViewById(toolbarId)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }

        // Width is in pixels; a 320-wide display gives 320 <= 320, so no banner is ever requested
        // for this activity.
        val displayWidth = windowManager.defaultDisplay.width
        if (displayWidth <= 320) {
            showBanner = false
        }

        // Hooks run in this order: views are bound before data is initialised, saved state is
        // handed over after data, and listeners are attached last.
        bindViews()
        initData()
        onBundleReady(savedInstanceState)
        onViewsReady()
        initListeners()
        stopped = false
        CrashLogger.getInstance().logMessage(getScreenName() + " onCreate")
    }

    open fun onBundleReady(savedInstanceState: Bundle?) {}

    open fun onViewsReady() {}

    /**
     * Wraps the base context before the activity attaches to it, so resources are resolved through
     * the context that LocaleWrapper returns.
     */
    override fun attachBaseContext(newBase: Context) {
        val wrapped = LocaleWrapper.wrap(newBase)
        super.attachBaseContext(wrapped)
    }

    open fun onStatusChanged(message: String?) {}

    fun isActive(): Boolean = !isDestroyed && !isFinishing

    /**
     * Called on every onResume; each check returns early, and the container lookup comes last, so
     * it only runs once all gates pass. The adManager null check stops repeated resumes from
     * building a second manager.
     */
    fun initAdIfAllowed() {
        if (!showBanner) return

        val isBlocked = AdGate.isAdBlockedFor(this)
        if (isBlocked) return

        val prefs = AdPreferences.getInstance(applicationContext)
        if (!prefs.enabled) return

        val ttsHelper = TtsSetup.getInstance()
        if (!ttsHelper.isReady(this)) return

        val containerId = ResourceIds.adContainer
        container = findViewById(containerId)
        if (container == null) return

        if (adManager == null) {
            initBannerAd()
        }
    }

    /**
     * Overridable; builds the config around adConfigListener so that loaded views land in the
     * container, then attaches the created view to a new manager.
     */
    protected open fun initBannerAd() {
        val config = AdConfig(adConfigListener)
        val manager = AdManager()
        adManager = manager
        val adView = AdLoader.createAdView(this, config)
        manager.attach(this, adView)
    }

    override fun onBackPressed() {
        if (!stopped) {
            super.onBackPressed()
        }
    }

    /**
     * Clears the banner, destroys the manager and nulls it before super.onDestroy; the log entry
     * comes after.
     */
    override fun onDestroy() {
        WorkoutUtils.removeActivity(this)
        val currentContainer = container
        if (currentContainer != null) {
            currentContainer.removeAllViews()
        }
        adManager?.destroy(this)
        adManager = null
        super.onDestroy()
        CrashLogger.getInstance().logMessage(getScreenName() + " onDestroy")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true reports the key as handled, so nothing else acts on it while stopped.
        return if (!stopped) {
            super.onKeyDown(keyCode, event)
        } else {
            // Avoid key handling when stopped
            true
        }
    }

    /**
     * The banner is paused before the framework's own pause runs.
     */
    override fun onPause() {
        adManager?.pause()
        super.onPause()
        CrashLogger.getInstance().logMessage(getScreenName() + " onPause")
    }

    override fun onResume() {
        // Ad setup and resume happen before super.onResume; if super throws an exception, it is
        // printed and the flag is still cleared.
        initAdIfAllowed()
        adManager?.resume()
        try {
            super.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopped = false
        CrashLogger.getInstance().logMessage(getScreenName() + " onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stopped = true
    }

    override fun onStart() {
        super.onStart()
        CrashLogger.getInstance().logMessage(getScreenName() + " onStart")
        stopped = false
        // Tracking failures, Errors included, are only printed, so screen tracking never aborts
        // onStart.
        try {
            Analytics2.trackScreen(this, javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        super.onStop()
        stopped = true
        CrashLogger.getInstance().logMessage(getScreenName() + " onStop")
    }
}

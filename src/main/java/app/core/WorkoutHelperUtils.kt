/*
 * Sets up the workout resource libraries. init registers the app tag and WorkoutResManager, then
 * configures WorkoutResourceSetup through initActionResources using the stored user gender, and
 * finally sets initialized. initWorkoutResource is the broader entry point: it initializes
 * ImageLoader on an IO task, runs init unless it already ran, downloads the action mapping in a
 * global IO coroutine and preloads local actions. initConfigIfNeeded only makes sure
 * WorkoutResManager exists.
 */
package app.core

import app.action2.preLoadLocalActions
import app.ads.ids.AdForceShowPolicy
import kotlinx.coroutines.Dispatchers
import app.fitness.UserPrefs
import app.image.ImageLoader
import app.motto.AnimationController
import app.resource2.StringDecoder
import app.scope.launchGlobal
import app.ui2.AsyncUtils
import android.app.Application
import android.content.Context
import android.util.Log
import analytics.Analytics2
import androidx.core.content.WorkoutResourceConfig
import androidx.core.content.WorkoutResourceSetup
import crash.CrashReporter
import download.action.downloadActionsMapping
import sdk.SdkConfig
import workoutconfig.WorkoutConfig
import workoutres.WorkoutResManager

object WorkoutHelperUtils {
    /**
     * Set only after init completes, so initWorkoutResource skips repeating it.
     */
    private var initialized = false

    val primaryResourceIds = listOf(224, 15, 413, 414, 195, 387, 388, 40, 201, 202, 48, 534, 198)
    val secondaryResourceIds = listOf(15, 413, 414, 195, 201, 202, 325, 534, 168, 275)

    /**
     * Debug is turned off only when AdForceShowPolicy reports force-show-always; requireSame is
     * false in both branches.
     */
    private fun initActionResources(gender: Int, application: Application, config: WorkoutResourceConfig) {
        if (AdForceShowPolicy.isForceShowAlways()) {
            config.setRequireSame(false)
            config.setDebug(false)
        } else {
            config.setDebug(true)
            config.setRequireSame(false)
        }
        WorkoutResourceConfig.setAppTag("leap.app")
        WorkoutResourceConfig.setMappingKey("height_remote_mapping_57")

        config.setPlanDir(0, "plan/before_18")
        config.setPlanDir(1, "plan/after_18")
        config.setAssetDir("workout")
        config.setManifestName("height_increaseindexmap")
        config.setMappingName("height_remote_mapping_57")
        // True for any gender below 2, including the -1 used when no gender is stored.
        config.setMan(gender < 2)
        config.setWhite(true)
        // The frame type follows the current animation level, the same controller that
        // BackendFactory uses to choose a player.
        config.setFrameType(AnimationController.instance.getAnimationLevel())
        config.setEncrypted(false)
        // Library events and errors are forwarded to Analytics2 and CrashReporter, with the
        // application as context.
        config.setEventTracker { event, data -> trackEvent(application, event, data) }
        config.setErrorReporter { err -> reportError(application, err) }
    }

    private fun trackEvent(application: Application, event: String, data: String) {
        Analytics2.logEvent(application, event, data)
    }

    private fun reportError(application: Application, err: Throwable) {
        CrashReporter.getInstance().report(application, err)
    }

    /**
     * Only initializes ImageLoader; initWorkoutResource calls it through AsyncUtils.launchIo so it
     * does not block the caller.
     */
    private fun initAnalytics(application: Application) {
        ImageLoader.init(application)
    }

    fun init(context: Application) {
        SdkConfig.instance.setAppTag("leap.app")

        // Falls back to -1 when no gender has been saved, which setMan treats like a value below
        // 2.
        val gender = UserPrefs.getIntOrDefault(context, "user_gender", -1)

        WorkoutResManager.init(context, WorkoutConfig.Builder().build())
        WorkoutResourceSetup.setDebug(true)
        // The lambda receives the config as its receiver, and initActionResources gets it as this.
        WorkoutResourceSetup.init(context) { initActionResources(gender, context, this) }
        initialized = true
    }

    /**
     * Builds WorkoutResManager with a default WorkoutConfig only if it is not initialized yet;
     * WorkoutResourceSetup and the initialized flag are left unchanged.
     */
    fun initConfigIfNeeded(context: Context) {
        if (!WorkoutResManager.isInitialized()) {
            WorkoutResManager.init(context, WorkoutConfig.Builder().build())
        }
    }

    fun initWorkoutResource(context: Application) {
        AsyncUtils.launchIo { initAnalytics(context) }

        if (!initialized) init(context)

        try {
            // Download failures are logged inside the coroutine, because the outer try only
            // catches errors from launching it or from preLoadLocalActions.
            launchGlobal(Dispatchers.IO) {
                try {
                    downloadActionsMapping()
                } catch (err: Throwable) {
                    Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), err)
                }
            }
            // Runs right away on the calling thread without waiting for the mapping download to
            // finish.
            preLoadLocalActions()
        } catch (err: Throwable) {
            Log.e(AsyncUtils.logTag, "", err)
        }
    }
}

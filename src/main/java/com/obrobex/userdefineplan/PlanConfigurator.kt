/*
 * Collects plan and training settings in a mutable PlanParams object, and applyParams copies them
 * field by field into the shared AppConfigHolder singleton. Other code, such as ActionFrameUtils,
 * reads them from there. Callers fill a PlanParams and then call applyParams. A later change to a
 * PlanParams field reaches the holder only when applyParams runs again. The nested fun interfaces
 * and interfaces only define the shapes of the listeners that callers store in the params.
 */
package com.obrobex.userdefineplan

import android.app.Activity
import android.content.Intent
import com.obrobex.userdefineplan.model.MyTrainingVo
import app.config.AppConfigHolder
import app.resources2.PanelController
import app.resources2.PlaybackConfig
import app.resources2.PlayerFactory
import java.util.Locale

object PlanConfigurator {

    interface PlanListener

    fun interface TrainingCallback {
        fun onTrainingSelected(vo: MyTrainingVo)
    }

    fun interface TrainingStartListener {
        fun onTrainingStart(activity: Activity, vo: MyTrainingVo)
    }

    fun interface ConfirmCallback {
        fun onConfirm(activity: Activity, callback: (Boolean) -> Unit)
    }

    interface ResultCallback {
        fun onComplete()
        fun onProgress(progress: Int?)
    }

    fun interface ProgressCallback {
        fun onProgressChanged(activity: Activity, progress: Int)
    }

    interface ExtraMarker
    interface ExtraListener

    /**
     * Mutable settings holder whose fields start at defaults (null, false, or 2 for maxRetries),
     * so callers set only what they need before passing it to applyParams.
     */
    class PlanParams {
        var title: String? = null
        var maxRetries: Int = 2
        var autoPlay: Boolean = false
        var showDialog: Boolean = false
        var intent: Intent? = null
        var startListener: TrainingStartListener? = null
        var fullScreen: Boolean = false
        var skipIntro: Boolean = false
        var useWhiteLight: Boolean = false
        /**
         * Declared as a val fixed at false, so applyParams always writes false to the holder's
         * keepScreenOn.
         */
        val keepScreenOn: Boolean = false
        var planListener: PlanListener? = null
        var trainingListener: TrainingCallback? = null
        // These callbacks are never set and always read as null
        val nullCallbackA: ExtraMarker? get() = null
        val nullCallbackB: ExtraMarker? get() = null
        var locale: Locale? = null
        var confirmListener: ConfirmCallback? = null
        val nullCallbackC: ExtraListener? get() = null
        var workoutVo: PlayerFactory? = null
        var playMode: PlaybackConfig? = null
        var loggingEnabled: Boolean = false
        var loaderConfig: PanelController? = null
        var resultCallback: ResultCallback? = null
        var progressCallback: ProgressCallback? = null
    }

    /**
     * Every copied holder field is overwritten, including with null or default values, so a
     * setting from an earlier call is lost unless it is set again in params. The three
     * nullCallback properties are not copied.
     */
    fun applyParams(params: PlanParams) {
        AppConfigHolder.get().title = params.title
        AppConfigHolder.get().maxRetries = params.maxRetries
        AppConfigHolder.get().autoPlay = params.autoPlay
        AppConfigHolder.get().showDialog = params.showDialog
        AppConfigHolder.get().intent = params.intent
        AppConfigHolder.get().startListener  = params.startListener
        AppConfigHolder.get().fullScreen = params.fullScreen
        AppConfigHolder.get().skipIntro = params.skipIntro
        AppConfigHolder.get().useWhiteLight = params.useWhiteLight
        AppConfigHolder.get().keepScreenOn = params.keepScreenOn
        AppConfigHolder.get().planListener = params.planListener
        AppConfigHolder.get().trainingListener = params.trainingListener
        AppConfigHolder.get().locale = params.locale
        AppConfigHolder.get().confirmListener = params.confirmListener
        AppConfigHolder.get().workoutVo = params.workoutVo
        AppConfigHolder.get().playMode = params.playMode
        AppConfigHolder.get().loggingEnabled = params.loggingEnabled
        AppConfigHolder.get().loaderConfig = params.loaderConfig
        AppConfigHolder.get().resultCallback = params.resultCallback
        AppConfigHolder.get().progressCallback = params.progressCallback
    }
}

package androidx.core.content

import android.content.Context

/**
 * The workout-resource library's configuration: set once at start through [WorkoutResourceSetup.init]
 * (WorkoutHelperUtils), read by the action downloader and its helpers through the static getters.
 */
class WorkoutResourceConfig {
    private var debug = false
    private var requireSame = false
    private var encrypted = false

    /** Logs of the action downloader on or off. */
    fun setDebug(debug: Boolean) { this.debug = debug }

    /** The downloaded mapping must equal the bundled one. */
    fun setRequireSame(requireSame: Boolean) { this.requireSame = requireSame }

    /** Plan asset folder for one age group (0 before 18, 1 after). */
    fun setPlanDir(index: Int, dir: String) { planDirs[index] = dir }

    /** Asset folder of the workouts and the action manifest. */
    fun setAssetDir(dir: String) { assetDir = dir }

    /** Name of the bundled action manifest (index map). */
    fun setManifestName(name: String) { manifestName = name }

    /** Name of the action mapping, bundled and remote. */
    fun setMappingName(name: String) { mappingName = name }

    fun setMan(isMan: Boolean) { ActionSettings.setMan(isMan) }

    fun setWhite(isWhite: Boolean) { ActionSettings.setWhite(isWhite) }

    fun setFrameType(type: Int) { ActionSettings.setType(type) }

    /** Bundled assets are encrypted (read through the native decoder) or not. */
    fun setEncrypted(encrypted: Boolean) { this.encrypted = encrypted }

    fun setEventTracker(tracker: (String, String) -> Unit) { eventTracker = tracker }

    fun setErrorReporter(reporter: (Throwable) -> Unit) { errorReporter = reporter }

    companion object {
        internal var current = WorkoutResourceConfig()
        internal lateinit var context: Context
        private var appTag = ""
        private var mappingKey = ""
        private var assetDir = ""
        private var manifestName = ""
        private var mappingName = ""
        private val planDirs = HashMap<Int, String>()
        private var eventTracker: ((String, String) -> Unit)? = null
        private var errorReporter: ((Throwable) -> Unit)? = null

        /** Base address of the downloads (mapping and action zips); a setting, empty until set. */
        @JvmStatic var downloadHost: String = ""

        @JvmStatic fun setAppTag(tag: String) { appTag = tag }

        @JvmStatic fun setMappingKey(key: String) { mappingKey = key }

        @JvmStatic fun getContext(): Context = context

        @JvmStatic fun assetDir(): String = assetDir

        @JvmStatic fun manifestName(): String = manifestName

        /** 1: plain asset reader; 0: the native decoder. */
        @JvmStatic fun assetReaderType(): Int = if (current.encrypted) 0 else 1

        @JvmStatic fun isDebug(): Boolean = current.debug

        @JvmStatic fun trackEvent(event: String, params: String) { eventTracker?.invoke(event, params) }

        @JvmStatic fun reportError(e: Throwable?) { if (e != null) errorReporter?.invoke(e) }

        @JvmStatic fun planDir(index: Int): String? = planDirs[index]

        @JvmStatic fun mappingName(): String = mappingName

        @JvmStatic fun mappingKey(): String = mappingKey

        @JvmStatic fun requireSame(): Boolean = current.requireSame

        @JvmStatic fun appTag(): String = appTag

        /** Whether the release (not the debug) versions of the action resources are used. */
        @JvmStatic fun isRelease(): Boolean = !current.debug
    }
}

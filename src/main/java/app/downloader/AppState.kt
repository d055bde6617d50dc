package app.downloader

import app.config.AudioHelperConfig

/** State of the audio downloader: debug logs, its event listener and the data version. */
object AppState {
    fun interface Listener {
        fun onEvent(title: String, detail: String)
    }

    private var debug = false
    private var listener: Listener? = null

    @JvmStatic fun isDebug(): Boolean = debug
    @JvmStatic fun setDebug(debug: Boolean) { this.debug = debug }
    @JvmStatic fun listener(): Listener? = listener
    @JvmStatic fun setListener(listener: Listener?) { this.listener = listener }
    @JvmStatic fun version(): String = AudioHelperConfig.version
}

package app.callback

/** Told the text whose speaking has just finished. */
fun interface SpeechResultCallback {
    fun onResult(text: String?)
}

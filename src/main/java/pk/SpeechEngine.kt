package pk

/** The player's speech ([app.speech.SpeechEngine]) under the name this package's callers import. */
typealias SpeechEngine = app.speech.SpeechEngine

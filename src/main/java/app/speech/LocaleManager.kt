package app.speech

/** The screens' locale holder under the name MainApplication imports. */
typealias LocaleManager = core.LocaleManager

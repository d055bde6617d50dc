package app.locale

/** The app-language context wrapper under the name MainApplication imports. */
typealias LocaleWrapper = language.LocaleWrapper

package app.locale

/** The app's languages under the name MainApplication imports. */
typealias LanguageTags = language.LanguageTags

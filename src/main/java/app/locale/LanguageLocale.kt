package app.locale

import java.util.Locale

/** The locale of the app's language. */
fun languageLocale(): Locale = Locale.getDefault()

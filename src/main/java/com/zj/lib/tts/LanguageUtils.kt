package com.zj.lib.tts

import java.util.Locale

object LanguageUtils {
    /** The locale of a language tag ("en", "pt-BR" or "pt_BR"); the device's for "". */
    @JvmStatic
    fun toLocale(tag: String?): Locale =
        if (tag.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag.replace('_', '-'))
}

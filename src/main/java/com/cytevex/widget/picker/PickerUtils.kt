package com.cytevex.widget.picker

import java.text.DateFormatSymbols
import unnamed.LanguageManager

object PickerUtils {
    /** The name of [month] (1..12) in the app's language, short ("Mar") or full ("March"). */
    @JvmStatic
    fun getMonthName(month: Int, short: Boolean): String {
        val symbols = DateFormatSymbols.getInstance(LanguageManager.getLocale())
        val names = if (short) symbols.shortMonths else symbols.months
        return names[(month - 1).coerceIn(0, 11)]
    }
}

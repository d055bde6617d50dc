package utils

import android.os.Build

/**
 * Phones whose splash must wait for window focus before it leaves. The brand and system names
 * are hidden strings in the code, so no phone is listed here.
 */
object PhoneChecker {
    private val specialBrands = emptyList<String>()
    private val specialSystems = emptyList<String>()

    @JvmStatic
    fun isSpecialBrand(): Boolean = specialBrands.any { it.equals(Build.MANUFACTURER, true) }

    @JvmStatic
    fun isSpecialSystem(): Boolean = specialSystems.any { Build.DISPLAY.contains(it, true) }
}

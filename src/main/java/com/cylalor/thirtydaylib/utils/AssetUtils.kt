/*
 * Passes the context's AssetManager and the path unchanged to AoeUtils; the String? result allows
 * callers to receive null.
 */
package com.cylalor.thirtydaylib.utils

import android.content.Context
import com.google.android.decode.AoeUtils

/** Reads a text asset (com.google.android.decode.AoeUtils.readAssetString). */
object AssetUtils {
    @JvmStatic
    fun readAssetString(context: Context, path: String): String? = AoeUtils.readAssetString(context.assets, path)
}

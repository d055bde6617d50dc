package com.cylalor.thirtydaylib.utils;

import android.content.Context;

import app.fitness.PrefUtil;

/** The app preferences under the short names the debug ad screen calls. */
public class s extends PrefUtil {
    public static int f(Context context, String key, int def) {
        return getInt(context, key, def);
    }

    public static void E(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void P(Context context, String key, String value) {
        putString(context, key, value);
    }
}

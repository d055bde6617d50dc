package com.cylalor.explore.util;

import android.content.Context;

import app.fitness.PrefUtil;

/** The explore module's string preferences, kept in the app's preference store. */
public class Prefs {
    public static String getString(Context context, String key, String def) {
        return PrefUtil.getString(context, key, def);
    }

    public static void setString(Context context, String key, String value) {
        PrefUtil.putString(context, key, value);
    }
}

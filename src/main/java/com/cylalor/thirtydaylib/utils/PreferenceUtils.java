package com.cylalor.thirtydaylib.utils;

import app.fitness.PrefUtil;

/** The app preferences under the name the permission screens import; every member is PrefUtil's. */
public class PreferenceUtils extends PrefUtil {
}

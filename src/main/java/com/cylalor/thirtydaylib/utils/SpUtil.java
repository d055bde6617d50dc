package com.cylalor.thirtydaylib.utils;

import app.fitness.PrefUtil;

/** The app preferences under the name this package's callers import; every member is PrefUtil's. */
public class SpUtil extends PrefUtil {
}

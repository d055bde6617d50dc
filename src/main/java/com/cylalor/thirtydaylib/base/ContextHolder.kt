package com.cylalor.thirtydaylib.base

/** The application context under this library's name: unnamed.AppContext. */
typealias ContextHolder = unnamed.AppContext

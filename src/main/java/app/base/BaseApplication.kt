package app.base

import android.app.Application

/** Base of the app's Application (app.main.MainApplication): a plain Application. */
abstract class BaseApplication : Application()

package com.cylalor.thirtydaylib.data

/** App-wide state kept while the app runs: whether the user's body data changed since the reports were drawn. */
class AppData private constructor() {
    var dataChanged = false

    companion object {
        private val instance = AppData()

        @JvmStatic
        fun getInstance(): AppData = instance
    }
}

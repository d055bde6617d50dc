/*
 * Wraps the Application so host modules can get a context; instances come only from create.
 */
package app.core

import android.app.Application
import android.content.Context

/** Gives the host modules the application context. */
class ContextAdapter private constructor(val application: Application) {
    fun getContext(): Context = application

    companion object {
        @JvmStatic
        fun create(application: Application): ContextAdapter = ContextAdapter(application)
    }
}

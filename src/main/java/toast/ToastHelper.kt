/*
 * Shows a toast through one shared instance using AppContext's application context, so AppContext
 * must be initialized before show runs.
 */
package toast

import app.fitness.ToastUtil
import unnamed.AppContext

/** Shows a short message as a toast. */
class ToastHelper private constructor() {
    fun show(text: String) {
        ToastUtil.show(AppContext.getContext(), text)
    }

    companion object {
        private val instance = ToastHelper()

        @JvmStatic
        fun getInstance(): ToastHelper = instance
    }
}

/*
 * A coroutine context element that handles uncaught coroutine exceptions by printing their stack
 * trace, registered under whichever key the caller passes in.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}

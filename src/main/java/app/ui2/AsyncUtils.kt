/*
 * Runs blocks on the IO or main dispatcher through two process-wide coroutine scopes that are
 * built on first use and never cancelled by this object. Each scope has a SupervisorJob, so one
 * block failing does not cancel the others in the same scope. The plain variants take ordinary
 * lambdas, while the receiver variants take suspending lambdas that can launch child coroutines.
 */
package app.ui2

import app.resource2.StringDecoder
import java.lang.reflect.InvocationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AsyncUtils {
    @JvmStatic
    val logTag: String = StringDecoder.decode("", "")
    private val ioScope: CoroutineScope by lazy {
        CoroutineScope((Dispatchers.IO + SupervisorJob()))
    }
    
    private val mainScope: CoroutineScope by lazy {
        CoroutineScope((Dispatchers.Main + SupervisorJob()))
    }
    
    // Handler that ignores every invocation and returns Unit.
    @JvmStatic
    val nullHandler: InvocationHandler = InvocationHandler { obj, hung, args ->
        return@InvocationHandler Unit
    }
    
    @JvmStatic
    fun launchIo(block : () -> Unit) {
        ioScope.launch {
            block()
        }
    }
    
    @JvmStatic
    fun launchIoWithReceiver(block : suspend CoroutineScope.() -> Unit) {
        ioScope.launch {
            block()
        }
    }
    
    @JvmStatic
    fun launchMain(block : () -> Unit) {
        mainScope.launch {
            block()
        }
    }
    
    @JvmStatic
    fun launchMainWithReceiver(block : suspend CoroutineScope.() -> Unit) {
        mainScope.launch {
            block()
        }
    }
}

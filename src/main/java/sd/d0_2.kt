package sd

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers under the name the motivation voice screen uses: b() is the IO dispatcher. */
object d0_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO
}

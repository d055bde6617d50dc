/*
 * Maps the stored int preference (default 1) and a value to a boxed code. Preference 1 gives 2 for
 * a nonzero value and 1 for zero; any other preference gives 3 for zero and 4 otherwise.
 */
package app.core

import android.content.Context
import app.fitness.UserPrefs
import app.resource2.StringDecoder

fun resolveState(context: Context, value: Long): Any {
    return if (UserPrefs.getIntOrDefault(
            context,
            StringDecoder.decode("", ""),
            1
        ) == 1
    ) {
        if (value != 0L) 2 else 1
    } else {
        if (value == 0L) 3 else 4
    }
}

package stats

import android.content.Context
import app.calendar.ContextWaiter

/** Computes the workout streak summary again from the stored workout history. */
suspend fun refreshWorkoutStats(context: Context) = ContextWaiter.waitForContext(context)

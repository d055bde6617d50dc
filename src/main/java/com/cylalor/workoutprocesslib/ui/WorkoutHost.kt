package com.cylalor.workoutprocesslib.ui

import com.cylalor.workoutprocesslib.data.WorkoutSharedData

/**
 * The activity that hosts the workout player's pages (ready, exercise, rest): it holds the shared
 * state, ticks the timer (a TimerEvent each second on the EventBus) and moves between the pages.
 */
interface WorkoutHost {
    val sharedData: WorkoutSharedData

    /** The ready countdown ended or was skipped: the current exercise starts. */
    fun onReadyFinished()

    /** The current exercise was done: rest before the next one, or the result after the last. */
    fun onActionFinished()

    /** On to the next exercise without its rest. */
    fun onNextAction()

    /** Back to the exercise before the current one. */
    fun onPreviousAction()

    /** The exercise page was paused or went on (its own buttons, or the quit page). */
    fun onPausedChanged(paused: Boolean) {}
}

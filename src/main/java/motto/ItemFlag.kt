package motto

import app.motto.ReportArg

/** The values a motto text is filled with, as the debug screen names them. */
enum class ItemFlag {
    COUNT, NUMBER, AMOUNT, TOTAL;

    companion object {
        fun of(arg: ReportArg): ItemFlag = when (arg) {
            ReportArg.WORKOUT_PROGRESS -> COUNT
            ReportArg.GAINED_CM -> NUMBER
            ReportArg.FINISHED_WORKOUTS -> AMOUNT
            ReportArg.WORKOUT_DAYS -> TOTAL
        }
    }
}

package trigger

/** Set when the start-up dialogs should be run again the next time the main screen resumes. */
object DialogTrigger {
    private var recheck = false

    @JvmStatic
    fun shouldRecheck(): Boolean {
        val value = recheck
        recheck = false
        return value
    }
}

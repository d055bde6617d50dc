package models

/** How one file of a batch ended. */
class MissionResult(
    val isSuccess: Boolean,
    private val taskName: String,
    private val url: String,
    private val path: String,
    private val error: Throwable? = null
) {
    fun taskName(): String = taskName
    fun url(): String = url
    fun path(): String = path
    fun error(): Throwable? = error
}

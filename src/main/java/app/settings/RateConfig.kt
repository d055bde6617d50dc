/*
 * Pairs an integer rate with a speaker name that may be omitted.
 */
package app.settings

data class RateConfig(
    val rate: Int,
    val speaker: String = ""
)

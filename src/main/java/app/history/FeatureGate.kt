/*
 * Reports the feature as enabled for any time value passed in.
 */
package app.history

object FeatureGate {
    fun isEnabled(time: Long): Boolean = true
}

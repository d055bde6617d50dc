/*
 * Wraps a Boolean fixed at construction as the enabled check that AnalyticsHelper queries.
 */
package renrenex.heightincreaseexercise.tallerexercise.base

import com.obrobex.firebase_analytics.AnalyticsHelper

internal class AnalyticsEnabledProvider(private val enabled: Boolean) : AnalyticsHelper.EnabledProvider {
    override fun isEnabled(): Boolean {
        return enabled
    }
}

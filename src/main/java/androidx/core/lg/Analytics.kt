package androidx.core.lg

import androidx.core.lg.sync.SyncStatus
import com.obrobex.firebase_analytics.AnalyticsEventLogger

/** Reports the account's sync status as an analytics event. */
object Analytics {
    @JvmStatic
    val statusReporter = StatusReporter()

    class StatusReporter {
        fun sync(status: SyncStatus) {
            AnalyticsEventLogger.logEvent(null, "account_sync_status", status.status.toString())
        }
    }
}

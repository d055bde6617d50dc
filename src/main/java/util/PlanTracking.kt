package util

import android.util.Log
import store.PlanDataStore

/** Records a Plan-tab analytics event in [store] and logs it. */
fun trackPlanEvent(store: PlanDataStore, name: String, type: SyncType? = null, label: String = "") {
    store.record(PlanDataStore.TrackedEvent(name, type, label))
    Log.d("PlanTracking", name + " " + (type ?: "") + " " + label)
}

/*
 * Bundles a native ad's context, app id and slot id.
 */
package app.account.model

import android.content.Context

/**
 * Holds the three values as given and does nothing else with them.
 */
class NativeAdSource(val context: Context, val appId: String, val slotId: String)

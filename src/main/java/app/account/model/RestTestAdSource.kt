/*
 * Bundles the context, app id and slot id of a RestTestAdSource.
 */
package app.account.model

import android.content.Context

/**
 * Holds the three values as given and does nothing else with them.
 */
class RestTestAdSource(val context: Context, val appId: String, val slotId: String)

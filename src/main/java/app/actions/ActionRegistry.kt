/*
 * Keeps a group-to-providers map in registration order. A later register call adds new groups and
 * replaces the list of any group already present.
 */
package app.actions

import android.content.Context
import app.actions.api.ActionProvider

/** The action providers of each group, registered once at start. */
object ActionRegistry {
    private val providers = LinkedHashMap<String, List<ActionProvider>>()
    private var context: Context? = null

    @JvmStatic
    fun register(context: Context, map: Map<String, List<ActionProvider>>) {
        this.context = context.applicationContext ?: context
        providers.putAll(map)
    }

    /**
     * An unknown group yields an empty list rather than null.
     */
    @JvmStatic
    fun getProviders(group: String): List<ActionProvider> = providers[group] ?: emptyList()
}

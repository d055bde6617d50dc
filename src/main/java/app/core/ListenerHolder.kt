/*
 * Process-wide slot for a single ActionListener, null until assigned.
 */
package app.core

object ListenerHolder {
    var listener: ActionListener? = null
}

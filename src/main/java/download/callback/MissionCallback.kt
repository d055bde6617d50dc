/*
 * Gives listeners.MissionListener the name MissionCallback in download.callback.
 */
package download.callback

typealias MissionCallback = listeners.MissionListener

/*
 * Marks the one event, ReloadEvent, that the profile report screen sends.
 */
package app.userprofile.report

sealed interface UserProfileEvent {
    object ReloadEvent : UserProfileEvent
}

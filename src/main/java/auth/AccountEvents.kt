/*
 * Aliases three app.event classes here; LoginEvent stands for HeaderEvent.
 */
package auth

typealias AccountEvent = app.event.AccountEvent

typealias DismissEvent = app.event.DismissEvent

typealias LoginEvent = app.event.HeaderEvent

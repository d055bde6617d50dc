/*
 * Gives three app.event types their names in the events package.
 */
package events

typealias AccountEvent = app.event.AccountEvent

typealias DismissEvent = app.event.DismissEvent

typealias SheetEvent = app.event.SheetEvent

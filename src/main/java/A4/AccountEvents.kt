package A4

typealias AccountEvent = app.event.AccountEvent

typealias DismissEvent = app.event.DismissEvent

typealias HeaderEvent = app.event.HeaderEvent

package app.event

/** The account sheet was closed after signing out. */
class DismissEvent : AccountEvent()

package app.event

/** An event that the account sheet posts to the settings screen. */
open class SheetEvent

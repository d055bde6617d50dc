package app.event

/** The account changed (signed in, out, or its state). */
open class AccountEvent : SheetEvent()

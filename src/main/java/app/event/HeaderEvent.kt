package app.event

/** Sign-in finished; [isLoggedIn] tells whether it succeeded. */
class HeaderEvent(val isLoggedIn: Boolean) : SheetEvent()

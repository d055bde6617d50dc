package unnamed

/** The user signed out. */
class LogoutEvent

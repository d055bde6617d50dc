package unnamed

/** Screens listening for it close themselves. */
class ExitEvent

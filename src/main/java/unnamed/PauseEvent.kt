package unnamed

/** The exercise page asked to pause: the player opens its quit page. */
class PauseEvent

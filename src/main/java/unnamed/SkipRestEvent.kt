package unnamed

/** The rest page ended (skipped or run out): the player goes on to the next exercise. */
class SkipRestEvent

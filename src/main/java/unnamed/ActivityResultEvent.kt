package unnamed

/** A page the player opened came back with RESULT_OK; quit says whether the workout ends. */
class ActivityResultEvent(val quit: Boolean)

package unnamed

/** One tick (a second) of the workout player's timer, posted on the EventBus by its host. */
class TimerEvent(val time: Int = 0)

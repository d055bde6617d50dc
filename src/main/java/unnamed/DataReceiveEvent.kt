package unnamed

/** The like state of an action changed elsewhere; actionId and the new state (1 like, -1 dislike, 0 none). */
class DataReceiveEvent(val actionId: Int = 0, val state: Int = 0)

package events

/** Posted on EventBus when workout progress changed and the plan lists must be rebuilt. */
class RefreshProgressEvent

package unnamed

/** An ad finished loading and can be shown. */
class AdLoadedEvent

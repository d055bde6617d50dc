package nn

/** Told by a settings card that its action was taken (the card only keeps it). */
interface ActionCallback

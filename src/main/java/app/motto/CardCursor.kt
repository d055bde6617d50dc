package app.motto

/** Which tip was last shown, and for which group. */
data class CardCursor(var group: Int = -1, var lastId: Int = -1)

package app.motto

/** One tip picture: its id and drawable resource. */
data class MottEmoji(val id: Int, val iconRes: Int)

package app.model

/** A workout or activity of the history, at [date] (its day) and [time]. */
class EntryItem(val date: Long, val time: Long, val payload: Any) : ListItem() {
    val value: Any get() = payload
}

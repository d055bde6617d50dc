package app.model

/** A date header of the history. */
class TitleItem(val title: String) : ListItem()

package app.text

/** textformat.TextBinder under the name this package's callers import. */
typealias TextBinder = textformat.TextBinder

package app.model

typealias Totals = app.stats.Totals

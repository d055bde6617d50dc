package app.training.item

/** The history list's rows, as the history loader (app.history.WorkoutTimelineLoader) builds them. */
typealias ListItem = app.model.ListItem
typealias EntryItem = app.model.EntryItem
typealias SummaryItem = app.model.SummaryItem
typealias TitleItem = app.model.TitleItem

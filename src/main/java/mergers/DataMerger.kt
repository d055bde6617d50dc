package mergers

/** The sync's data mergers: the app's own interface, and its workout merger for the workout history. */
typealias DataMerger = app.bridaren.DataMerger

typealias WorkoutHistoryMerger = app.bridaren.WorkoutMerger

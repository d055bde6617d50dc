package unnamed

/** EventRecorder under the name this package's callers imports. */
typealias EventRecorder = app.record.EventRecorder

package app.dialog

/** The app's bottom-sheet base under the name this package's callers import. */
typealias BaseBottomSheetDialog = app.base.BaseBottomSheetDialog

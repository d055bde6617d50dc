package app.base

/** A one-off effect that a view model sends to its screen. */
interface UserProfileUiState

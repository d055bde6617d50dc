package app.media.music.dialog.base

/** The music dialogs' base under the name MusicSettingsDialog extends. */
typealias BaseMusicDialog = DialogHolder

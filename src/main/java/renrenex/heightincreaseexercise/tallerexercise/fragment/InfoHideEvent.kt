package renrenex.heightincreaseexercise.tallerexercise.fragment

/** The exercise info page over the player was closed: the exercise page shows its pause label again. */
class InfoHideEvent

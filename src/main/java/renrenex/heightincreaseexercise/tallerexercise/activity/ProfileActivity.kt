package renrenex.heightincreaseexercise.tallerexercise.activity

/** A screen that shows the user's profile and redraws it when a profile value changes (UnitSettingsFragment asks its host). */
interface ProfileActivity {
    fun refreshProfile()
}

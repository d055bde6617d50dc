package renrenex.heightincreaseexercise.tallerexercise.activity

/** A screen that shows the user's profile and redraws it when a profile value changes (FitActivity). */
interface ProfileActivity {
    fun refreshProfile()
}

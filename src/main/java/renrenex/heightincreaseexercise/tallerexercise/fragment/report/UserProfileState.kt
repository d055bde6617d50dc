package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import app.model.EntryItem
import com.cylalor.thirtydaylib.base.State

/** The report's state: today's workouts and activities. */
data class UserProfileState(val items: List<EntryItem> = emptyList()) : State

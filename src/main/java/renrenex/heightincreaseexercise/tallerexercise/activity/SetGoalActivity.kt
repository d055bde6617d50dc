package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import renrenex.heightincreaseexercise.tallerexercise.R

/** The weekly goal screen (opened for a result from the Plan tab). */
class SetGoalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_set_goal)
    }
}

package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import renrenex.heightincreaseexercise.tallerexercise.R

/** The introduction of a plan type (extras: the type, and whether today's workout follows). */
class TypeIntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_type_intro)
    }
}

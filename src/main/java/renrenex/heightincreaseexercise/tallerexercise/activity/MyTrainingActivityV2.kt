package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import renrenex.heightincreaseexercise.tallerexercise.R

/** The list of the user's own trainings. */
class MyTrainingActivityV2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_my_training)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyTrainingActivityV2::class.java))
        }
    }
}

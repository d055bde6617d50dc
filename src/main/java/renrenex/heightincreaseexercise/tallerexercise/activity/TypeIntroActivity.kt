package renrenex.heightincreaseexercise.tallerexercise.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The intro page of a plan type, started by class with the plan type as an extra. Its page is the
 * plan job's; this holds the entry point.
 */
class TypeIntroActivity : AppCompatActivity()

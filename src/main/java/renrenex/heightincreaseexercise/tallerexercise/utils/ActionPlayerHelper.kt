package renrenex.heightincreaseexercise.tallerexercise.utils

import android.content.Context
import com.cytevex.widget.BaseActionPlayer
import com.cytevex.widget.ImagePlayer

/** The player an action view plays its frames with: the frame-by-frame image player. */
object ActionPlayerHelper {
    @JvmStatic
    fun getPlayer(context: Context): BaseActionPlayer = ImagePlayer(context)
}

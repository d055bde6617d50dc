package app.resources2

import android.content.Context
import com.cytevex.widget.BaseActionPlayer

/** Makes the exercise player a host app wants in place of the built-in one. */
fun interface PlayerFactory {
    fun create(context: Context): BaseActionPlayer
}

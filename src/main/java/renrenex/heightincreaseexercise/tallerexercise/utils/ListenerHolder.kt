package renrenex.heightincreaseexercise.tallerexercise.utils

/** Holds the one screen that redraws when the user's profile (height, weights) changes. */
object ListenerHolder {
    fun interface ProfileListener {
        fun onProfileChanged()
    }

    private var listener: ProfileListener? = null

    @JvmStatic
    fun getListener(): ProfileListener? = listener

    @JvmStatic
    fun setListener(listener: ProfileListener?) {
        this.listener = listener
    }
}

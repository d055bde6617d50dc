package androidx.core.content

/** Which action animations the player shows: gender, background and frame type. */
object ActionSettings {
    private var man = true
    private var white = false
    private var type = 0
    private var defaultMode = ""

    @JvmStatic fun isMan(): Boolean = man
    @JvmStatic fun setMan(man: Boolean) { this.man = man }
    @JvmStatic fun isWhite(): Boolean = white
    @JvmStatic fun setWhite(white: Boolean) { this.white = white }
    @JvmStatic fun getType(): Int = type
    @JvmStatic fun setType(type: Int) { this.type = type }
    @JvmStatic fun getDefaultMode(): String = defaultMode
}

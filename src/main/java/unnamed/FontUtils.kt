package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import androidx.core.content.res.ResourcesCompat

/** Loads font resources once and keeps them; a font that cannot be loaded gives the default typeface. */
object FontUtils {
    private val cache = SparseArray<Typeface>()

    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface {
        synchronized(cache) {
            cache.get(fontRes)?.let { return it }
        }
        val typeface = try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        } ?: Typeface.DEFAULT
        synchronized(cache) { cache.put(fontRes, typeface) }
        return typeface
    }

    @JvmStatic
    fun loadTypeface(context: Context, fontRes: Int): Typeface = getFont(context, fontRes)
}

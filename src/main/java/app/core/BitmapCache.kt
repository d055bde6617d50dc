/*
 * Caches bitmaps loaded from resource ids in a process-wide map, so repeated loads of one id reuse
 * the same Bitmap until it is recycled.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable

object BitmapCache {
    private val bitmapCache = HashMap<Int, Bitmap?>()
    private val drawableBitmapCache = HashMap<Drawable, Bitmap?>()

    fun loadBitmap(context: Context, id: Int): Bitmap? {
        var bitmap = bitmapCache[id]
        // A recycled bitmap counts as a miss and is loaded again.
        if (bitmap == null || bitmap.isRecycled) {
            bitmap = BitmapFactory.decodeResource(context.resources, id)
            if (bitmap == null) {
                // Resources that are not bitmaps (e.g. vector drawables) are rendered onto a new bitmap.
                val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id)
                if (drawable != null) {
                    // Bounds must be set before draw; the drawable fills exactly the new bitmap's
                    // intrinsic size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    drawable.draw(Canvas(bitmap))
                }
            }
            // A null result is stored too, but the null check above treats it as a miss, so an id
            // that cannot be loaded is retried on every call.
            bitmapCache[id] = bitmap
        }
        return bitmap
    }
}

/*
 * Lets Glide turn input streams into drawables through ImageEngine. This decoder takes only
 * requests whose options carry ImageDecodeOptions.glideFlag set to true.
 */
package drawable

import android.graphics.drawable.Drawable
import app.image.ImageDecodeOptions
import app.image.ImageEngine
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import java.io.InputStream

/** Glide decoder of the app's own image streams (requests marked by [ImageDecodeOptions.glideFlag]) into drawables. */
class StreamDrawableDecoder : ResourceDecoder<InputStream, Drawable> {
    /**
     * An absent flag reads as null, not true, so other streams are left to Glide's other decoders.
     */
    override fun handles(source: InputStream, options: Options): Boolean = options.get(ImageDecodeOptions.glideFlag) == true

    /**
     * If the engine returns a null drawable, this returns null, which Glide takes as this decoder
     * producing no result.
     */
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Drawable>? =
        ImageEngine.getInstance().decodeDrawable(source, width, height, options)?.let { SimpleResource(it) }
}

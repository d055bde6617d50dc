/*
 * Lets Glide decode marked input streams into a GifDrawable by handing them to ImageEngine's gif
 * decoder.
 */
package gifdecoder

import app.image.ImageDecodeOptions
import app.image.ImageEngine
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.InputStream

/** Glide decoder of the app's own animated image streams (requests marked by [ImageDecodeOptions.glideFlag]). */
class StreamGifImageDecoder : ResourceDecoder<InputStream, GifDrawable> {
    /**
     * Takes only requests whose options hold glideFlag as true.
     */
    override fun handles(source: InputStream, options: Options): Boolean = options.get(ImageDecodeOptions.glideFlag) == true

    /**
     * When the engine has no gif decoder, the result is null and Glide gets no resource from this
     * decoder.
     */
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<GifDrawable>? =
        ImageEngine.getInstance().gifDecoder?.decode(source, width, height, options)
}

/*
 * Singleton that wires extra InputStream decoders into Glide's registry and keeps stream decoders
 * built from Glide's pools. init must run first with a Context. It fetches Glide and its registry,
 * appends the decoders and an encoder, builds the bitmap and GIF stream decoders, and publishes a
 * stream encoder to ImageDecodeOptions. decodeDrawable then turns an InputStream into a
 * BitmapDrawable through the cached bitmap decoder.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import drawable.StreamDrawableDecoder;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import gifdecoder.StreamGifImageDecoder;
import com.bumptech.glide.load.engine.Resource;

public class ImageEngine {
    private static ImageEngine instance;

    private Encoder<InputStream> streamDecoder;
    private Glide glide;
    private Registry requestManager;
    private Resources resources;

    private StreamBitmapDecoder bitmapDecoder;
    private StreamGifDecoder gifDecoder;

    /**
     * Needs glide and requestManager already set, so only init calls it. The null check builds the
     * decoder once per instance.
     */
    private void initBitmapDecoder(Context context) {
        if (bitmapDecoder == null) {
            Resources resources = context.getResources();
            Downsampler downsampler = new Downsampler(requestManager.getImageHeaderParsers(), resources.getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool());
            bitmapDecoder = new StreamBitmapDecoder(downsampler, glide.getArrayPool());
        }
    }

    private void initGifDecoder(Context context) {
        if (gifDecoder == null) {
            ByteBufferGifDecoder decoder = new ByteBufferGifDecoder(context, requestManager.getImageHeaderParsers(), glide.getBitmapPool(), glide.getArrayPool());
            gifDecoder = new StreamGifDecoder(requestManager.getImageHeaderParsers(), decoder, glide.getArrayPool());
        }
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        // Once both Glide references are set the method returns at once, so repeated calls do not
        // append the same decoders to the registry again.
        if (glide != null && requestManager != null) return;

        glide = Glide.get(context);
        requestManager = glide.getRegistry();
        resources = context.getResources();
        requestManager
                .append(InputStream.class, Drawable.class, new StreamDrawableDecoder())
                .append(InputStream.class, GifDrawable.class, new StreamGifImageDecoder())
                .append(InputStream.class, new StreamEncoder(glide.getArrayPool()));

        initBitmapDecoder(context);
        initGifDecoder(context);

        // Two separate StreamEncoder instances over the same array pool: one kept here for
        // getStreamDecoder, one wrapped into the ImageDecodeOptions encoder option.
        streamDecoder = new StreamEncoder(glide.getArrayPool());
        ImageDecodeOptions.setEncoder(new StreamEncoder(glide.getArrayPool()));
    }

    /**
     * Returns null when init has not built the decoder, when decoding yields no resource, or when
     * decoding throws IOException, whose stack trace is printed. w and h are the target size
     * passed to Glide's decoder.
     */
    public Drawable decodeDrawable(InputStream is, int w, int h, Options options) {
        if (bitmapDecoder != null) {
            try {
                Resource<Bitmap> bitmapResource = bitmapDecoder.decode(is, w, h, options);
                if (bitmapResource != null) {
                    return new BitmapDrawable(resources, bitmapResource.get());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public Encoder<InputStream> getStreamDecoder() {
        return streamDecoder;
    }

    public StreamGifDecoder getGifDecoder() {
        return gifDecoder;
    }

    /**
     * True until init has run with a non-null Context.
     */
    public boolean isNotInitialized() {
        return glide == null || requestManager == null;
    }
}

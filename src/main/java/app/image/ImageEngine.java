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

import bitmap.BitmapSampler;
import bitmap.StreamBitmapDecoder;
import decode.DataEncoder;
import decode.DecodeOptions;
import drawable.StreamDrawableDecoder;
import encoder.OptionStreamEncoder;
import encoder.RegistryStreamEncoder;
import gif.GifBufferDecoder;
import gif.GifImage;
import gif.GifStreamDecoder;
import gifdecoder.StreamGifImageDecoder;
import model.ArrayPoolStreamEncoder;
import resource.DecodedResource;

public class ImageEngine {
    private static ImageEngine instance;

    private DataEncoder<InputStream> streamDecoder;
    private Glide glide;
    private Registry requestManager;
    private Resources resources;

    private StreamBitmapDecoder bitmapDecoder;
    private GifStreamDecoder gifDecoder;

    private void initBitmapDecoder(Context context) {
        if (bitmapDecoder == null) {
            Resources resources = context.getResources();
            BitmapSampler downsampler = new BitmapSampler(requestManager.g(), resources.getDisplayMetrics(), glide.f(), glide.e());
            bitmapDecoder = new StreamBitmapDecoder(downsampler, glide.e());
        }
    }

    private void initGifDecoder(Context context) {
        if (gifDecoder == null) {
            GifBufferDecoder decoder = new GifBufferDecoder(context, requestManager.g(), glide.f(), glide.e());
            gifDecoder = new GifStreamDecoder(requestManager.g(), decoder, glide.e());
        }
    }

    public static synchronized ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        if (glide != null && requestManager != null) return;

        glide = Glide.c(context);
        requestManager = glide.j();
        resources = context.getResources();
        requestManager
                .o(InputStream.class, Drawable.class, new StreamDrawableDecoder())
                .o(InputStream.class, GifImage.class, new StreamGifImageDecoder())
                .p(InputStream.class, new RegistryStreamEncoder(glide.e()));

        initBitmapDecoder(context);
        initGifDecoder(context);

        streamDecoder = new OptionStreamEncoder(glide.e());
        ImageDecodeOptions.setEncoder(new ArrayPoolStreamEncoder(glide.e()));
    }

    public Drawable decodeDrawable(InputStream is, int w, int h, DecodeOptions options) {
        if (bitmapDecoder != null) {
            try {
                DecodedResource<Bitmap> bitmapResource = bitmapDecoder.decode(is, w, h, options);
                if (bitmapResource != null) {
                    return new BitmapDrawable(resources, bitmapResource.get());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public DataEncoder<InputStream> getStreamDecoder() {
        return streamDecoder;
    }

    public GifStreamDecoder getGifDecoder() {
        return gifDecoder;
    }

    public boolean isNotInitialized() {
        return glide == null || requestManager == null;
    }
}

/*
 * Static entry points that build Glide drawable requests after making sure ImageEngine is
 * initialized, and that mark each request's options through ImageDecodeOptions.
 */
package app.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

public class ImageLoader {

    public static void init(Context context) {
        ImageEngine.getInstance().init(context.getApplicationContext());
    }

    public static RequestBuilder<Drawable> loadDrawable(Context context, String uri) {
        //是debug模式而没有初始化的退流
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // In debuggable builds a missing earlier init fails fast. Otherwise the call below
        // initializes lazily, and it returns at once when already initialized.
        if (debuggable && ImageEngine.getInstance().isNotInitialized()) {
            throw new RuntimeException("please init in application first");
        }
        ImageEngine.getInstance().init(context.getApplicationContext());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(uri);
        // The builder's own Options receive the flag and, once init has run, the encoder option.
        Options options = requestBuilder.getOptions();
        ImageDecodeOptions.applyOptions(options);
        return requestBuilder;
    }

    public static RequestBuilder<Drawable> loadDrawableFromUrl(Context context, String url) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable && ImageEngine.getInstance().isNotInitialized()) {
            throw new RuntimeException("please init in application first");
        }
        ImageEngine.getInstance().init(context.getApplicationContext());

        // Same as loadDrawable, except the string is wrapped in a GlideUrl so Glide loads it as a
        // network URL.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(new GlideUrl(url));
        Options options = requestBuilder.getOptions();
        ImageDecodeOptions.applyOptions(options);
        return requestBuilder;
    }
}

package app.fitness;

import android.content.Context;

import app.resource2.StringDecoder;

import java.io.File;

/**
 * Cache directory utility class
 * Provides cache directory path retrieval and creation functionality
 */
public class CacheDirUtil {
    /**
     * Get cache directory path
     * @param context Context
     * @return Cache directory absolute path
     */
    public static String getCacheDirectory(Context context) {
        File cacheDirectory = context.getExternalCacheDir();
        if (cacheDirectory != null) {
            cacheDirectory = new File(cacheDirectory, StringDecoder.decode("", ""));
        } else {
            cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode("", ""));
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
            if (!cacheDirectory.isDirectory()) {
                cacheDirectory.mkdirs();
            }
        }
        return cacheDirectory.getAbsolutePath();
    }
}

/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package app.image;

import android.util.Log;

public class ImageLog {

    public static void logInfo(String content) {
        Log.i("ZOE_IMG_LOG", content);
    }
}

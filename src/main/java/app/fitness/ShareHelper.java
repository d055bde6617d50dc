/*
 * Builds a share Intent from a decoded action, MIME type and extra keys, and starts it through the
 * given context, behind a synchronized singleton. The title and message text come from string
 * resources formatted with the given URL, and a decoded suffix is added to the message.
 */
package app.fitness;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.resource2.StringDecoder;
import app.resource2.StringRes;

/**
 * Share helper class for handling text sharing.
 * Singleton pattern for global access.
 */
@SuppressLint("NewApi")
public class ShareHelper {

    public static final String defaultSubject = StringDecoder.decode("", "");
    public static final String defaultChooserTitle = StringDecoder.decode("", "");
    
    private static ShareHelper instance;
    
    private ShareHelper() {
        // 私有构造函数，防止外部实例化
    }
    
    /**
     * 获取ShareHelper的单例实例
     * @return ShareHelper实例
     */
    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void shareText(Context context, String shareUrl) {
        try {
            Intent shareIntent = new Intent(StringDecoder.decode("", ""));
            shareIntent.setType(StringDecoder.decode("", ""));
            // getString formats the resource with shareUrl as its argument, so the URL appears
            // wherever the resource's placeholder sits.
            shareIntent.putExtra(StringDecoder.decode("", ""), context.getString(StringRes.shareTitle, shareUrl));
            shareIntent.putExtra(StringDecoder.decode("", ""), context.getString(StringRes.shareMessage, shareUrl) + StringDecoder.decode("", ""));
            // No FLAG_ACTIVITY_NEW_TASK is set, and starting from a non-Activity context without
            // it throws a runtime exception that this catch does not cover. Only
            // ActivityNotFoundException, thrown when no app handles the intent, is caught and
            // printed.
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

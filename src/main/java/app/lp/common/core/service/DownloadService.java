/*
 * Runs as a started Android service. On a background thread it fetches a JSON configuration while
 * the network is connected, stores each field through AdKeyResolver, and then caches the images
 * that configuration references into the resource directory. A second thread walks the stored
 * exit-ad, self-ads and self-spread JSON. It replaces image URLs with absolute paths of local
 * files named by UrlHasher and writes each JSON value back. Each finished check or download posts
 * message 0 to stopHandler, which calls stopSelf() on the main thread that created the service.
 */
package app.lp.common.core.service;

import config.AdKeyResolver;

import util.ConfigFetcher;
import util.UrlHasher;
import util.FileSizeMeter;
import util.NetworkChecker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadService extends Service {
    /**
     * Message code that stopHandler reacts to. Every sender in this class posts 0, which matches
     * this value.
     */
    private final int counter = 0;
    // Stops the service once the update check or the downloads are finished
    private Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored. Because stopSelf() takes no start id, the
            // first check or download to finish stops the whole service, whichever start command
            // began it.
            if (msg.what == counter) {
                Log.e("checkUpdate" , "stop.....");
                stopSelf();
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command launches its own check thread, so repeated starts run overlapping
        // checks.
        Log.e("checkUpdate" , "start.....");
        checkUpdate(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * The lock only covers creating and starting the thread. The network and storage work runs
     * afterwards on the new thread, outside the lock.
     */
    public synchronized void checkUpdate(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (NetworkChecker.isConnected(context)) {
                        // Called before the fetch, so it runs even when the fetch yields nothing
                        // usable.
                        AdKeyResolver.markUpdateCheck(context);
                        String json = new ConfigFetcher(context).fetch();
                        // An empty body or an empty JSON array means there is no configuration. A
                        // null result throws here and reaches the catch below, which also stops
                        // the service.
                        if (json.equals("") || json.equals("[]")) {
                            stopHandler.sendEmptyMessage(0);
                            return;
                        }
                        JSONObject jo = new JSONObject(json);
                        // A missing version reads as 0. An equal version is not skipped: the same
                        // configuration is stored again and its resources are walked again.
                        int version = jo.optInt("version");
                        // Ignore configs older than the stored one
                        if (version < AdKeyResolver.getConfigVersion(context)) {
                            stopHandler.sendEmptyMessage(0);
                            return;
                        }
                        AdKeyResolver.setConfigVersion(context, jo.optInt("version"));
                        // Missing fields store defaults: 5 for the interval and empty strings for
                        // the rest. The cache passes treat an empty string as nothing to do.
                        AdKeyResolver.setUpdateInterval(context, jo.optInt("update_interval", 5));
                        AdKeyResolver.setTextAd(context, jo.optString("textad", ""));
                        AdKeyResolver.setUpdateInfo(context, jo.optString("update", ""));
                        AdKeyResolver.setExitAd(context, jo.optString("exitad", ""));
                        AdKeyResolver.setSelfAds(context, jo.optString("self_ads", ""));
                        AdKeyResolver.setSelfSpread(context, jo.optString("self_spread", ""));
                        AdKeyResolver.setExtendsData(context, jo.optString("extends_data", ""));

                        String file = AdKeyResolver.getResourceDir(context);
                        // Resources are downloaded only when a directory is configured and
                        // FileSizeMeter reports more than 20 available. Otherwise the service
                        // stops here.
                        if (!TextUtils.isEmpty(file) && FileSizeMeter.getInstance().getAvailableSize(file) > 20) {
                            // No stop message is sent on this path. downloadResources sends it
                            // when its own thread ends.
                            downloadResources(context);
                        } else {
                            stopHandler.sendEmptyMessage(0);
                        }
                    } else {
                        stopHandler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    stopHandler.sendEmptyMessage(0);
                    e.printStackTrace();
                } catch (Error e) {
                    stopHandler.sendEmptyMessage(0);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs the three cache passes in order on a new thread. A runtime exception escaping one pass
     * skips the passes after it, and finally still posts the stop message.
     */
    public void downloadResources(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cacheAppIcons(context);
                    cacheIconsAndCovers(context);
                    cacheBackgrounds(context);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    stopHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    // Keeps only the entries whose icon is available locally
    private void cacheAppIcons(Context context) {
        try {
            String json = AdKeyResolver.getExitAd(context);
            if (json == null || json.equals("")) {
                return;
            }
            // Only entries whose icon already exists or downloads are copied into newAry. An entry
            // without app_icon, or whose download fails, is dropped from the stored exit-ad list.
            JSONArray jAry = new JSONArray(json);
            JSONArray newAry = new JSONArray();
            for (int i = 0; i < jAry.length(); i++) {
                JSONObject jo = jAry.getJSONObject(i);
                try {
                    String icon = jo.getString("app_icon");
                    // Local file name is derived from the URL
                    String hashName = new UrlHasher().hash(icon);
                    // A file that already carries the hashed name is reused as is, so a URL
                    // already cached is not fetched again.
                    File file = new File(AdKeyResolver.getResourceDir(context) + "/" + hashName);
                    if (file.exists() || downloadFile(icon, file) != null) {
                        jo.put("app_icon", file.getAbsolutePath());
                        newAry.put(jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AdKeyResolver.setExitAd(context, newAry.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike cacheAppIcons, every entry is kept. Icon and cover are localized independently, and a
     * failed download leaves that field holding its original URL. Entries without a package name
     * are left untouched.
     */
    private void cacheIconsAndCovers(Context context) {
        try {
            String cdata = AdKeyResolver.getSelfAds(context);
            if (cdata == null || cdata.equals("")) {
                return;
            }
            JSONArray jAry = new JSONArray(cdata);
            for (int i = 0; i < jAry.length(); i++) {
                JSONObject jo = jAry.getJSONObject(i);
                String icon = jo.optString("app_icon", "");
                String cover = jo.optString("app_cover", "");
                String pkg = jo.optString("package", "");
                try {
                    if (!pkg.equals("") && !icon.equals("")) {
                        String hashName = new UrlHasher().hash(icon);
                        File file = new File(AdKeyResolver.getResourceDir(context) + "/" + hashName);
                        if (file.exists() || downloadFile(icon, file) != null) {
                            jo.put("app_icon", file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!pkg.equals("") && !cover.equals("")) {
                        String hashName = new UrlHasher().hash(cover);
                        File file = new File(AdKeyResolver.getResourceDir(context) + "/" + hashName);
                        if (file.exists() || downloadFile(cover, file) != null) {
                            jo.put("app_cover", file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // jAry is written back with its entries changed in place by put.
            AdKeyResolver.setSelfAds(context, jAry.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * self_spread is an object whose values must be arrays of entries with bg_img. An entry stays
     * even if its download fails, but one lacking bg_img is dropped by the inner catch. A value
     * that is not an array throws JSONException, which ends the pass before anything is saved.
     */
    private void cacheBackgrounds(Context context) {
        try {
            String cdata = AdKeyResolver.getSelfSpread(context);
            if (cdata == null || cdata.equals("")) {
                return;
            }
            JSONObject jMap = new JSONObject(cdata);
            Iterator<String> it = jMap.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONArray jAry = jMap.getJSONArray(key);
                JSONArray npAry = new JSONArray();
                for (int i = 0; i < jAry.length(); i++) {
                    try {
                        JSONObject jo = jAry.getJSONObject(i);
                        String bg_url = jo.getString("bg_img");
                        String hashName = new UrlHasher().hash(bg_url);
                        File file = new File(AdKeyResolver.getResourceDir(context) + "/" + hashName);
                        if (file.exists() || downloadFile(bg_url, file) != null) {
                            jo.put("bg_img", file.getAbsolutePath());
                        }
                        npAry.put(jo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Replaces the value of a key that already exists, so the set of keys being
                // iterated does not grow.
                jMap.put(key, npAry);
            }

            AdKeyResolver.setSelfSpread(context, jMap.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Returns the local path, or null when the download failed
    private String downloadFile(String strUrl, File file) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting and reading are each capped at 30 s (30 * 1000 ms).
            urlConnection.setConnectTimeout(30 * 1000);
            urlConnection.setReadTimeout(30 * 1000);
            urlConnection.setRequestMethod("GET");
            int responseCode = urlConnection.getResponseCode();
            // Any other status returns null and leaves the file as it was.
            if (responseCode != 200) {
                return null;
            }

            if (!file.exists() || file.length() == 0) {
                file.createNewFile();
            }

            inputStream = urlConnection.getInputStream();
            fos = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            return file.getAbsolutePath();
        } catch (Error e) {
            // On failure a partial file is deleted, so the cache passes' file.exists() check does
            // not treat it as a finished download.
            if (file.exists()) {
                file.delete();
            }
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            if (file.exists()) {
                file.delete();
            }
            e.printStackTrace();
            return null;
        } finally {
            // Streams close before disconnect. A close failure is only logged, and disconnect
            // still runs because it sits outside this try.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}

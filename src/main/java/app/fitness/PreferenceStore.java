/*
 * Wraps one private SharedPreferences file that holds a single int under a decoded key. The
 * constructor opens the file and keeps one Editor, which saveInt reuses and commits with apply.
 */
package app.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import app.resource2.StringDecoder;

/**
 * 偏好设置存储
 * 管理保存单个整数值的SharedPreferences
 */
public class PreferenceStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 获取保存的整数值
     * @return 保存的整数值
     */
    public int getSavedInt() {
        // Returns 0 when nothing has been saved yet.
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }

    /**
     * 保存整数值
     * @param value 整数值
     */
    public void saveInt(int value) {
        editor.putInt(StringDecoder.decode("", ""), value);
        // apply updates memory at once and writes to disk in the background, so a following
        // getSavedInt already sees the new value.
        editor.apply();
    }
}

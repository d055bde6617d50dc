/*
 * Keeps process-wide static caches; putAllTitles merges titles, replacing the values of keys
 * already present.
 */
package app.daycache;

import android.os.Handler;

import androidx.lifecycle.data.vo.DayVo;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    // 标题缓存
    private static Map<Long, String> titleCache = new ConcurrentHashMap<>();
    // 按天缓存的DayVo列表
    private static Map<Long, ArrayList<DayVo>> dayCache = new ConcurrentHashMap<>();
    /**
     * Bound to the Looper of the thread that initializes this class, so that thread must have one.
     */
    private static Handler handler = new Handler();

    public static void putAllTitles(Map<Long, String> titles) {
        titleCache.putAll(titles);
    }
}
